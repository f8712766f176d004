/*
 * Shows another user's profile, read from the intent extras user_id, type and status, and lets the
 * viewer follow or unfollow that user, contact them, and open their posts, followers and
 * followings. onCreate binds the views, wires the buttons, sets up empty education and experience
 * lists and, when online, requests the profile with this activity as the callback. A "200" reply
 * goes through updateProfile, which fills the views and caches the reply, and then the shimmer is
 * hidden; a "403" goes to Utils.errorToken and also hides the shimmer. Follow clicks are answered
 * in followResponseCallback, which relabels the button and recomputes the follower count from the
 * cached reply.
 */
package com.lorberex.beyondteaching.activity.user_profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.BaseActivity;
import com.lorberex.beyondteaching.activity.followers_followings.FollowersFollowingActivity;
import com.lorberex.beyondteaching.activity.profile.MyPostActivity;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomSnackBar;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.customview.PhotoFullPopupWindow;
import com.lorberex.beyondteaching.fragment.user_profile.adapter.UserEducationAdapter;
import com.lorberex.beyondteaching.fragment.user_profile.adapter.UserExperienceAdapter;
import com.lorberex.beyondteaching.model.likes.LikesResponse;
import com.lorberex.beyondteaching.model.network.Data;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own Retrofit callback for the profile request; follow requests use the separate
 * followResponseCallback.
 */
public class UserProfileActivity extends BaseActivity implements Callback<ProfileModelResponse> {
    private View view;
    private Unbinder unbinder;

    private UserEducationAdapter userEducationAdapter;
    private UserExperienceAdapter userExperienceAdapter;
    private LinearLayoutManager mLinearLayoutManagerEducation;
    private LinearLayoutManager mLinearLayoutManagerExperience;
    /**
     * user_id and type come from the intent; user_email and user_name stay null until a profile
     * reply arrives, so hire and email clicks before then show the error snackbar.
     */
    private String user_id, user_email, user_name, type;
    /**
     * Set only when type is "network"; after a successful follow its status is updated and it is
     * posted on MainBus.
     */
    private Data user_response;
    /**
     * 0 labels the button FOLLOW and any other value UNFOLLOW; the follower arithmetic subtracts
     * the raw value.
     */
    int follow_status;
    /**
     * Empty lists handed to the adapters in onCreate; this class never adds to them itself, and
     * profile data reaches the adapters through updateitem.
     */
    private List<Education> alistEducation;
    private List<Experience> alistExperience;

    @BindView(R.id.rv_user_experience)
    RecyclerView rv_user_experience;

    @BindView(R.id.rv_user_education)
    RecyclerView rv_user_education;

    @BindView(R.id.toolbar_user_profile)
    View toolbar_user_profile;

    @BindView(R.id.txt_title)
    CustomTextView txt_title;

    @BindView(R.id.ib_back_icon)
    ImageButton ib_back_icon;

    @BindView(R.id.txt_add_about)
    CustomTextView txt_add_about;

    @BindView(R.id.txt_about)
    CustomTextView txt_about;

    @BindView(R.id.txt_add_experience)
    CustomTextView txt_add_experience;

    // User Info
    @BindView(R.id.txt_username)
    CustomTextView txt_username;

    @BindView(R.id.txt_location)
    CustomTextView txt_location;

    @BindView(R.id.txt_occupation)
    CustomTextView txt_occupation;

    // Education
    @BindView(R.id.txt_add_education)
    CustomTextView txt_add_education;

    // Status
    @BindView(R.id.txt_userpost)
    CustomTextView txt_userpost;

    @BindView(R.id.txt_followers)
    CustomTextView txt_followers;

    @BindView(R.id.txt_following)
    CustomTextView txt_following;

    @BindView(R.id.btn_camera)
    CircleImageView mBtnCamera;

    @BindView(R.id.imageview_account_profile)
    CircleImageView imageview_account_profile;

    @BindView(R.id.ll_view_compact_profile)
    LinearLayout ll_view_compact_profile;

    @BindView(R.id.ll_full_profile)
    LinearLayout ll_full_profile;

