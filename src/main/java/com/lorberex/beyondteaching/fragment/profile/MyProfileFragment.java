/*
 * Shows the signed-in user's own profile inside HomeActivity: name, occupation, location, bio,
 * photo, post and follower counts, education and experience lists, and a list filled by the
 * viewed-users call. onViewCreated builds the three adapters over empty lists, then fires two
 * Retrofit calls. The profile reply arrives in this fragment's own onResponse, is kept in
 * profileModelResponse, and is copied into the views by updateProfile. MainBus posts of a
 * ProfileModelResponse refresh the same field and views, and the field is handed as an extra to
 * every edit and list screen opened from here. onActivityResult reads a crop result, uploads it as
 * base64 and stores the returned photo URL in Prefs. A shimmer runs from onResume until a reply
 * hides it.
 */
package com.lorberex.beyondteaching.fragment.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.followers_followings.FollowersFollowingActivity;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.activity.profile.EditProfileActivity;
import com.lorberex.beyondteaching.activity.profile.MyPostActivity;
import com.lorberex.beyondteaching.activity.profile.UpdateProfileActivity;
import com.lorberex.beyondteaching.activity.profile.model.update_contact.UpdateContactResponseModel;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomSnackBar;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.customview.PhotoFullPopupWindow;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;
import com.lorberex.beyondteaching.fragment.BaseFragment;
import com.lorberex.beyondteaching.fragment.profile.adapter.UserEducationAdapter;
import com.lorberex.beyondteaching.fragment.profile.adapter.UserExperienceAdapter;
import com.lorberex.beyondteaching.fragment.profile.adapter.UserViewedAdapter;
import com.lorberex.beyondteaching.model.authentication.UserData;
import com.lorberex.beyondteaching.model.network.Data;
import com.lorberex.beyondteaching.model.network.NetworkResponse;
import com.lorberex.beyondteaching.model.profile.Education;
import com.lorberex.beyondteaching.model.profile.Experience;
import com.lorberex.beyondteaching.model.profile.ProfileModelResponse;
import com.lorberex.beyondteaching.rxjava.MainBus;
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.AppConstants;
import com.lorberex.beyondteaching.utility.NetworkUtil;
import com.lorberex.beyondteaching.utility.Utils;
import com.lorberex.beyondteaching.utils.GoogleAnalyticsClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the Retrofit callback for the profile request and as the viewed-users adapter's item
 * listener; that listener method is left empty.
 */
public class MyProfileFragment extends BaseFragment implements UserViewedAdapter.ItemListener, Callback<ProfileModelResponse> {


    @BindView(R.id.activity_profile)
    LinearLayout activity_profile;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mShimmerViewContainer;
    @BindView(R.id.rv_user_experience)
    RecyclerView rv_user_experience;
    @BindView(R.id.rv_user_education)
    RecyclerView rv_user_education;
    @BindView(R.id.recyclerview_viewed)
    RecyclerView recyclerview_viewed;
    private View view;
    private Unbinder unbinder;
    private UserEducationAdapter userEducationAdapter;
    private UserExperienceAdapter userExperienceAdapter;
    private LinearLayoutManager mLinearLayoutManagerEducation;
    private LinearLayoutManager mLinearLayoutManagerExperience;
    private LinearLayoutManager mLinearLayoutManagerUser;
    /**
     * Last profile received, from either the API or the bus; it is null until the first one
     * arrives, so a click before that passes a null extra.
     */
    private ProfileModelResponse profileModelResponse;
    @BindView(R.id.imageview_account_profile)
    CircleImageView imageview_account_profile;
    @BindView(R.id.txt_username)
    CustomTextView txt_username;
    @BindView(R.id.txt_occupation)
    CustomTextView txt_occupation;
    @BindView(R.id.txt_location)
    CustomTextView txt_location;
    @BindView(R.id.txt_about)
    CustomTextView txt_about;
    @BindView(R.id.btn_user_hire_me)
    CustomButtonView btn_user_hire_me;
    @BindView(R.id.btn_user_email_me)
    CustomButtonView btn_user_email_me;
    @BindView(R.id.btn_updateprofile)
    CircleImageView mUpdate_profile;
    @BindView(R.id.txt_add_experience)
    CustomTextView txt_add_experience;

