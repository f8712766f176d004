/*
 * Changes the password of the user whose info is stored in Prefs under "USERINFO". A click on the
 * done button checks the three fields in order, checks connectivity, shows a progress dialog and
 * sends the user id, old password, new password and device details through RetrofitHelper. The
 * activity implements Callback<UserResponse> and passes itself to that call, and both of its
 * callback methods start by dismissing the dialog. Replies are routed by response code: 200 shows
 * the server message as success or error depending on status, 403 goes to Utils.errorToken, and
 * any other code shows the message as an error.
 */
package com.lorberex.beyondteaching.activity.authentication;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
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
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.AppConstants;
import com.lorberex.beyondteaching.utility.NetworkUtil;
import com.lorberex.beyondteaching.utility.Utils;
import com.lorberex.beyondteaching.utils.GoogleAnalyticsClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity implements Callback<UserResponse> {

    @BindView(R.id.ll_change_pswd_root)
    LinearLayout ll_change_pswd_root;
    @BindView(R.id.ib_backpress)
    ImageButton ib_backpress;
    @BindView(R.id.change_old_password)
    CustomEditTextView change_old_password;
    @BindView(R.id.change_new_password)
    CustomEditTextView change_new_password;
    @BindView(R.id.change_confirm_password)
    CustomEditTextView change_confirm_password;
    @BindView(R.id.ti_confirm_pswd)
    TextInputLayout ti_confirm_pswd;
    @BindView(R.id.change_done)
    CustomButtonView change_done;

    /**
     * Holds the trimmed confirm-password text that is sent as the new password; it is assigned
     * only just before the request goes out.
     */
    String st_confirm_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding must come after setContentView so the annotated fields resolve against the
        // inflated layout; the listeners below depend on those fields.
        ButterKnife.bind(this);

        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getApplicationContext(), "ChangePasswordActivity");

        ib_backpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        change_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and stop at the first failure, so each click shows at
                // most one snackbar; the emptiness checks use trimmed text, so a field holding
                // only spaces counts as empty.
                if (TextUtils.isEmpty(change_old_password.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(ChangePasswordActivity.this, ll_change_pswd_root, "Please Enter Old Password");
                } else if (TextUtils.isEmpty(change_new_password.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(ChangePasswordActivity.this, ll_change_pswd_root, "Please Enter New Password");
                } else if (TextUtils.isEmpty(change_confirm_password.getText().toString().trim())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(ChangePasswordActivity.this, ll_change_pswd_root, "Please Enter Confirm Password");
                } else if (!change_new_password.getText().toString().equals(change_confirm_password.getText().toString())) {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(ChangePasswordActivity.this, ll_change_pswd_root, "Password does not match");
                } else {
                    // When offline, no dialog is shown and no request is made.
                    if (NetworkUtil.checkNetworkStatus(ChangePasswordActivity.this)) {
                        DialogHelper.getInstance().dialogShow(ChangePasswordActivity.this);
                        st_confirm_password = change_confirm_password.getText().toString().trim();
                        // The confirm value is already known to equal the new value, so it is sent
                        // as the new password; an empty string is passed as the default device
                        // token.
                        RetrofitHelper.getInstance().callChangePswdService(ChangePasswordActivity.this, Prefs.getUserInfo(ChangePasswordActivity.this, "USERINFO", null).getId(),
                                change_old_password.getText().toString().trim(), st_confirm_password, AppConstants.DEVICE_ID, AppConstants.DEVICE_TYPE, Prefs.getString(ChangePasswordActivity.this, AppConstants.DEVICE_TOKEN, ""));
                    } else {
                        CustomSnackBar.getCustomSnackBar().showErrorMessage(ChangePasswordActivity.this, ll_change_pswd_root, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
                    }
                }
            }
        });
    }

    @Override
    public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
        // The dialog is dismissed before the body is read, so it closes even when parsing below
        // throws.
        DialogHelper.getInstance().dialogDismiss();
        try {
            // The response code is compared as text such as "200", not as a number; a null body or
            // null code throws NullPointerException, which is caught below and shows no message.
            switch (response.body().getResponseCode()) {
                case "200":
                    // A 200 reply can still carry a non-success status, compared ignoring case,
                    // and in that case the server message is shown as an error.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        CustomSnackBar.getCustomSnackBar().showSuccessMessage(ChangePasswordActivity.this, ll_change_pswd_root, response.body().getMessage());
                    } else {
                        CustomSnackBar.getCustomSnackBar().showErrorMessage(ChangePasswordActivity.this, ll_change_pswd_root, response.body().getMessage());
                    }
                    break;
                case "403":
                    // A 403 code hands the server message to Utils.errorToken instead of showing a
                    // snackbar here.
                    Utils.errorToken(ChangePasswordActivity.this, response.body().getMessage());
                    break;
                default:
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(ChangePasswordActivity.this, ll_change_pswd_root, response.body().getMessage());
                    break;
            }
        } catch (NullPointerException n) {

        }
    }

    @Override
    public void onFailure(Call<UserResponse> call, Throwable t) {
        // On a network failure the dialog is closed and nothing else happens, so the typed fields
        // keep their contents.
        DialogHelper.getInstance().dialogDismiss();
    }
}
