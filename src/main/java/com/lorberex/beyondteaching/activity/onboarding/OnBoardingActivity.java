/*
 * Runs the onboarding screen: a three-page pager of intro pages with a row of bullet dots that
 * enlarges the selected page's dot, links to the sign-in and sign-up screens, and Facebook and
 * Google social login. Both social paths collect the profile, mark the login as social, show a
 * progress dialog and call the social login service with this activity as the Retrofit callback.
 * onResponse then stores the returned user, sets the logged-in flag and opens HomeActivity, while
 * onFailure only closes the dialog. onCreate also saves the Firebase device token, which the login
 * calls read back from Prefs.
 */
package com.lorberex.beyondteaching.activity.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.BaseActivity;
import com.lorberex.beyondteaching.activity.authentication.SignInActivity;
import com.lorberex.beyondteaching.activity.authentication.SignupActivity;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomSnackBar;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.customview.DialogHelper;
import com.lorberex.beyondteaching.model.authentication.UserResponse;
import com.lorberex.beyondteaching.social_login.FacebookAndroid;
import com.lorberex.beyondteaching.social_login.FacebookListener;
import com.lorberex.beyondteaching.social_login.GoogleLoginHelper;
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.AppConstants;
import com.lorberex.beyondteaching.utility.NetworkUtil;
import com.lorberex.beyondteaching.utils.GoogleAnalyticsClass;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnBoardingActivity extends BaseActivity implements
        FacebookListener, GoogleLoginHelper.GoogleLoginListener,
        Callback<UserResponse> {
    private static final String TAG = "OnBoardingActivity";

    /**
     * The adapter reports this as its page count. It has to match the three drawables in
     * OngoingFragment.mRes and the three cases in onCreateView, which are indexed by page
     * position.
     */
    private final int NUM_PAGES = 3;
    @BindView(R.id.ll_dotview)
    LinearLayout mLineardotview;
    @BindView(R.id.txt_signin)
    TextView txt_signin;
    @BindView(R.id.btn_join_now)
    TextView btn_join_now;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Holds one bullet per page. addDotImage creates them and selectImageDot restyles them, and
     * both index by page position.
     */
    private TextView[] dots;
    private int dotscount;
    private OngoingAdapter ongoingAdapter;
    private FacebookAndroid fb;
    @BindView(R.id.googleSignIn)
    CustomButtonView googleSignIn;

    /*google login -- start*/
    private GoogleLoginHelper mGoogleLoginHelper;
    private static final int RC_SIGN_IN = 7;

    @BindView(R.id.rl_onboarding_root)
    RelativeLayout rl_onboarding_root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        // Binding must follow setContentView, because every @BindView field used below stays null
        // until then.
        ButterKnife.bind(this);
        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getApplicationContext(),
                TAG);

        ongoingAdapter = new OngoingAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(ongoingAdapter);

        mGoogleLoginHelper = new GoogleLoginHelper(this);
        mGoogleLoginHelper.initGoogleLogin();
        // The adapter has to exist before this line, since the dot array is sized from its count.
        dotscount = ongoingAdapter.getCount();

        dots = new TextView[dotscount];
        // The listener is attached before addDotImage fills the array, which is fine because no
        // page can be selected while onCreate is still running.
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                selectImageDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Builds the dots with the first dot enlarged, which matches the pager's starting page 0.
        addDotImage();

        txt_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OnBoardingActivity.this, SignInActivity.class);
                startActivity(intent);

            }
        });

        btn_join_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OnBoardingActivity.this, SignupActivity.class);
                startActivity(intent);
            }
        });

        /*Store the current Firebase device token*/
        String deviceToken = "";
        // Only a non-empty token is saved, so an earlier saved token stays in place when none is
        // ready yet. A NullPointerException from the Firebase lookup is swallowed so onCreate
        // carries on.
        try {
            deviceToken = FirebaseInstanceId.getInstance().getToken();
            if (!TextUtils.isEmpty(deviceToken)) {
                Prefs.saveString(this, AppConstants.DEVICE_TOKEN, deviceToken);
            }

        } catch (NullPointerException e) {

        }
    }

    /**
     * Creates one bullet TextView per page and adds it to the dot row with 8-pixel side margins.
     * Index 0 gets text size 45 and the others 35, so the first page starts highlighted. Each call
     * appends a further set of bullets to the row.
     */
    public void addDotImage() {
        for (int i = 0; i < dotscount; i++) {

            dots[i] = new TextView(this);
            if (i == 0) {
                dots[i].setText(Html.fromHtml("&#8226;"));
                dots[i].setTextSize(45);
                dots[i].setTextColor(getResources().getColor(R.color.colorWhite));
            } else {
                dots[i].setText(Html.fromHtml("&#8226;"));
                dots[i].setTextSize(35);
                dots[i].setTextColor(getResources().getColor(R.color.colorWhite));
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);
            mLineardotview.addView(dots[i], params);
        }
    }

    /*
     * show and hide dots
     * */
    public void selectImageDot(int position) {
        // Resets every dot to size 35, then enlarges only the selected one to 45. All dots share
        // the same white colour, so size alone marks the current page. For example, selecting page
        // 2 leaves dots 0 and 1 at 35 and sets dot 2 to 45.
        for (int i = 0; i < dotscount; i++) {

            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(getResources().getColor(R.color.colorWhite));
        }

        dots[position].setText(Html.fromHtml("&#8226;"));
        dots[position].setTextSize(45);
        dots[position].setTextColor(getResources().getColor(R.color.colorWhite));


    }

    /**
     * Each tap creates a new FacebookAndroid helper and stores it in fb, so onActivityResult
     * forwards the Facebook result to the most recent helper.
     */
    public void onClickFacebook(View v) {
        fb = new FacebookAndroid(OnBoardingActivity.this);
        fb.setOnFacebookListener(OnBoardingActivity.this);
        fb.onClickfbLogin();
    }


    @Override
    public void onFacebookSuccess(LoginResult result) {
        final LoginResult loginResult = result;
        // Requests the logged-in user's profile. The callback runs later, after executeAsync, and
        // it reads only the fields requested below.
        GraphRequest request = GraphRequest.newMeRequest(result.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject user, GraphResponse graphResponse) {
                        try {
                            // optString returns an empty string for any field the user did not
                            // share, so missing values reach the login call as empty strings
                            // rather than null.
                            JSONObject fbRes = new JSONObject(user.toString());
                            String fb_id = fbRes.optString("id");
                            String F_name = fbRes.optString("first_name");
                            String L_name = fbRes.optString("last_name");
                            String full_name = fbRes.optString("name");
                            String email = fbRes.optString("email");
                            String username = fbRes.optString("email");
                            String oauth_token = loginResult.getAccessToken().toString();
                            // The picture address is built from the Facebook id instead of being
                            // fetched.
                            String user_image = "https://graph.facebook.com/" + fb_id + "/picture?type=large";

                            // An account with no email sets the FB_WITHOUT_EMAIL flag, but login
                            // still goes ahead with the empty email.
                            if (email.equals("")) {
                                Prefs.saveBoolean(OnBoardingActivity.this, AppConstants.FB_WITHOUT_EMAIL, true);
                            }

                            // The social flag and progress dialog are set only when the network is
                            // up. Offline, a snackbar error shows on the root layout and no
                            // request is sent.
                            if (NetworkUtil.checkNetworkStatus(OnBoardingActivity.this)) {
                                DialogHelper.getInstance().dialogShow(OnBoardingActivity.this);
                                Prefs.saveBoolean(OnBoardingActivity.this, AppConstants.isSocialLogIn, true);

                                // The result arrives in this activity's onResponse or onFailure.
                                // The device token passed is whatever onCreate saved, or an empty
                                // string if nothing was saved.
                                RetrofitHelper.getInstance().callSocialLoginService(
                                        OnBoardingActivity.this, email, full_name, user_image, "", fb_id,
                                        Prefs.getString(OnBoardingActivity.this, AppConstants.DEVICE_TOKEN, ""),
                                        AppConstants.DEVICE_ID, AppConstants.DEVICE_TYPE, AppConstants.SOURCE_MEDIA,
                                        AppConstants.OAUTH_PROVIDER_FB);

                            } else {
                                CustomSnackBar.getCustomSnackBar().showErrorMessage(OnBoardingActivity.this, rl_onboarding_root,
                                        getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
                            }


                        } catch (Exception ex) {

                        }

                    }
                });
                /*Request parameters*/
        Bundle parameters = new Bundle();
        // Limits the response to the five fields the callback reads.
        parameters.putString("fields", "id, name, first_name, last_name, email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onFacebookCancel() {

    }

    @Override
    public void onFacebookError(FacebookException exception) {
    }

    /*View Pager class*/
    public static class OngoingFragment extends Fragment {
        @BindView(R.id.imgViewpager)
        ImageView mImgviewpager;
        @BindView(R.id.txtTitle)
        CustomTextView mTxtTitle;
        @BindView(R.id.txtDesc)
        CustomTextView mTxtDesc;

        /**
         * Drawables indexed by page position 0 to 2, in the same order as the news, jobs and
         * network cases in onCreateView.
         */
        int[] mRes = new int[]{R.drawable.ic_news_walkthrough, R.drawable.ic_jobs_walkthrough, R.drawable.ic_network_walkthrough};
        private int str_pos;
        private Unbinder unbinder;

        /**
         * The position travels as a string argument, so it is kept if the fragment is recreated.
         * onCreate parses it back with Integer.valueOf, so pos must be a decimal integer.
         */
        public static OngoingFragment getInstance(String pos) {
            OngoingFragment onboardingFragment = new OngoingFragment();
            Bundle args = new Bundle();
            args.putString("onboarding", pos);
            onboardingFragment.setArguments(args);
            return onboardingFragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            str_pos = Integer.valueOf(getArguments().getString("onboarding"));
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.fragment_onboarding, container, false);

            // Binding has to come before the setText calls, because the fields are null until
            // bound.
            unbinder = ButterKnife.bind(this, v);
            // Positions 0, 1 and 2 choose the news, jobs and network texts. Any other value
            // matches no case and leaves the layout's own text.
            switch (str_pos) {
                case 0:
                    mTxtTitle.setText(getResources().getString(R.string.news));
                    mTxtDesc.setText(getResources().getString(R.string.news_punchy_lines));
                    break;
                case 1:
                    mTxtTitle.setText(getResources().getString(R.string.jobs));
                    mTxtDesc.setText(getResources().getString(R.string.jobs_punchy_lines));
                    break;
                case 2:
                    mTxtTitle.setText(getResources().getString(R.string.network));
                    mTxtDesc.setText(getResources().getString(R.string.network_punchy_lines));
                    break;

            }

            mImgviewpager.setImageResource(mRes[str_pos]);

            return v;
        }
    }

    /*View Pager Adapter class*/
    private class OngoingAdapter extends FragmentPagerAdapter {
        public OngoingAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter keeps the fragments it creates in the fragment manager, so getItem
         * runs only when a page's fragment does not already exist.
         */
        @Override
        public Fragment getItem(int position) {
            // For example, page 1 becomes "1", and that fragment shows the jobs texts and the
            // second drawable.
            return OngoingFragment.getInstance(String.valueOf(position));
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Facebook result is forwarded only when the result is OK. Every result is also handed
        // to the Google helper, whatever its request code.
        super.onActivityResult(requestCode, resultCode, data);
        // 64206 is the Facebook SDK login request code
        if (resultCode == RESULT_OK && requestCode == 64206) {
            fb.onActivityFaceBookResult(requestCode, resultCode, data);
        }

        mGoogleLoginHelper.onActivityGoogleResult(requestCode, resultCode, data);

    }

    @OnClick(R.id.googleSignIn)
    public void signIn(View view) {
        // Registers this activity as the listener before starting the Google flow, so the helper
        // can report to successGoogleLogin or failureGoogleLogin.
        mGoogleLoginHelper.setGoogleListener(this);
        mGoogleLoginHelper.onClickGoogleSigin();
    }


    @Override
    public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {

        // Closes the dialog, saves the returned user data under USERINFO and sets ISLOGIN, then
        // opens HomeActivity through the BaseActivity helper. If the body is null, as Retrofit
        // gives for a non-success status, getData throws. The caught exception leaves the user on
        // this screen with the dialog already closed.
        try {
            DialogHelper.getInstance().dialogDismiss();
            Prefs.saveUserInfo(this, "USERINFO", response.body().getData());
            Prefs.saveBoolean(this, AppConstants.ISLOGIN, true);
            launchActivityWithFinishAffinity(HomeActivity.class);
        } catch (Exception e) {

        }
    }

    @Override
    public void onFailure(Call<UserResponse> call, Throwable t) {

        // A network or conversion failure only closes the progress dialog, and no message is
        // shown.
        try {
            DialogHelper.getInstance().dialogDismiss();
        } catch (Exception e1) {

        }

    }

    @Override
    public void successGoogleLogin(GoogleSignInAccount account) {
        // A null account does nothing. Any missing name or email stays null and is passed on as it
        // is.
        if (account != null) {

            String fullName = account.getDisplayName();
            String fName = account.getGivenName();
            String lName = account.getFamilyName();
            String usrName = account.getEmail();
            String email = account.getEmail();
            String gId = account.getId();
            String imageUrl = "";
            // The finally block runs the login whether or not reading the photo address threw, so
            // a missing photo only leaves imageUrl empty.
            try {
                if (account.getPhotoUrl() != null) {
                    imageUrl = account.getPhotoUrl().toString();
                }
            } catch (NullPointerException e) {
            } finally {
                // Unlike the Facebook path, the social flag is set before the network check, so it
                // is saved even when offline.
                Prefs.saveBoolean(OnBoardingActivity.this, AppConstants.isSocialLogIn, true);
                if (NetworkUtil.checkNetworkStatus(this)) {
                    DialogHelper.getInstance().dialogShow(OnBoardingActivity.this);
                    RetrofitHelper.getInstance().callSocialLoginService(
                            OnBoardingActivity.this, email, fullName, imageUrl, "", gId,
                            Prefs.getString(OnBoardingActivity.this, AppConstants.DEVICE_TOKEN, ""),
                            AppConstants.DEVICE_ID, AppConstants.DEVICE_TYPE, AppConstants.SOURCE_MEDIA,
                            AppConstants.OAUTH_PROVIDER_GOOGLE);
                } else {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(OnBoardingActivity.this, rl_onboarding_root,
                            getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
                }
            }
        }
    }

    @Override
    public void failureGoogleLogin() {



    }
}
