/*
 * Lets a user set a new password after entering the code they received. onCreate binds the form.
 * The done button validates the fields, checks the network and shows a progress dialog. It then
 * sends the code, the new password and the email address passed in the starting intent. The
 * activity is itself the Retrofit callback: onResponse and onFailure both dismiss the dialog, and
 * a successful reply opens the sign-in screen.
 */
package com.lorberex.beyondteaching.activity.authentication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.BaseActivity;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomEditTextView;
import com.lorberex.beyondteaching.customview.CustomSnackBar;
import com.lorberex.beyondteaching.customview.DialogHelper;
import com.lorberex.beyondteaching.model.authentication.UserResponse;
import com.lorberex.beyondteaching.utility.NetworkUtil;
import com.lorberex.beyondteaching.utility.Utils;
import com.lorberex.beyondteaching.utils.GoogleAnalyticsClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Resets the password using the OTP sent to the user's email address.
 */
public class ResetPswdActivity extends BaseActivity implements Callback<UserResponse> {

    /**
     * Root layout used as the anchor for every error and success snackbar on this screen.
     */
    @BindView(R.id.ll_reset_pswd_root)
    LinearLayout ll_reset_pswd_root;

    @BindView(R.id.ib_backpress)
    ImageButton ib_backpress;

    /**
     * Code field; its trimmed text is sent as the OTP.
     */
    @BindView(R.id.reset_edtOtp)
    CustomEditTextView reset_edtOtp;

    @BindView(R.id.reset_edtNewPwd)
    CustomEditTextView reset_edtNewPwd;

    @BindView(R.id.reset_edtConfirmPwd)
    CustomEditTextView reset_edtConfirmPwd;

    @BindView(R.id.reset_done)
    CustomButtonView reset_done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getApplicationContext(), "ResetPswdActivity");
        // The back arrow behaves like the system back key.
        ib_backpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Fields are checked in order: OTP, new password, confirm password, then that the two
        // passwords match. Only the first failure is reported, and the empty checks trim, so spaces
        // alone count as empty.
        reset_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(reset_edtOtp.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(ResetPswdActivity.this, ll_reset_pswd_root, "Please Enter The OTP Received");
                } else if (TextUtils.isEmpty(reset_edtNewPwd.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(ResetPswdActivity.this, ll_reset_pswd_root, "Please Enter The Password");
                } else if (TextUtils.isEmpty(reset_edtConfirmPwd.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(ResetPswdActivity.this, ll_reset_pswd_root, "Please Enter The Password");
                } else if (!reset_edtNewPwd.getText().toString().equals(reset_edtConfirmPwd.getText().toString())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(ResetPswdActivity.this, ll_reset_pswd_root, "Password does not match");
                } else {
                    // The progress dialog is shown only when a request is actually sent.
                    // onResponse or onFailure dismisses it.
                    if (NetworkUtil.checkNetworkStatus(ResetPswdActivity.this)) {
                        DialogHelper.getInstance().dialogShow(ResetPswdActivity.this);
                        // The email comes from the "UserEmail" intent extra. getStringExtra
                        // returns null when the starting intent has no such extra.
                        RetrofitHelper.getInstance().callResetPswdService(ResetPswdActivity.this,
                                reset_edtOtp.getText().toString().trim(),
                                reset_edtNewPwd.getText().toString().trim(),
                                getIntent().getStringExtra("UserEmail"));
                    } else {
                        CustomSnackBar.getCustomSnackBar().showErrorMessage(ResetPswdActivity.this, ll_reset_pswd_root, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
                    }
                }
            }
        });

    }

    /**
     * Runs for any HTTP reply, so the dialog is dismissed before the body is read.
     */
    @Override
    public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
        DialogHelper.getInstance().dialogDismiss();
        try {
            // Switches on the response code string in the body. Codes other than the three listed
            // leave the screen unchanged apart from the dismissed dialog. A null body, code or
            // status throws NullPointerException; the empty catch swallows it, so nothing is
            // shown.
            switch (response.body().getResponseCode()) {
                case "200":
                    // A 200 code is not enough. The status must also equal "success", ignoring
                    // case, before the user is sent to sign in.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        CustomSnackBar.getCustomSnackBar().showSuccessMessage(ResetPswdActivity.this, ll_reset_pswd_root, response.body().getMessage());
                        launchActivity(SignInActivity.class);
                    } else {
                        CustomSnackBar.getCustomSnackBar().showErrorMessage(ResetPswdActivity.this, ll_reset_pswd_root, response.body().getMessage());
                    }
                    break;
                // A 402 code is accepted and ignored.
                case "402":
                    break;
                case "403":
                    // For a 403 code, the server's message goes to Utils.errorToken.
                    Utils.errorToken(ResetPswdActivity.this, response.body().getMessage());
                    break;
            }
        } catch (NullPointerException ex) { }
    }

    /**
     * Called when the request did not complete. Only the dialog is closed, and no message is
     * shown.
     */
    @Override
    public void onFailure(Call<UserResponse> call, Throwable t) {
        DialogHelper.getInstance().dialogDismiss();
    }

}
