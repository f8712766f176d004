/*
 * Shows a two-column grid of one profile's followers or followings and loads it page by page. The
 * intent extras decide which list to show ("Type") and whose profile it is: a "name" of
 * "my_profile" means the signed-in user, and any other value means the user in "id". They also
 * carry a profile model to hand back. Every request replies to this activity's onResponse, which
 * appends each page into the list it shares with FollowerAdapter. When the adapter binds its last
 * row it calls scrollLastItem, which asks for the next page using that row's create time as the
 * cursor.
 */
package com.lorberex.beyondteaching.activity.followers_followings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.BaseActivity;
import com.lorberex.beyondteaching.activity.followers_followings.adapter.FollowerAdapter;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomSnackBar;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.customview.GridSpacingItemDecoration;
import com.lorberex.beyondteaching.model.network.Data;
import com.lorberex.beyondteaching.model.network.NetworkResponse;
import com.lorberex.beyondteaching.model.profile.ProfileModelResponse;
import com.lorberex.beyondteaching.rxjava.MainBus;
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.AppConstants;
import com.lorberex.beyondteaching.utility.NetworkUtil;
import com.lorberex.beyondteaching.utility.Utils;
import com.lorberex.beyondteaching.utils.GoogleAnalyticsClass;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves both as the Retrofit callback for every list request it makes and as the adapter's
 * end-of-list listener, so first-page and later-page requests all come back through this one
 * instance.
 */
public class FollowersFollowingActivity extends BaseActivity implements retrofit2.Callback<NetworkResponse>, FollowerAdapter.FollowListener {


    @BindView(R.id.rv_follwers_list)
    RecyclerView rv_follwers_list;

    @BindView(R.id.ib_back_icon)
    ImageButton ib_back_icon;

    @BindView(R.id.txt_title)
    CustomTextView txt_title;

    private String user_id;

    @BindView(R.id.no_data_found)
    CustomTextView no_data_found;

    @BindView(R.id.ll_followers_following_root)
    LinearLayout ll_followers_following_root;

    /**
     * The same list instance is handed to the adapter, which appends to it, so it holds every page
     * loaded so far.
     */
    private List<Data> alistData;

    private FollowerAdapter followerAdapter;
    /**
     * Copy of the "Type" extra; scrollLastItem switches on it, and the adapter uses it to choose
     * follow or unfollow handling for button taps.
     */
    private String type;
    private ProfileModelResponse profileModelResponse;

