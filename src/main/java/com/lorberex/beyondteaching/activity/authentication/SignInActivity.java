/*
 * Shows a sign-in screen that checks an email-or-phone value and a password, then sends them with
 * the stored device token to a sign-in service and routes the user by the response code. onCreate
 * binds the views, sets the click handlers and saves a fresh push token in Prefs. The Login
 * handler later reads that token back under AppConstants.DEVICE_TOKEN. The activity passes itself,
 * a Callback<UserResponse>, to RetrofitHelper, and the progress dialog shown before the request is
 * dismissed in both onResponse and onFailure. On success it stores the user data and login flag
 * and moves to HomeActivity; code 405 moves to OtpActivity with the typed identifier.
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
import com.lorberex.beyondteaching.activity.home.HomeActivity;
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
import com.lorberex.beyondteaching.utility.Utils;
import com.lorberex.beyondteaching.utility.Validation;
import com.lorberex.beyondteaching.utils.GoogleAnalyticsClass;
import com.google.firebase.iid.FirebaseInstanceId;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInActivity extends BaseActivity implements Callback<UserResponse> {
    /**
     * One field takes either an email address or a phone number; the Login check accepts whichever
     * form passes validation.
     */
    @BindView(R.id.signin_edtEmailPhone)
    CustomEditTextView signin_edtEmailPhone;
    @BindView(R.id.signin_edtPwd)
    CustomEditTextView signin_edtPwd;
    @BindView(R.id.signin_btnLogin)
    CustomButtonView signin_btnLogin;
    @BindView(R.id.signin_txtFrgtPwd)
    CustomTextView signin_txtFrgtPwd;
    @BindView(R.id.signin_txtJoinNow)
    CustomTextView signin_txtJoinNow;
    /**
     * Root view that every snackbar message on this screen is anchored to.
     */
    @BindView(R.id.ll_signin_root)
    LinearLayout ll_signin_root;
    @BindView(R.id.ib_backpress)
    ImageButton ib_backpress;


    /****************************************************************
     * onCreate
     ****************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Must follow setContentView, because binding looks up the annotated fields in the
        // inflated layout and every listener below uses those fields.
        ButterKnife.bind(this);
        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getApplicationContext(), "SignInActivity");

        /****************************************************************
         * backPress
         ****************************************************************/
        ib_backpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        /****************************************************************
         * ForgotPassword
         ****************************************************************/
        signin_txtFrgtPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SignInActivity.this, ForgotPswdActivity.class);
                startActivity(intent);

            }
        });

        /****************************************************************
         * signup
         ****************************************************************/
        signin_txtJoinNow.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                Intent intent = new Intent(SignInActivity.this, SignupActivity.class);
                startActivity(intent);
            }
        });

        /****************************************************************
         * Login
         ****************************************************************/
        signin_btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and only the first failure is shown: empty identifier, then
                // an identifier that is neither a valid email nor a valid mobile, then an empty
                // password. For example "abc" fails both validators and gets the "Invalid" message
                // before the password is looked at.
                if (TextUtils.isEmpty(signin_edtEmailPhone.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(SignInActivity.this, ll_signin_root, "Please Enter Your Email ID/Phone Number");
                } else if (!Validation.isValidEmail(signin_edtEmailPhone.getText().toString().trim()) && !Validation.isValidMobile(signin_edtEmailPhone.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(SignInActivity.this, ll_signin_root, "Invalid Email ID Or Phone Number");
                } else if (TextUtils.isEmpty(signin_edtPwd.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(SignInActivity.this, ll_signin_root, "Please Enter your Password");
                } else {
                    // The blocking dialog is shown and the request started only when a network is
                    // available; the dialog stays until onResponse or onFailure dismisses it.
                    if (NetworkUtil.checkNetworkStatus(SignInActivity.this)) {

                        DialogHelper.getInstance().dialogShow(SignInActivity.this);
                        // Every value is trimmed, the password included; the device token falls
                        // back to an empty string when none has been saved.
                        RetrofitHelper.getInstance().callSigninService(SignInActivity.this, signin_edtEmailPhone.getText().toString().trim(), signin_edtPwd.getText().toString().trim(), Prefs.getString(SignInActivity.this, AppConstants.DEVICE_TOKEN, ""), AppConstants.DEVICE_ID, AppConstants.DEVICE_TYPE);
                    } else {
                        CustomSnackBar.getCustomSnackBar().showErrorMessage(SignInActivity.this, ll_signin_root, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));

                    }
                }
            }
        });

        /****************************************************************
         * save device Token
         ****************************************************************/
        try {
            // When getToken gives null or empty, nothing is written and any token saved earlier in
            // Prefs stays in use; a NullPointerException here is caught so the screen still opens.
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            if (!TextUtils.isEmpty(refreshedToken)) {
                Prefs.saveString(SignInActivity.this, AppConstants.DEVICE_TOKEN, refreshedToken);
            }
        } catch (NullPointerException e) {

        }


    }

    /****************************************************************
     * onResponse
     ****************************************************************/
    @Override
    public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
        // Dismissed before the body is read, so the dialog closes even when reading the body
        // throws below.
        DialogHelper.getInstance().dialogDismiss();
        try {
            // Response codes are compared as strings; a null body or code throws a
            // NullPointerException, which the catch ends without showing any message.
            switch (response.body().getResponseCode()) {
                case "200":
                    CustomSnackBar.getCustomSnackBar().showSuccessMessage(SignInActivity.this, ll_signin_root, response.body().getMessage());
                    // User data and the login flag are written before the screen change, so both
                    // are stored by the time HomeActivity is launched.
                    Prefs.saveUserInfo(SignInActivity.this, "USERINFO", response.body().getData());
                    Prefs.saveBoolean(SignInActivity.this, AppConstants.ISLOGIN, true);

                    launchActivityWithFinishAffinity(HomeActivity.class);

                    break;

                case "405":
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(SignInActivity.this, ll_signin_root, response.body().getMessage());
                    Intent intent = new Intent(SignInActivity.this, OtpActivity.class);
                    // The extra carries whatever identifier was typed, whether it is an email or a
                    // phone number.
                    intent.putExtra("UserEmail", signin_edtEmailPhone.getText().toString().trim());
                    startActivity(intent);
                    break;

                case "403":
                    Utils.errorToken(this, (response.body().getMessage()));
                    break;

                // Any code other than 200, 405 and 403 shows the server's message as an error and
                // stays on this screen.
                default:
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(SignInActivity.this, ll_signin_root, response.body().getMessage());


            }
        } catch (NullPointerException e) {

        }
    }

    /****************************************************************
     * onFailure
     ****************************************************************/
    @Override
    public void onFailure(Call<UserResponse> call, Throwable t) {
        // Only closes the dialog; a request that fails shows the user no message.
        DialogHelper.getInstance().dialogDismiss();
    }
}
