/*
 * Shows another user's profile as a compact card first, which can be expanded to show education
 * and experience lists, while taps on the follower and following counts open those lists. The user
 * id is read from the fragment arguments in onCreate and reused by the click handlers and the
 * profile request. onCreateView binds the views and sets the static labels; onViewCreated builds
 * both lists and, when online, requests the profile, whose callback fills the text, photo and
 * lists. Until that reply arrives both lists stay empty.
 */
package com.lorberex.beyondteaching.fragment.user_profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.followers_followings.FollowersFollowingActivity;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomSnackBar;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.fragment.BaseFragment;
import com.lorberex.beyondteaching.fragment.user_profile.adapter.UserEducationAdapter;
import com.lorberex.beyondteaching.fragment.user_profile.adapter.UserExperienceAdapter;
import com.lorberex.beyondteaching.model.profile.Education;
import com.lorberex.beyondteaching.model.profile.Experience;
import com.lorberex.beyondteaching.model.profile.ProfileModelResponse;
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.AppConstants;
import com.lorberex.beyondteaching.utility.NetworkUtil;
import com.lorberex.beyondteaching.utility.Utils;
import com.lorberex.beyondteaching.utils.GoogleAnalyticsClass;
import com.bumptech.glide.Glide;
import com.theartofdev.edmodo.cropper.CropImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfileFragment extends BaseFragment {

    @BindView(R.id.activity_profile)
    RelativeLayout activity_profile;

    @BindView(R.id.btn_camera)
    CircleImageView mBtnCamera;

    @BindView(R.id.txt_username)
    CustomTextView txt_username;

    @BindView(R.id.txt_location)
    CustomTextView txt_location;

    @BindView(R.id.txt_about)
    CustomTextView txt_about;

    @BindView(R.id.txt_userpost)
    CustomTextView txt_userpost;

    @BindView(R.id.txt_followers)
    CustomTextView txt_followers;

    @BindView(R.id.txt_following)
    CustomTextView txt_following;

    @BindView(R.id.btn_view_full_profile)
    CustomButtonView btn_view_full_profile;

    @BindView(R.id.imageview_account_profile)
    CircleImageView imageview_account_profile;

    @BindView(R.id.btn_user_hire_me)
    CustomButtonView btn_user_hire_me;

    @BindView(R.id.btn_follow_user)
    CustomButtonView btn_follow_user;

    @BindView(R.id.ll_view_compact_profile)
    LinearLayout ll_view_compact_profile;

    @BindView(R.id.ll_full_profile)
    LinearLayout ll_full_profile;

    @BindView(R.id.txt_add_about)
    CustomTextView txt_add_about;

    @BindView(R.id.txt_add_experience)
    CustomTextView txt_add_experience;

    @BindView(R.id.txt_add_education)
    CustomTextView txt_add_education;

    @BindView(R.id.rv_user_education)
    RecyclerView rv_user_education;

    @BindView(R.id.rv_user_experience)
    RecyclerView rv_user_experience;

    private View view;
    private Unbinder unbinder;

    private LinearLayoutManager mLinearLayoutManagerEducation;
    private LinearLayoutManager mLinearLayoutManagerExperience;
    private UserEducationAdapter userEducationAdapter;
    private UserExperienceAdapter userExperienceAdapter;
    private List<Education> alistEducation;
    private List<Experience> alistExperience;
    /**
     * Id of the profile being shown, taken from the "user_id" argument; it is null when that key
     * is absent.
     */
    private String str_id;

    public static UserProfileFragment getInstance() {
        return new UserProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getActivity().getApplicationContext(), "UserProfileFragment");
        // The fragment must be created with an arguments Bundle, because getArguments() returns
        // null otherwise and this line throws.
        str_id = getArguments().getString("user_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Every new view starts compact, even if the full profile was open before the view was
        // recreated.
        ll_view_compact_profile.setVisibility(View.VISIBLE);
        ll_full_profile.setVisibility(View.GONE);
        // Shows the hire button and hides the host's search button; the cast on the next line
        // requires the host to be HomeActivity.
        btn_user_hire_me.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).btnSearch.setVisibility(View.GONE);

        // The switch is one-way: nothing here returns to the compact card.
        btn_view_full_profile.setOnClickListener(v -> {
            ll_view_compact_profile.setVisibility(View.GONE);
            ll_full_profile.setVisibility(View.VISIBLE);
        });

        // Both count labels open the same screen with the same id and source name, differing only
        // in the Type extra, MyFollowers or MyFollowings.
        txt_followers.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), FollowersFollowingActivity.class);
            intent.putExtra("Type", "MyFollowers");
            intent.putExtra("id", str_id);
            intent.putExtra("name", "user_profile");
            startActivity(intent);
        });

        txt_following.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), FollowersFollowingActivity.class);
            intent.putExtra("Type", "MyFollowings");
            intent.putExtra("id", str_id);
            intent.putExtra("name", "user_profile");
            startActivity(intent);
        });

        // Each section header has all four compound drawables cleared and gets a plain title
        // string.
        txt_add_about.setVisibility(View.VISIBLE);
        txt_add_about.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        txt_add_about.setText(getString(R.string.about));

        txt_add_experience.setVisibility(View.VISIBLE);
        txt_add_experience.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        txt_add_experience.setText(getString(R.string.experience));

        txt_add_education.setVisibility(View.VISIBLE);
        txt_add_education.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        txt_add_education.setText(getString(R.string.education));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapters are built over empty lists before the request, so both recycler views
        // already have an adapter at their first layout; the reply later passes its lists to
        // updateitem.
        alistEducation = new ArrayList<>();
        alistExperience = new ArrayList<>();
        mLinearLayoutManagerEducation = new LinearLayoutManager(getActivity());
        mLinearLayoutManagerExperience = new LinearLayoutManager(getActivity());
        userEducationAdapter = new UserEducationAdapter(getActivity(), alistEducation);
        userExperienceAdapter = new UserExperienceAdapter(getActivity(), alistExperience);
        rv_user_education.setLayoutManager(mLinearLayoutManagerEducation);
        rv_user_experience.setLayoutManager(mLinearLayoutManagerExperience);
        rv_user_experience.setAdapter(userExperienceAdapter);
        rv_user_education.setAdapter(userEducationAdapter);

        // The request carries the signed-in user's stored id, the viewed id, the stored device
        // token (empty when unset) and the fixed device id and type; when offline no request is
        // made, a snackbar on the root layout says so and the profile stays blank.
        if (NetworkUtil.checkNetworkStatus(getActivity())) {
            // server call for user profile
            RetrofitHelper.getInstance().callUserProfile(profileModelResponseCallback,
                    Prefs.getUserInfo(getActivity(), "USERINFO", null).getId(),
                    str_id,
                    Prefs.getString(getActivity(), AppConstants.DEVICE_TOKEN, ""),
                    AppConstants.DEVICE_ID, AppConstants.DEVICE_TYPE);
        } else {
            CustomSnackBar.getCustomSnackBar().showErrorMessage(getActivity(), activity_profile,
                    getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Request and result codes are not checked; a missing crop result ends in the
            // NullPointerException caught below, and the photo stays as it was.
            Uri resultUri = CropImage.getActivityResult(data).getUri();
            ((CircleImageView) view.findViewById(R.id.imageview_account_profile)).setImageURI(resultUri);
        } catch (NullPointerException e) {
        }
    }

    /*+++++++++++++++ Server call response of profile api +++++++++++++++*/
    Callback<ProfileModelResponse> profileModelResponseCallback = new Callback<ProfileModelResponse>() {
        @Override
        public void onResponse(Call<ProfileModelResponse> call, Response<ProfileModelResponse> response) {
            // An HTTP error gives a null body, which fails inside the switch and is dropped by the
            // NullPointerException catch, as is a null field hit during updateProfile.
            ProfileModelResponse mLoginModelResponse = response.body();
            try {
                // Only "403" and "200" act: 403 passes the server message to the token error
                // handler and 200 fills the views; any other code is ignored.
                switch (mLoginModelResponse.getResponseCode()) {
                    case "403":
                        Utils.errorToken(getActivity(), mLoginModelResponse.getMessage());
                        break;
                    case "200":
                        updateProfile(response.body());
                        break;
                    default:
                        break;
                }
            } catch (NullPointerException e) {

            }
        }

        @Override
        public void onFailure(Call<ProfileModelResponse> call, Throwable throwable) {

        }
    };

    /*+++++++++++++++ Success user profile response +++++++++++++++*/
    private void updateProfile(ProfileModelResponse body) {
        // getData() must be non-null here; each count is shown above its label, so 12 followers
        // gives "12\nFollowers".
        txt_username.setText(body.getData().getUserName());
        txt_location.setText(body.getData().getUserCountry());
        txt_about.setText(body.getData().getUserBio());
        txt_userpost.setText(body.getData().getUserNews() + "\nPosts");
        txt_followers.setText(body.getData().getUserFollowers() + "\nFollowers");
        txt_following.setText(body.getData().getUserFollowing() + "\nFollowing");
        Glide.with(getContext()).load(body.getData().getUserPhoto()).into(imageview_account_profile);
        // A null list is skipped and the adapter keeps its current items, while an empty list is
        // still passed on.
        if (body.getData().getEducation() != null)
            userEducationAdapter.updateitem(body.getData().getEducation());
        if (body.getData().getExperience() != null)
            userExperienceAdapter.updateitem(body.getData().getExperience());
    }


}