    public GridLayoutManager gridLayoutManager;
    /**
     * The "name" extra, compared with "my_profile" ignoring case to choose the signed-in user's
     * endpoints over the ones that take user_id.
     */
    private String mProfile;
    /**
     * Set true by the first "200" reply and never set back to false, so once a page has loaded,
     * later replies go to the append branch instead of the no-results text.
     */
    boolean flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followers_list);
        ButterKnife.bind(this);
        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getApplicationContext(), "FollowersFollowingActivity");
        ib_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the profile model from the intent to MainBus subscribers before opening
                // the home screen's profile tab; the system back path in onBackPressed opens the
                // same tab but posts nothing.
                MainBus.getInstance().post(profileModelResponse);
                Intent intent = new Intent(FollowersFollowingActivity.this, HomeActivity.class);
                intent.putExtra(AppConstants.TYPE, "profile");
                startActivity(intent);
                finish();
            }
        });
        type = getIntent().getStringExtra("Type");
        user_id = getIntent().getStringExtra("id");
        mProfile = getIntent().getStringExtra("name");
        profileModelResponse = (ProfileModelResponse) getIntent().getSerializableExtra("model");
        // The first page is requested with AppConstants.CREATE_AT as its cursor; a "Type" other
        // than these two leaves the title unset and sends no request.
        switch (getIntent().getStringExtra("Type")) {
            case "Followers":
                txt_title.setText("FOLLOWERS");
                showFollowers(AppConstants.CREATE_AT);
                break;
            case "Followings":
                txt_title.setText("FOLLOWINGS");
                showFollowings(AppConstants.CREATE_AT);
                break;
        }
        alistData = new ArrayList<>();
        followerAdapter = new FollowerAdapter(this, alistData, this, type, profileModelResponse);
        rv_follwers_list.setNestedScrollingEnabled(false);
        // Two columns; the spacing decoration below is given the same span count of 2.
        gridLayoutManager = new GridLayoutManager(this, 2);
        rv_follwers_list.setLayoutManager(gridLayoutManager);
        rv_follwers_list.setItemAnimator(new DefaultItemAnimator());
        rv_follwers_list.addItemDecoration(new GridSpacingItemDecoration(2, 5, false));
        rv_follwers_list.setAdapter(followerAdapter);
    }

    /**
     * Requests one page of followings positioned by the created_at cursor. Every call carries the
     * signed-in user's id, the stored device token (an empty string when none is stored) and the
     * device constants; only the other-user call also sends user_id. With no network it shows a
     * snackbar and sends nothing, and the next attempt only comes from another last-row bind.
     */
    private void showFollowings(String created_at) {
        if (NetworkUtil.checkNetworkStatus(FollowersFollowingActivity.this)) {
            if (mProfile.equalsIgnoreCase("my_profile")) {
                RetrofitHelper.getInstance().callMyFollowings(this, Prefs.getUserInfo(this, "USERINFO", null).getId(),
                        Prefs.getString(FollowersFollowingActivity.this, AppConstants.DEVICE_TOKEN, ""),
                        AppConstants.DEVICE_ID, AppConstants.DEVICE_TYPE, created_at);
            } else {
                RetrofitHelper.getInstance().callUserFollowings(this, Prefs.getUserInfo(this, "USERINFO", null).getId(),
                        Prefs.getString(FollowersFollowingActivity.this, AppConstants.DEVICE_TOKEN, ""),
                        AppConstants.DEVICE_ID, AppConstants.DEVICE_TYPE, user_id, created_at);
            }
        } else {
            CustomSnackBar.getCustomSnackBar().showErrorMessage(FollowersFollowingActivity.this, ll_followers_following_root, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
        }
    }

    /**
     * Mirrors showFollowings for followers, choosing between the signed-in user's endpoint and the
     * one that takes user_id in the same way.
     */
    private void showFollowers(String created_at) {
        if (NetworkUtil.checkNetworkStatus(FollowersFollowingActivity.this)) {
            if (mProfile.equalsIgnoreCase("my_profile")) {
                RetrofitHelper.getInstance().callMyFollowers(this, Prefs.getUserInfo(this, "USERINFO", null).getId(),
                        Prefs.getString(FollowersFollowingActivity.this, AppConstants.DEVICE_TOKEN, ""),
                        AppConstants.DEVICE_ID, AppConstants.DEVICE_TYPE, created_at);
            } else {
                RetrofitHelper.getInstance().callUserFollowers(this, Prefs.getUserInfo(this, "USERINFO", null).getId(),
                        Prefs.getString(FollowersFollowingActivity.this, AppConstants.DEVICE_TOKEN, ""),
                        AppConstants.DEVICE_ID, AppConstants.DEVICE_TYPE, user_id, created_at);
            }
        } else {
            CustomSnackBar.getCustomSnackBar().showErrorMessage(FollowersFollowingActivity.this, ll_followers_following_root, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
        }
    }

    @Override
    public void onFailure(Call<NetworkResponse> call, Throwable e) {

    }

    @Override
    public void onResponse(Call<NetworkResponse> call, Response<NetworkResponse> response) {
        try {
            // A reply with no body throws here, and the catch below swallows it, leaving the
            // screen unchanged.
            switch (response.body().getResponseCode()) {
                case "200":
                    flag = true;
                    break;

                // A "402" keeps flag as it was: before any success it stays false and the
                // no-results text shows; after a success it stays true and the reply's data goes
                // to the adapter.
                case "402":
                    if (!flag) {
                        flag = false;
                    }
                    break;

                case "403":
                    // Token errors are handed to Utils.errorToken, and the list and the no-results
                    // text are left alone.
                    Utils.errorToken(this, response.body().getMessage());
                    return;
            }
            if (flag) {
                // updateUserList ignores an empty page, so a final page with no rows leaves the
                // grid as it is.
                followerAdapter.updateUserList(response.body().getData());
            } else {
                // The message depends on whose list and which list, with the type read again from
                // the "Type" extra; for example my_profile with Followers shows
                // my_followers_no_results.
                if (mProfile.equalsIgnoreCase("my_profile")) {
                    if (getIntent().getStringExtra("Type").equalsIgnoreCase("Followers")) {
                        no_data_found.setText(getResources().getString(R.string.my_followers_no_results));
                        no_data_found.setVisibility(View.VISIBLE);
                    } else {
                        no_data_found.setText(getResources().getString(R.string.my_followings_no_results));
                        no_data_found.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (getIntent().getStringExtra("Type").equalsIgnoreCase("Followers")) {
                        no_data_found.setText(getResources().getString(R.string.user_followers_no_results));
                        no_data_found.setVisibility(View.VISIBLE);
                    } else {
                        no_data_found.setText(getResources().getString(R.string.user_followings_no_results));
                        no_data_found.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (NullPointerException npe) {

        }
    }

    @Override
    public void scrollLastItem(int position, Data data) {
        // Every page after the first is requested here, using the create time of the last loaded
        // row as the cursor for the next call.
        switch (type) {
            case "Followers":
                showFollowers(data.getCreate_at());
                break;
            case "Followings":
                showFollowings(data.getCreate_at());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Opens the home screen's profile tab, then the default back handling finishes this
        // activity.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra(AppConstants.TYPE, "profile");
        startActivity(intent);
        super.onBackPressed();
    }
}
