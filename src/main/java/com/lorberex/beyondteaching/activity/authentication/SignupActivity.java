/*
 * Shows a registration screen that validates first name, last name, email, an optional phone and a
 * password, then sends them with the stored device token to a sign-up service. The activity passes
 * itself, a Callback<UserResponse>, to RetrofitHelper, and the dialog shown before the request is
 * dismissed in onResponse and onFailure. On code 200 the returned user data is saved. When the
 * status also reads success, the user moves to OtpActivity with the entered email. Unlike sign-in,
 * this screen reads the device token from Prefs but never stores one.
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
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.customview.DialogHelper;
import com.lorberex.beyondteaching.model.authentication.UserResponse;
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.AppConstants;
import com.lorberex.beyondteaching.utility.NetworkUtil;
import com.lorberex.beyondteaching.utility.SpannableUtils;
import com.lorberex.beyondteaching.utility.Utils;
import com.lorberex.beyondteaching.utility.Validation;
import com.lorberex.beyondteaching.utils.GoogleAnalyticsClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupActivity extends BaseActivity implements Callback<UserResponse> {

    /**
     * First and last name are sent as one string joined by a single space.
     */
    @BindView(R.id.signup_edtFname)
    CustomEditTextView signup_edtFname;
    @BindView(R.id.signup_edtLname)
    CustomEditTextView signup_edtLname;
    @BindView(R.id.signup_edtEmail)
    CustomEditTextView signup_edtEmail;
    @BindView(R.id.signup_edtPwd)
    CustomEditTextView signup_edtPwd;
    @BindView(R.id.signup_edtPhone)
    CustomEditTextView signup_edtPhone;
    @BindView(R.id.signup_btnSignup)
    CustomButtonView signup_btnSignup;
    @BindView(R.id.signup_txtSignin)
    CustomTextView signup_txtSignin;
    @BindView(R.id.ll_signup_root)
    LinearLayout ll_signup_root;
    @BindView(R.id.ib_backpress)
    ImageButton ib_backpress;
    @BindView(R.id.txtPrivacy)
    CustomTextView txtPrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);
        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getApplicationContext(), "SignupActivity");

        // Runs after ButterKnife.bind, so txtPrivacy is already assigned when it is passed in.
        new SpannableUtils().signupPrivacyClick(SignupActivity.this,txtPrivacy);


        /****************************************************************
         * backpress
         ****************************************************************/
        ib_backpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        /****************************************************************
         * login
         ****************************************************************/
        signup_txtSignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a new SignInActivity on top without finishing this one, so this screen
                // stays in the back stack.
                Intent intent = new Intent(SignupActivity.this, SignInActivity.class);
                startActivity(intent);
            }
        });


        /****************************************************************
         * Signup
         ****************************************************************/
        signup_btnSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Checks run in order and only the first failure is reported: first name, last
                // name, email present, email valid, then the phone branch, then the password.
                if (TextUtils.isEmpty(signup_edtFname.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(SignupActivity.this, ll_signup_root, "Please Enter Your First Name");
                } else if (TextUtils.isEmpty(signup_edtLname.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(SignupActivity.this, ll_signup_root, "Please Enter Your Last Name");
                } else if (TextUtils.isEmpty(signup_edtEmail.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(SignupActivity.this, ll_signup_root, "Please Enter Your Email ID");
                } else if (!Validation.isValidEmail(signup_edtEmail.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(SignupActivity.this, ll_signup_root, "Please Enter Correct Email ID");
                } else if (!signup_edtPhone.getText().toString().trim().equals("")) {
                    if (!Validation.isValidMobile(signup_edtPhone.getText().toString().trim())) {
                        CustomSnackBar.getCustomSnackBar().showErrorMessage(SignupActivity.this, ll_signup_root, "Please Enter Correct Phone number");
                    } else if (TextUtils.isEmpty(signup_edtPwd.getText().toString().trim())) {
                        CustomSnackBar.getCustomSnackBar().showErrorMessage(SignupActivity.this, ll_signup_root, "Please enter your Password");
                    } else {
                        if (NetworkUtil.checkNetworkStatus(SignupActivity.this)) {
                            DialogHelper.getInstance().dialogShow(SignupActivity.this);
                            // Name example: "Ann" and "Lee" become "Ann Lee". On this path the
                            // phone sent is a trimmed, validated number.
                            RetrofitHelper.getInstance().callSignupService(SignupActivity.this, signup_edtFname.getText().toString().trim() + " " + signup_edtLname.getText().toString().trim(), signup_edtEmail.getText().toString().trim(), signup_edtPwd.getText().toString().trim(), Prefs.getString(SignupActivity.this, AppConstants.DEVICE_TOKEN, ""), AppConstants.DEVICE_ID, AppConstants.DEVICE_TYPE, signup_edtPhone.getText().toString().trim());
                        } else {
                            CustomSnackBar.getCustomSnackBar().showErrorMessage(SignupActivity.this, ll_signup_root, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
                        }
                    }
                } else if (TextUtils.isEmpty(signup_edtPwd.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(SignupActivity.this, ll_signup_root, "Please enter your Password");
                } else {
                    if (NetworkUtil.checkNetworkStatus(SignupActivity.this)) {
                        DialogHelper.getInstance().dialogShow(SignupActivity.this);
                        // Same request as in the phone branch, but the phone argument here is the
                        // empty string.
                        RetrofitHelper.getInstance().callSignupService(SignupActivity.this, signup_edtFname.getText().toString().trim() + " " + signup_edtLname.getText().toString().trim(), signup_edtEmail.getText().toString().trim(), signup_edtPwd.getText().toString().trim(), Prefs.getString(SignupActivity.this, AppConstants.DEVICE_TOKEN, ""), AppConstants.DEVICE_ID, AppConstants.DEVICE_TYPE, signup_edtPhone.getText().toString().trim());
                    } else {
                        CustomSnackBar.getCustomSnackBar().showErrorMessage(SignupActivity.this, ll_signup_root, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
                    }
                }


            }
        });

    }

    @Override
    public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
        DialogHelper.getInstance().dialogDismiss();
        try {
            // A null body, code or status throws a NullPointerException, which is caught below and
            // leaves no message after the dialog closes.
            switch (response.body().getResponseCode()) {
                case "200":
                    // Saved before the status is read, so data from any 200 reply is stored even
                    // when the status is not success.
                    Prefs.saveUserInfo(SignupActivity.this, "USERINFO", response.body().getData());
                    // The comparison ignores case, so "SUCCESS" also counts.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        CustomSnackBar.getCustomSnackBar().showSuccessMessage(SignupActivity.this, ll_signup_root, response.body().getMessage());

                        Intent intent = new Intent(SignupActivity.this, OtpActivity.class);
                        // OtpActivity gets the entered email under the same UserEmail key that
                        // sign-in uses.
                        intent.putExtra("UserEmail", signup_edtEmail.getText().toString().trim());
                        startActivity(intent);

                    } else {
                        CustomSnackBar.getCustomSnackBar().showErrorMessage(SignupActivity.this, ll_signup_root, response.body().getMessage());
                    }
                    break;

                // There is no default case, so codes other than 200 and 403 only close the dialog.
                case "403":
                    Utils.errorToken(this, (response.body().getMessage()));
                    break;


            }
        } catch (NullPointerException ignored) {

        }
    }

    @Override
    public void onFailure(Call<UserResponse> call, Throwable t) {
        // Only closes the dialog; a request that fails shows the user nothing.
        DialogHelper.getInstance().dialogDismiss();
    }
}
