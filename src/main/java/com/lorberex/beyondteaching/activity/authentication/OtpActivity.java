/*
 * Collects a six-digit one-time code from an on-screen keypad and verifies it. Each digit button
 * appends to codeString, and setDotImagesState copies that string into six dot images and six text
 * views; the clear button removes the last digit. When the sixth digit arrives and the device is
 * online, the code is sent with the "UserEmail" extra through RetrofitHelper, with this activity
 * as the Callback<UserResponse>. A successful 200 reply stores the returned user data and a login
 * flag in Prefs and launches HomeActivity. A 200 reply without success status clears the code and
 * plays a shake, a vibration and an error snackbar.
 */
package com.lorberex.beyondteaching.activity.authentication;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.BaseActivity;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomSnackBar;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.customview.DialogHelper;
import com.lorberex.beyondteaching.model.authentication.UserResponse;
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.AppConstants;
import com.lorberex.beyondteaching.utility.NetworkUtil;
import com.lorberex.beyondteaching.utility.Utils;
import com.lorberex.beyondteaching.utils.GoogleAnalyticsClass;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpActivity extends BaseActivity implements Callback<UserResponse> {

    /**
     * This is the number of digits in a complete code and also the size of the dots and
     * mTxtInputCode lists, which setDotImagesState indexes up to this bound.
     */
    private static final int MAX_LENGTH = 6;
    @BindView(R.id.rl_otp_root)
    RelativeLayout rl_otp_root;
    @BindView(R.id.ib_backpress)
    ImageButton ib_backpress;
    /**
     * The list order follows the id order, so position i shows the i-th digit of codeString.
     */
    @BindViews({R.id.code_1, R.id.code_2, R.id.code_3, R.id.code_4, R.id.code_5, R.id.code_6})
    List<CustomTextView> mTxtInputCode;
    @BindViews({R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn_clear})
    List<View> btnNumPads;
    @BindViews({R.id.dot_1, R.id.dot_2, R.id.dot_3, R.id.dot_4, R.id.dot_5, R.id.dot_6})
    List<ImageView> dots;
    /**
     * Holds the digits typed so far; its length must be at most MAX_LENGTH whenever
     * setDotImagesState runs.
     */
    private String codeString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        ButterKnife.bind(this);

        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getApplicationContext(), "OtpActivity");

        ib_backpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @OnClick(R.id.btn_clear)
    public void onClear() {

        // The guard leaves an empty code untouched and skips redrawing the views.
        if (codeString.length() > 0) {
            codeString = removeLastChar(codeString);
            setDotImagesState();
        }
    }

    @OnClick({R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9})
    public void onClick(CustomButtonView btn) {

        // Appends this button's digit, so a press after six digits makes the length seven and
        // takes the reset branch below.
        getStringCode(btn.getId());

        // The request fires only on exactly the sixth digit. Example: 12345 plus a 6 sends 123456;
        // a following 7 gives 1234567, which resets to just 7. Offline, the six digits stay shown
        // until the next press starts over.
        if (codeString.length() == MAX_LENGTH) {

            if (NetworkUtil.checkNetworkStatus(OtpActivity.this)) {
                DialogHelper.getInstance().dialogShow(OtpActivity.this);
                // The email comes from the extra on the intent that started this activity; this
                // code does not check that the extra is present.
                RetrofitHelper.getInstance().CallVerifyOtpService(OtpActivity.this, getIntent().getStringExtra("UserEmail"), codeString);
            } else {
                CustomSnackBar.getCustomSnackBar().showErrorMessage(OtpActivity.this, rl_otp_root, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
            }
        } else if (codeString.length() > MAX_LENGTH) {
            // Start a new code with the digit just pressed
            codeString = "";
            getStringCode(btn.getId());
        }

        // This runs after any reset, so the views are never indexed past the sixth slot.
        setDotImagesState();

    }

    private void shakeAnimation() {
        Animation shakeAnimation = AnimationUtils.loadAnimation(OtpActivity.this, R.anim.vibrate_anim);
        findViewById(R.id.dot_layout).startAnimation(shakeAnimation);

        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 100 milliseconds
        v.vibrate(100);
        // In the shown flow this follows the server's error snackbar, so this message appears
        // after it.
        CustomSnackBar.getCustomSnackBar().showErrorMessage(OtpActivity.this, rl_otp_root, "Wrong Password");

    }

    /**
     * Maps a keypad button id to its digit; any other id, btn_clear included, leaves codeString
     * unchanged.
     */
    private void getStringCode(int id) {
        switch (id) {
            case R.id.btn1:
                codeString += "1";
                break;
            case R.id.btn2:
                codeString += "2";
                break;
            case R.id.btn3:
                codeString += "3";
                break;
            case R.id.btn4:
                codeString += "4";
                break;
            case R.id.btn5:
                codeString += "5";
                break;
            case R.id.btn6:
                codeString += "6";
                break;
            case R.id.btn7:
                codeString += "7";
                break;
            case R.id.btn8:
                codeString += "8";
                break;
            case R.id.btn9:
                codeString += "9";
                break;
            case R.id.btn0:
                codeString += "0";
                break;
            default:
                break;
        }
    }

    private void setDotImagesState() {

        // Filled slots get the selected dot and their digit as text.
        for (int i = 0; i < codeString.length(); i++) {
            dots.get(i).setImageResource(R.drawable.ic_pin_selected);
            mTxtInputCode.get(i).setText(String.valueOf(codeString.charAt(i)));
        }

        // The remaining slots are reset, which is how a digit disappears after onClear or after
        // the code is cleared.
        if (codeString.length() < MAX_LENGTH) {
            for (int i = codeString.length(); i < MAX_LENGTH; i++) {
                dots.get(i).setImageResource(R.drawable.ic_pin_not_selected);
                mTxtInputCode.get(i).setText("");
            }
        }

    }

    /**
     * Returns null or empty input unchanged; otherwise it drops one character, so "1234" becomes
     * "123".
     */
    private String removeLastChar(String str) {
        if (str == null || str.length() == 0) {
            return str;
        }
        return str.substring(0, str.length() - 1);
    }

    @Override
    public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
        DialogHelper.getInstance().dialogDismiss();
        try {
            switch (response.body().getResponseCode()) {
                case "200":
                    // Unlike the other authentication screens, this status match is
                    // case-sensitive.
                    if (response.body().getStatus().equals("success")) {
                        CustomSnackBar.getCustomSnackBar().showSuccessMessage(OtpActivity.this, rl_otp_root, response.body().getMessage());
                        // Stores the user data under "USERINFO", the key ChangePasswordActivity
                        // later reads the user id from, and then marks the user as logged in.
                        Prefs.saveUserInfo(OtpActivity.this, "USERINFO", response.body().getData());
                        Prefs.saveBoolean(OtpActivity.this, AppConstants.ISLOGIN, true);
                        launchActivityWithFinishAffinity(HomeActivity.class);
                    } else {
                        // The code is cleared so the user can type a fresh code right away.
                        CustomSnackBar.getCustomSnackBar().showErrorMessage(OtpActivity.this, rl_otp_root, response.body().getMessage());
                        codeString = "";
                        setDotImagesState();
                        shakeAnimation();
                    }
                    break;
                case "403":
                    Utils.errorToken(OtpActivity.this, response.body().getMessage());
                    break;
                // Any other code only closes the dialog; the six digits stay shown, and the next
                // press starts a new code.
                default:
                    break;
            }
        } catch (NullPointerException n) {

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onFailure(Call<UserResponse> call, Throwable t) {

    }
}
