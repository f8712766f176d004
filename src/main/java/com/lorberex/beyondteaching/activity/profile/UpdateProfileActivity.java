/*
 * Lets the signed-in user change name and phone, and also email when the stored FB_WITHOUT_EMAIL
 * flag is set. onCreate fills the form from the ProfileModelResponse passed as the 'update' extra,
 * and the update button sends one of two profile requests depending on that flag. onResponse sends
 * a '405' reply on to OtpActivity with the entered email. Any other reply stores the returned data
 * in that same ProfileModelResponse, posts it on MainBus for other screens, and finishes.
 */
package com.lorberex.beyondteaching.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.BaseActivity;
import com.lorberex.beyondteaching.activity.authentication.OtpActivity;
import com.lorberex.beyondteaching.activity.profile.model.update_contact.UpdateContactResponseModel;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomEditTextView;
import com.lorberex.beyondteaching.customview.CustomSnackBar;
import com.lorberex.beyondteaching.model.profile.ProfileModelResponse;
import com.lorberex.beyondteaching.rxjava.MainBus;
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.AppConstants;
import com.lorberex.beyondteaching.utility.NetworkUtil;
import com.lorberex.beyondteaching.utils.GoogleAnalyticsClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateProfileActivity extends BaseActivity implements Callback<UpdateContactResponseModel>{

    /**
     * Sent as the type argument of both update requests.
     */
    private final String TYPE="userinfo";

    @BindView(R.id.ib_backpress)
    ImageButton ib_backpress;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.edt_name)
    CustomEditTextView medt_name;
    @BindView(R.id.edt_email)
    CustomEditTextView medt_email;
    @BindView(R.id.edt_phone_number)
    CustomEditTextView medt_phone_number;
    @BindView(R.id.btn_update_profile)
    CustomButtonView btn_update_profile;
    @BindView(R.id.ll_change_pswd_root)
    LinearLayout ll_change_pswd_root;

    /**
     * Kept so that onResponse can put the server's new data into it and post the whole object on
     * the bus.
     */
    ProfileModelResponse profileModelResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_name);
        ButterKnife.bind(this);
        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getApplicationContext(),  "UpdateProfileActivity");

        ib_backpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        txt_title.setText("UPDATE PROFILE");

        // The 'update' extra must hold a ProfileModelResponse whose data has non-null email and
        // mobile values, since both are compared with equals below.
        profileModelResponse = (ProfileModelResponse) getIntent().getSerializableExtra("update");

        // An empty email or mobile leaves its field as the layout set it, rather than setting
        // empty text.
        if(!profileModelResponse.getData().getUserEmail().equals("")){
            medt_email.setText(profileModelResponse.getData().getUserEmail());
        }

        // The email field is editable only when the stored FB_WITHOUT_EMAIL flag is true;
        // otherwise it just shows the current email.
        if(Prefs.getBoolean(this, AppConstants.FB_WITHOUT_EMAIL,false)){
            medt_email.setClickable(true);
            medt_email.setEnabled(true);
        }else {
            medt_email.setClickable(false);
            medt_email.setEnabled(false);
        }
        medt_name.setText(profileModelResponse.getData().getUserName());
        if(!profileModelResponse.getData().getUserMobile().equals("")){
            medt_phone_number.setText(profileModelResponse.getData().getUserMobile());
        }

        btn_update_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read again at click time, so the editable field and the chosen
                // request both follow the same stored value.
                if (NetworkUtil.checkNetworkStatus(UpdateProfileActivity.this)){

                    if (Prefs.getBoolean(UpdateProfileActivity.this, AppConstants.FB_WITHOUT_EMAIL,false)){
                        // This request also carries the typed email and the OAUTH_PROVIDER_FB
                        // constant.
                        RetrofitHelper.getInstance().callProfileUpdateEmail(UpdateProfileActivity.this,
                                Prefs.getUserInfo(UpdateProfileActivity.this, "USERINFO", null).getId(),
                                Prefs.getString(UpdateProfileActivity.this, AppConstants.DEVICE_TOKEN, ""),
                                AppConstants.DEVICE_ID, AppConstants.DEVICE_TYPE,
                                TYPE,
                                medt_name.getText().toString(),
                                medt_phone_number.getText().toString(),
                                AppConstants.OAUTH_PROVIDER_FB,
                                medt_email.getText().toString());
                    }else {
                        // This request sends only name and phone; the email field is not sent.
                        RetrofitHelper.getInstance().callProfileUpdateContact(UpdateProfileActivity.this,
                                Prefs.getUserInfo(UpdateProfileActivity.this, "USERINFO", null).getId(),
                                Prefs.getString(UpdateProfileActivity.this, AppConstants.DEVICE_TOKEN, ""),
                                AppConstants.DEVICE_ID, AppConstants.DEVICE_TYPE,
                                TYPE,
                                medt_name.getText().toString(),
                                medt_phone_number.getText().toString());
                    }
                }else {
                    // Without a network nothing is sent, and the snackbar is anchored to
                    // ll_change_pswd_root.
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(UpdateProfileActivity.this, ll_change_pswd_root, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
                }
            }
        });
    }


    @Override
    public void onResponse(Call<UpdateContactResponseModel> call, Response<UpdateContactResponseModel> response) {
        // An error status has no body and leaves this screen open.
        if (response.body() == null) return;

        // A '405' reply opens OtpActivity with the email typed here. This screen is not finished,
        // so it stays beneath the OTP screen.
        if (response.body().getResponseCode().equalsIgnoreCase("405")){
            Toast.makeText(this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
            CustomSnackBar.getCustomSnackBar().showSuccessMessage(UpdateProfileActivity.this, ll_change_pswd_root, response.body().getMessage());
            Intent intent = new Intent(UpdateProfileActivity.this,OtpActivity.class);
            intent.putExtra("UserEmail",medt_email.getText().toString());
            startActivity(intent);
            return;

        }else {
            // Any other response code counts as success. The returned data replaces the old data
            // before the object is posted, so bus subscribers see the updated profile.
            profileModelResponse.setData(response.body().getData());
            MainBus.getInstance().post(profileModelResponse);
            finish();
        }
    }

    /**
     * A failed call shows nothing and keeps the form open for another attempt.
     */
    @Override
    public void onFailure(Call<UpdateContactResponseModel> call, Throwable t) {

    }
}