    @BindView(R.id.btn_follow_user)
    CustomButtonView btn_follow_user;

    @BindView(R.id.btn_view_full_profile)
    CustomButtonView btn_view_full_profile;

    @BindView(R.id.btn_user_hire_me)
    CustomButtonView btn_user_hire_me;

    @BindView(R.id.btn_user_email_me)
    CustomButtonView btn_user_email_me;

    @BindView(R.id.activity_profile)
    LinearLayout activity_profile;

    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mShimmerViewContainer;

    /**
     * Last successful profile reply; null until updateProfile runs.
     */
    ProfileModelResponse modelResponse;

    public static UserProfileActivity getInstance() {
        return new UserProfileActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it;
        // binding first would fail to find the required views.
        setContentView(R.layout.fragment_my_profile);
        ButterKnife.bind(this);
        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getApplicationContext(), "UserProfileActivity");
        user_id = getIntent().getStringExtra("user_id");
        type = getIntent().getStringExtra(AppConstants.TYPE);
        // With no type extra, type is null and equals throws; the catch then leaves user_response
        // null, which the follow callback never reads because it checks "network".equals(type)
        // first.
        try {
            if (type.equals("network")) {
                user_response = (Data) getIntent().getSerializableExtra("network");
            }
        } catch (NullPointerException e) {
        }
        // Defaults to 0, not following, when the extra is absent.
        follow_status = getIntent().getIntExtra("status", 0);
        toolbar_user_profile.setVisibility(View.VISIBLE);
        // Opens in the compact view; the view-full-profile button swaps it for the full layout.
        ll_view_compact_profile.setVisibility(View.VISIBLE);
        ll_full_profile.setVisibility(View.GONE);

        btn_user_hire_me.setVisibility(View.VISIBLE);

        ib_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (follow_status == 0) {
            btn_follow_user.setText("FOLLOW");
        } else {
            btn_follow_user.setText("UNFOLLOW");
        }