    @BindView(R.id.txt_add_education)
    CustomTextView txt_add_education;
    @BindView(R.id.txt_add_about)
    CustomTextView txt_add_about;
    @BindView(R.id.txt_userpost)
    CustomTextView txt_userpost;
    @BindView(R.id.txt_followers)
    CustomTextView txt_followers;
    @BindView(R.id.txt_following)
    CustomTextView txt_following;
    @BindView(R.id.btn_camera)
    CircleImageView mBtnCamera;
    @BindView(R.id.scrolView_account)
    TouchDetectableScrollView mTouch_scrolling;
    private List<Education> alistEducation;
    private List<Experience> alistExperience;
    private List<Data> alistUser;

    @BindView(R.id.toolbar_user_profile)
    View toolbar_user_profile;
    private UserViewedAdapter userViewedAdapter;
    /**
     * Sent as the type argument of the profile image upload in onActivityResult.
     */
    private final String TYPE = "image";

    // Refreshes the profile when an updated ProfileModelResponse is posted on the bus
    private Subscriber<? super Object> mainBusSubscriber = new Subscriber<Object>() {
        @Override
        public void onNext(Object o) {
            // Other objects on the bus are ignored here, including the UserData that the image
            // upload callback posts after a new photo is saved.
            if (o instanceof ProfileModelResponse) {
                profileModelResponse = (ProfileModelResponse) o;
                updateProfile();
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }
    };

    public MyProfileFragment() {

    }

    /**
     * Builds a new instance on each call, with no arguments bundle.
     */
    public static MyProfileFragment getInstance() {
        return new MyProfileFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getActivity().getApplicationContext(), "MyProfileFragment");
        // Subscribing in onCreate rather than onCreateView gives one subscription per fragment
        // instance, ended in onDestroy. Delivery is moved to the main thread because onNext calls
        // updateProfile, which writes to views.
        MainBus.getInstance()
                .getBusObservable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mainBusSubscriber);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_profile, container, false);

        unbinder = ButterKnife.bind(this, view);
        // The cast assumes the host is HomeActivity; any other host throws ClassCastException
        // here.
        toolbar_user_profile.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).btnSearch.setVisibility(View.GONE);

        // Turns off nested scrolling for the three RecyclerViews, leaving scrolling to the
        // surrounding layout.
        rv_user_experience.setNestedScrollingEnabled(false);
        rv_user_education.setNestedScrollingEnabled(false);
        recyclerview_viewed.setNestedScrollingEnabled(false);
        // Own-profile mode: the hire and email buttons are hidden, while the camera, add and
        // update controls are shown.
        btn_user_email_me.setVisibility(View.GONE);
        btn_user_hire_me.setVisibility(View.GONE);
        mBtnCamera.setVisibility(View.VISIBLE);
        txt_add_about.setVisibility(View.VISIBLE);
        txt_add_experience.setVisibility(View.VISIBLE);
        txt_add_education.setVisibility(View.VISIBLE);
        mUpdate_profile.setVisibility(View.VISIBLE);
        txt_add_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), EditProfileActivity.class);
                intent.putExtra(AppConstants.EDIT_VIEW_TYPE, "about");
                intent.putExtra("update", profileModelResponse);
                startActivity(intent);
            }
        });
        txt_add_experience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the add form opens, the static edit_record_id on UserEducationAdapter is
                // cleared and the global IS_PROFILE flag is set. The education button does the
                // same, while the about button sets neither.
                UserEducationAdapter.edit_record_id = "";
                AppConstants.IS_PROFILE = true;
                Intent intent = new Intent(getActivity(), EditProfileActivity.class);
                intent.putExtra(AppConstants.EDIT_VIEW_TYPE, "experience");
                intent.putExtra("update", profileModelResponse);
                startActivity(intent);
            }
        });
        txt_add_education.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.IS_PROFILE = true;
                UserEducationAdapter.edit_record_id = "";
                Intent intent = new Intent(getActivity(), EditProfileActivity.class);
                intent.putExtra(AppConstants.EDIT_VIEW_TYPE, "education");
                intent.putExtra("update", profileModelResponse);
                startActivity(intent);
            }
        });


        mUpdate_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UpdateProfileActivity.class);
                intent.putExtra("update", profileModelResponse);
                startActivity(intent);
            }
        });

        txt_followers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FollowersFollowingActivity.class);
                intent.putExtra("Type", "Followers");
                intent.putExtra("model", profileModelResponse);
                // The user id is read from Prefs at click time rather than taken from the profile
                // reply.
                intent.putExtra("id", Prefs.getUserInfo(getActivity(), "USERINFO", null).getId());
                intent.putExtra("name", "my_profile");
                startActivity(intent);
            }
        });

        txt_following.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FollowersFollowingActivity.class);
                intent.putExtra("Type", "Followings");
                intent.putExtra("model", profileModelResponse);
                intent.putExtra("id", Prefs.getUserInfo(getActivity(), "USERINFO", null).getId());
                intent.putExtra("name", "my_profile");
                startActivity(intent);
            }
        });

        txt_userpost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyPostActivity.class);
                // MyPostActivity gets the stored user's id plus a marker saying whose posts are
                // listed.
                intent.putExtra("post_user_id", Prefs.getUserInfo(getActivity(), "USERINFO", null).getId());
                intent.putExtra("posts_of", "my_profile");
                startActivity(intent);
            }
        });

        mBtnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start picker to get image for cropping and then use the image in cropping activity
                CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).start(getActivity());
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // New lists and adapters are made for each view, so a recreated view never binds to
        // adapters from an earlier one. The two requests go out only after the adapters are
        // attached, because their replies write into those adapters.
        alistEducation = new ArrayList<>();
        alistExperience = new ArrayList<>();
        alistUser = new ArrayList<>();
        mLinearLayoutManagerEducation = new LinearLayoutManager(getActivity());
        mLinearLayoutManagerExperience = new LinearLayoutManager(getActivity());
        mLinearLayoutManagerUser = new LinearLayoutManager(getActivity());
        userEducationAdapter = new UserEducationAdapter(getActivity(), alistEducation);
        userExperienceAdapter = new UserExperienceAdapter(getActivity(), alistExperience);
        userViewedAdapter = new UserViewedAdapter(getActivity(), alistUser, this, mTouch_scrolling);
        rv_user_education.setLayoutManager(mLinearLayoutManagerEducation);
        rv_user_experience.setLayoutManager(mLinearLayoutManagerExperience);
        recyclerview_viewed.setLayoutManager(mLinearLayoutManagerUser);
        rv_user_experience.setAdapter(userExperienceAdapter);
        rv_user_education.setAdapter(userEducationAdapter);
        recyclerview_viewed.setAdapter(userViewedAdapter);

        // AppConstants.CREATE_AT is passed unchanged as the createdAt argument of the viewed-users
        // request.
        callUserViewedAPi(AppConstants.CREATE_AT);
        callProfileApi();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((HomeActivity) getActivity()).tabSelectedFragment("MyProfileFragment");
    }

    Callback<NetworkResponse> userViewResponseCallback = new Callback<NetworkResponse>() {
        @Override
        public void onResponse(Call<NetworkResponse> call, Response<NetworkResponse> response) {
            // Only 200 updates the list; 403 goes to the token error handler, and 402 and other
            // codes are dropped. The shimmer is stopped whatever the code; after an error status,
            // with no body, the profile's own reply stops it.
            if (response.body() == null) return;
            switch (response.body().getResponseCode()) {
                case "200":
                    if (response.body().getData() != null) {
                        // A 200 reply with null data leaves the list as it was.
                        userViewedAdapter.updateUserdata(response.body().getData());
                    }
                    break;
                case "403":
                    Utils.errorToken(getActivity(), response.body().getMessage());
                    break;
                case "402":
                    break;
            }

            mShimmerViewContainer.stopShimmerAnimation();
            mShimmerViewContainer.setVisibility(View.GONE);
        }

        @Override
        public void onFailure(Call<NetworkResponse> call, Throwable t) {
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // requestCode and resultCode are not checked, so any returned Intent is treated as a crop
        // result. If the result or its URI is null, the NullPointerException is caught and the
        // screen is left unchanged.
        try {
            View row = view;
            CircleImageView img = (CircleImageView) row.findViewById(R.id.imageview_account_profile);

            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (NetworkUtil.checkNetworkStatus(getActivity())) {
                try {
                    // The picked image is decoded at full size and converted to base64 by Utils.
                    // An IOException while opening or reading the stream is caught, so no upload
                    // is sent and the preview is not changed.
                    InputStream inputStream = getActivity().getContentResolver().openInputStream(result.getUri());
                    Bitmap factBitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    String EncodedImage = Utils.convertBase64Image(factBitmap);

                    // Arguments in order: the stored user id, the saved device token (empty if
                    // none), the device id, the device type, TYPE, then the encoded image.
                    RetrofitHelper.getInstance().callProfileImage(contactImageResponseModelCallback,
                            Prefs.getUserInfo(getActivity(), "USERINFO", null).getId(), Prefs.getString(getActivity(), AppConstants.DEVICE_TOKEN, ""), AppConstants.DEVICE_ID, AppConstants.DEVICE_TYPE, TYPE, EncodedImage);

                    // The preview is set from the local URI straight away, without waiting for the
                    // upload reply.
                    img.setImageURI(result.getUri());
                } catch (IOException e) {
                }
            } else {
                // With no network nothing is decoded or sent; only the snackbar is shown.
                CustomSnackBar.getCustomSnackBar().showErrorMessage(getActivity(), activity_profile, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
            }
        } catch (NullPointerException e) {
        }
    }


    Callback<UpdateContactResponseModel> contactImageResponseModelCallback = new Callback<UpdateContactResponseModel>() {
        @Override
        public void onResponse(Call<UpdateContactResponseModel> call, Response<UpdateContactResponseModel> response) {
            if (response.body() == null) return;
            switch (response.body().getResponseCode()) {
                case "200":
                    // On success, the photo URL from the reply replaces the one in the stored
                    // UserData. The user is saved back to Prefs and posted on MainBus so other
                    // subscribers can pick up the new photo.
                    UserData user = Prefs.getUserInfo(getActivity(), "USERINFO", "");
                    user.setUser_photo(response.body().getData().getUserPhoto());
                    Prefs.saveUserInfo(getActivity(), "USERINFO", user);
                    MainBus.getInstance().post(user);
                    break;
                case "403":
                    Utils.errorToken(getActivity(), response.body().getMessage());
                    break;
            }
            // Hides the shimmer for any reply that has a body, whatever its code.
            mShimmerViewContainer.stopShimmerAnimation();
            mShimmerViewContainer.setVisibility(View.GONE);
        }

        @Override
        public void onFailure(Call<UpdateContactResponseModel> call, Throwable t) {
        }
    };


    @Override
    public void onResponse(Call<ProfileModelResponse> call, Response<ProfileModelResponse> response) {


        try {
            // The field is assigned before the code is checked. A null body makes getResponseCode
            // throw a NullPointerException, which is caught, so the shimmer is still hidden below.
            profileModelResponse = response.body();
            switch (profileModelResponse.getResponseCode()) {
                case "200":
                    // Setting PROFILE_TYPE to "myprofile" makes updateProfile refresh both the
                    // education and the experience lists.
                    AppConstants.PROFILE_TYPE = "myprofile";
                    updateProfile();
                    break;
                case "403":
                    Utils.errorToken(getActivity(), profileModelResponse.getMessage());
                    break;
            }
        } catch (NullPointerException e) {
        }
        mShimmerViewContainer.stopShimmerAnimation();
        mShimmerViewContainer.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ProfileModelResponse> call, Throwable t) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the subscription made in onCreate; until this point, bus events can still
        // reach updateProfile.
        mainBusSubscriber.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapters made in onViewCreated leave the bus with the view; the next view makes new
        // ones.
        userEducationAdapter.release();
        userExperienceAdapter.release();
    }

    @Override
    public void scrollLastItem(int i, Data data) {

    }

    private void callUserViewedAPi(String createdAt) {
        // With no network, the snackbar is shown and no request goes out, so the shimmer is never
        // hidden by a reply.
        if (NetworkUtil.checkNetworkStatus(getActivity())) {
            RetrofitHelper.getInstance().callUserViewed(
                    userViewResponseCallback, Prefs.getUserInfo(getActivity(), "USERINFO", null).getId(), Prefs.getString(getActivity(), AppConstants.DEVICE_TOKEN, ""),
                    AppConstants.DEVICE_ID,
                    AppConstants.DEVICE_TYPE, createdAt);
        } else {
            CustomSnackBar.getCustomSnackBar().showErrorMessage(getActivity(), activity_profile, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
        }
    }

    private void callProfileApi() {
        if (NetworkUtil.checkNetworkStatus(getActivity())) {
            // Passes this fragment as the callback, so the reply arrives in onResponse or
            // onFailure above.
            RetrofitHelper.getInstance().callMeProfile(this, Prefs.getUserInfo(getActivity(), "USERINFO", null).getId(), Prefs.getString(getActivity(), AppConstants.DEVICE_TOKEN, ""), AppConstants.DEVICE_ID, AppConstants.DEVICE_TYPE);

        } else {
            CustomSnackBar.getCustomSnackBar().showErrorMessage(getActivity(), activity_profile, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
        }
    }

    /**
     * Needs bound views and a profileModelResponse with non-null data. It runs both from the
     * profile reply and from bus events on the main thread.
     */
    private void updateProfile() {
        txt_username.setText(profileModelResponse.getData().getUserName());
        if (!TextUtils.isEmpty(Prefs.getUserInfo(getActivity(), "USERINFO", null).getUserdesignation())) {
            // Builds the text as designation plus " at " plus company; for example, "Teacher" and
            // "Northside" give "Teacher at Northside".
            txt_occupation.setText(profileModelResponse.getData().getUserdesignation() + " at " + profileModelResponse.getData().getUsercompany());
            txt_occupation.setVisibility(View.VISIBLE);
        } else {
            txt_occupation.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(Prefs.getUserInfo(getActivity(), "USERINFO", null).getUserlocation())) {
            txt_location.setText(profileModelResponse.getData().getUserlocation());
            txt_location.setVisibility(View.VISIBLE);
        } else {
            txt_location.setVisibility(View.GONE);
        }

        // An empty bio shows the add_about_me prompt in the pressed-suggestion colour instead of
        // black text.
        if (!profileModelResponse.getData().getUserBio().equals("")) {
            txt_about.setText(profileModelResponse.getData().getUserBio());
            txt_about.setTextColor(getResources().getColor(R.color.colorBlack));
        } else {
            txt_about.setText(getResources().getString(R.string.add_about_me));
            txt_about.setTextColor(getResources().getColor(R.color.suggestion_item_pressed_color));
        }

        // Each count is shown above its label on a second line; for example, 12 posts shows as
        // "12", a line break, then "Posts".
        txt_userpost.setText(profileModelResponse.getData().getUserNews() + "\nPosts");
        txt_followers.setText(profileModelResponse.getData().getUserFollowers() + "\nFollowers");
        txt_following.setText(profileModelResponse.getData().getUserFollowing() + "\nFollowing");
        // The placeholder image is shown while loading and again if the load fails.
        Glide.with(getContext()).load(profileModelResponse.getData().getUserPhoto())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.placeholder_user_img)
                        .error(R.drawable.placeholder_user_img))
                .into(imageview_account_profile);

        imageview_account_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the photo URL when clicked, so the full-size popup always shows the most
                // recently received profile.
                new PhotoFullPopupWindow(getContext(), R.layout.popup_photo_full, view, profileModelResponse.getData().getUserPhoto(), null);
            }
        });

        // The static PROFILE_TYPE decides which lists are refreshed. "myprofile" refreshes both
        // lists, "education" or "experience" refreshes only that one, and any other value leaves
        // both unchanged. A bus update runs with whatever value the field holds at that moment.
        if (AppConstants.PROFILE_TYPE.equalsIgnoreCase("myprofile")) {
            if (profileModelResponse.getData().getEducation() != null) {
                userEducationAdapter.updateitem(profileModelResponse.getData().getEducation());
            }
            if (profileModelResponse.getData().getExperience() != null) {
                userExperienceAdapter.updateitem(profileModelResponse.getData().getExperience());
            }
        } else if (AppConstants.PROFILE_TYPE.equalsIgnoreCase("education")) {

            if (profileModelResponse.getData().getEducation() != null) {
                userEducationAdapter.updateitem(profileModelResponse.getData().getEducation());
            }

        } else if (AppConstants.PROFILE_TYPE.equalsIgnoreCase("experience")) {
            if (profileModelResponse.getData().getExperience() != null) {
                userExperienceAdapter.updateitem(profileModelResponse.getData().getExperience());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The animation restarts on every resume. Once a reply has set the container GONE, it
        // keeps running out of sight until onPause.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // Stopped before super.onPause, so the animation never outlives the visible fragment.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }


}
