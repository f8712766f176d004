/*
 * Starts password recovery from an email address or phone number. The button accepts a non-empty
 * trimmed value that passes either the email or the mobile validator. When online, it shows a
 * progress dialog and sends that value through RetrofitHelper, passing this activity as the
 * Callback<UserResponse>. On a 200 reply with success status, it shows the server message and
 * opens ResetPswdActivity with the same value as the "UserEmail" extra. A 403 code goes to
 * Utils.errorToken, and any other code shows the message as an error.
 */
package com.lorberex.beyondteaching.activity.authentication;

import android.content.Intent;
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
import com.lorberex.beyondteaching.utility.Validation;
import com.lorberex.beyondteaching.utils.GoogleAnalyticsClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPswdActivity extends BaseActivity implements Callback<UserResponse> {

    @BindView(R.id.ll_forgot_pass_root)
    LinearLayout ll_forgot_pass_root;
    @BindView(R.id.ib_backpress)
    ImageButton ib_backpress;
    @BindView(R.id.frgt_edtEmail)
    CustomEditTextView frgt_edtEmail;
    @BindView(R.id.frgt_btnGetOtp)
    CustomButtonView frgt_btnGetOtp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pswd);
        ButterKnife.bind(this);

        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getApplicationContext(), "ForgotPswdActivity");

        ib_backpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        frgt_btnGetOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty check comes first, so a blank field shows the prompt rather than the
                // invalid-format message.
                if (TextUtils.isEmpty(frgt_edtEmail.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(ForgotPswdActivity.this, ll_forgot_pass_root, "Please Enter Your Email ID/Phone Number");
                } else if (!Validation.isValidEmail(frgt_edtEmail.getText().toString().trim()) && !Validation.isValidMobile(frgt_edtEmail.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(ForgotPswdActivity.this, ll_forgot_pass_root, "Invalid Email ID Or Phone Number");
                } else {
                    // When offline, no dialog is shown and nothing is sent.
                    if (NetworkUtil.checkNetworkStatus(ForgotPswdActivity.this)) {
                        DialogHelper.getInstance().dialogShow(ForgotPswdActivity.this);
                        RetrofitHelper.getInstance().callForgotPswdService(ForgotPswdActivity.this, frgt_edtEmail.getText().toString().trim());
                    } else {
                        CustomSnackBar.getCustomSnackBar().showErrorMessage(ForgotPswdActivity.this, ll_forgot_pass_root, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
                    }
                }
            }
        });
    }

    @Override
    public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
        // The dialog is dismissed before the body is read, so it closes even if parsing below
        // throws.
        DialogHelper.getInstance().dialogDismiss();
        try {
            // The code is matched as a string; a null body or null code throws
            // NullPointerException, which the catch swallows so no message appears.
            switch (response.body().getResponseCode()) {
                case "200":
                    // The status check ignores case; a 200 reply with any other status shows the
                    // server message as an error and stays on this screen.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        CustomSnackBar.getCustomSnackBar().showSuccessMessage(ForgotPswdActivity.this, ll_forgot_pass_root, response.body().getMessage());
                        Intent intent = new Intent(ForgotPswdActivity.this, ResetPswdActivity.class);
                        // The field is read again when the reply arrives, so the extra carries
                        // whatever the field holds at that moment.
                        intent.putExtra("UserEmail", frgt_edtEmail.getText().toString().trim());
                        // This activity is not finished, so going back from ResetPswdActivity
                        // returns here.
                        startActivity(intent);
                    } else {
                        CustomSnackBar.getCustomSnackBar().showErrorMessage(ForgotPswdActivity.this, ll_forgot_pass_root, response.body().getMessage());
                    }
                    break;
                case "403":
                    Utils.errorToken(ForgotPswdActivity.this, response.body().getMessage());
                    break;
                default:
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(ForgotPswdActivity.this, ll_forgot_pass_root, response.body().getMessage());
                    break;
            }
        } catch (NullPointerException n) {

        }
    }

    @Override
    public void onFailure(Call<UserResponse> call, Throwable t) {

    }
}