        btn_view_full_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_view_compact_profile.setVisibility(View.GONE);
                ll_full_profile.setVisibility(View.VISIBLE);
            }
        });

        btn_user_hire_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true for null too, so this covers both a profile that has
                // not loaded yet and a user with no email.
                if (!TextUtils.isEmpty(user_email)) {
                    Utils.userHireMe(UserProfileActivity.this, user_email, user_name);
                } else {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(UserProfileActivity.this, activity_profile, "User didn't provided email id");
                }
            }
        });

        btn_follow_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer's id comes from the stored USERINFO; the reply is handled in
                // followResponseCallback, which sets the button text from the returned flag.
                String my_user_id = Prefs.getUserInfo(UserProfileActivity.this, "USERINFO", null).getId();
                RetrofitHelper.getInstance().callFollowUser(followResponseCallback, my_user_id, user_id);
            }
        });

        btn_user_email_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(user_email)) {
                    Utils.userEmailMe(UserProfileActivity.this, user_email, user_name);
                } else {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(UserProfileActivity.this, activity_profile, "User didn't provided email id");
                }
            }
        });

        // Both counters open the same list screen for this profile's user_id; only the Type extra,
        // Followers or Followings, differs.
        txt_followers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(UserProfileActivity.this, FollowersFollowingActivity.class);
                i.putExtra("Type", "Followers");
                i.putExtra("id", user_id);
                i.putExtra("name", "user_profile");
                startActivity(i);
            }
        });

        txt_following.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(UserProfileActivity.this, FollowersFollowingActivity.class);
                i.putExtra("Type", "Followings");
                i.putExtra("id", user_id);
                i.putExtra("name", "user_profile");
                startActivity(i);
            }
        });

        txt_add_about.setVisibility(View.VISIBLE);
        // Removes all four compound drawables and replaces the text, so each header reads as a
        // plain section title.
        txt_add_about.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        txt_add_about.setText(getString(R.string.about));

        txt_add_experience.setVisibility(View.VISIBLE);
        txt_add_experience.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        txt_add_experience.setText(getString(R.string.experience));

        txt_add_education.setVisibility(View.VISIBLE);
        txt_add_education.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        txt_add_education.setText(getString(R.string.education));

        // Empty until the profile reply arrives; the adapters are attached now so the lists can be
        // filled later without creating new adapters.
        alistEducation = new ArrayList<>();
        alistExperience = new ArrayList<>();

        // Each RecyclerView needs its own LinearLayoutManager; RecyclerView rejects a layout
        // manager already attached to another one.
        mLinearLayoutManagerEducation = new LinearLayoutManager(UserProfileActivity.this);
        mLinearLayoutManagerExperience = new LinearLayoutManager(UserProfileActivity.this);

        userEducationAdapter = new UserEducationAdapter(UserProfileActivity.this, alistEducation);
        userExperienceAdapter = new UserExperienceAdapter(UserProfileActivity.this, alistExperience);

        rv_user_education.setLayoutManager(mLinearLayoutManagerEducation);
        rv_user_experience.setLayoutManager(mLinearLayoutManagerExperience);

        rv_user_experience.setAdapter(userExperienceAdapter);
        rv_user_education.setAdapter(userEducationAdapter);


        // Offline, no request is made, and the shimmer started in onResume keeps running while the
        // screen is shown.
        if (NetworkUtil.checkNetworkStatus(this)) {
            // Arguments are the viewer's id, the profile's user_id, the stored device token or ""
            // if none, and the fixed device id and type; this activity receives the reply.
            RetrofitHelper.getInstance().callUserProfile(this, Prefs.getUserInfo(this, "USERINFO", null).getId(), user_id,
                    Prefs.getString(this, AppConstants.DEVICE_TOKEN, ""), AppConstants.DEVICE_ID, AppConstants.DEVICE_TYPE);
        } else {
            CustomSnackBar.getCustomSnackBar().showErrorMessage(this, activity_profile, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only crop results are handled, and the cropped image is shown in the avatar view; if no
        // result comes back, the NullPointerException is swallowed and the avatar stays as it was.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            try {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                imageview_account_profile.setImageURI(result.getUri());
            } catch (NullPointerException e) {
            }
        }
    }

    /**
     * Caches the response in modelResponse, which followResponseCallback reads for the follower
     * count; a follow result that arrives before this has run leaves the count as it is.
     */
    private void updateProfile(ProfileModelResponse response) {
        modelResponse = response;
        // Every field below is read through getData(), so the reply must carry data.
        txt_username.setText(response.getData().getUserName());

        // Occupation shows only when a designation is set, as "designation at company"; with
        // designation "Tutor" and an empty company it reads "Tutor at ".
        if (!TextUtils.isEmpty(response.getData().getUserdesignation())) {
            txt_occupation.setVisibility(View.VISIBLE);
            txt_occupation.setText(response.getData().getUserdesignation() + " at " + response.getData().getUsercompany());
        } else {
            txt_occupation.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(response.getData().getUserlocation())) {
            txt_location.setVisibility(View.VISIBLE);
            txt_location.setText(response.getData().getUserlocation());
        } else {
            txt_location.setVisibility(View.GONE);
        }

        // Stored for the hire and email buttons, which show the error snackbar until these are
        // non-empty.
        user_email = response.getData().getUserEmail();
        user_name = response.getData().getUserName();

        // The bio must be non-null because equals is called on it, and a null bio throws before
        // the counts and lists are filled; an empty bio shows the placeholder text in the lighter
        // colour.
        if (!response.getData().getUserBio().equals("")) {
            txt_about.setText(response.getData().getUserBio());
            txt_about.setTextColor(getResources().getColor(R.color.colorBlack));
        } else {
            txt_about.setText(getResources().getString(R.string.add_about_other_user));
            txt_about.setTextColor(getResources().getColor(R.color.suggestion_item_pressed_color));
        }

        // Each counter is a two-line label, number then word, e.g. "12\nPosts";
        // followResponseCallback rewrites the followers label in the same format.
        txt_userpost.setText(response.getData().getUserNews() + "\n" + "Posts");
        txt_followers.setText(response.getData().getUserFollowers() + "\n" + "Followers");
        txt_following.setText(response.getData().getUserFollowing() + "\n" + "Following");
        // Loads the photo URL, showing the user placeholder while it loads and also when loading
        // fails.
        Glide.with(this)
                .load(response.getData().getUserPhoto())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.placeholder_user_img)
                        .error(R.drawable.placeholder_user_img))
                .into(imageview_account_profile);

        // Set again on every reply, so the full-size popup shows the photo URL from the latest
        // profile reply.
        imageview_account_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new PhotoFullPopupWindow(
                        UserProfileActivity.this,
                        R.layout.popup_photo_full,
                        activity_profile,
                        response.getData().getUserPhoto(), null);
            }
        });

        // Clicks before the first reply do nothing, since this listener is set only once a profile
        // has loaded.
        txt_userpost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(UserProfileActivity.this, MyPostActivity.class);
                intent.putExtra("post_user_id",user_id);
                intent.putExtra("posts_of","other_user_profile");
                startActivity(intent);
            }
        });


        // Null lists are skipped, so the adapters keep whatever they showed before; nothing here
        // clears them.
        if (response.getData().getEducation() != null) {
            userEducationAdapter.updateitem(response.getData().getEducation());
        }
        if (response.getData().getExperience() != null) {
            userExperienceAdapter.updateitem(response.getData().getExperience());
        }


    }

    /**
     * Flag 1 means the viewer now follows; any other flag means not following. The count comes
     * from the cached profile less the viewer's follow at opening (follow_status): with a cached
     * "10", a follow shows 11 and an unfollow 10, or 10 and 9 if the viewer followed at opening. A
     * reply without a body changes nothing. The cached count must parse as an int.
     */
    Callback<LikesResponse> followResponseCallback = new Callback<LikesResponse>() {
        @Override
        public void onResponse(Call<LikesResponse> call, Response<LikesResponse> response) {
            if (response.body() == null) return;
            if (response.body().getFlag() == 1) {
                // Only a screen opened from the network list has user_response; its status is set
                // to the returned flag, 1, and the object is posted on MainBus for subscribers.
                // The unfollow branch posts nothing.
                if ("network".equals(type)) {
                    user_response.setStatus(response.body().getFlag());
                    MainBus.getInstance().post(user_response);
                }
                btn_follow_user.setText("UNFOLLOW");
                if (modelResponse == null) return;
                int followers = Integer.parseInt(modelResponse.getData().getUserFollowers()) - follow_status + 1;
                txt_followers.setText(followers + "\nFollowers");
            } else {
                btn_follow_user.setText("FOLLOW");
                if (modelResponse == null) return;
                int followers = Integer.parseInt(modelResponse.getData().getUserFollowers()) - follow_status;
                txt_followers.setText(followers + "\nFollowers");
            }
        }

        // A failed follow request changes nothing on screen; the button keeps its label.
        @Override
        public void onFailure(Call<LikesResponse> call, Throwable t) {

        }
    };

    @Override
    public void onResponse(Call<ProfileModelResponse> call, Response<ProfileModelResponse> response) {
        // A reply without a body makes the switch throw; that and any other NullPointerException
        // below are swallowed, leaving the shimmer running.
        final ProfileModelResponse mProfileResponse = response.body();
        try {
            // Response codes arrive as strings; any code other than "403" and "200" leaves the
            // screen and the shimmer as they are.
            switch (mProfileResponse.getResponseCode()) {
                case "403":
                    Utils.errorToken(this, mProfileResponse.getMessage());
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    break;

                case "200":
                    // updateProfile runs before the shimmer is hidden, so if it throws, the
                    // shimmer keeps covering the screen.
                    updateProfile(response.body());
                    mShimmerViewContainer.stopShimmerAnimation();
                    mShimmerViewContainer.setVisibility(View.GONE);
                    break;
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * A network failure leaves the shimmer running and shows no message.
     */
    @Override
    public void onFailure(Call<ProfileModelResponse> call, Throwable t) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer starts again on each resume, even after a reply has hidden it; onPause stops
        // it before the activity pauses.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }
}
