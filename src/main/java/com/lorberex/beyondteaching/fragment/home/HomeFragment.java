/*
 * Shows a paged news feed in a RecyclerView and, above it, a ViewPager of profile-completion
 * prompts with a row of dot indicators. Once the activity is created, it requests both the prompt
 * data and the first feed page. The fragment is itself the feed's Retrofit callback. When
 * scrollLastItem is invoked through the ItemListener handed to the adapter, it requests the next
 * page, keyed by that item's create_at value. A bus subscription made in onCreate replaces one
 * feed item whenever a Datum is published. The shimmer placeholder runs from onResume until a
 * response or failure hides it.
 */
package com.lorberex.beyondteaching.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomSnackBar;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;
import com.lorberex.beyondteaching.fragment.BaseFragment;
import com.lorberex.beyondteaching.fragment.home.adapter.HomeNewsAdapter;
import com.lorberex.beyondteaching.fragment.home.user_profile_scroller.UserProfileScrollerAdapter;
import com.lorberex.beyondteaching.fragment.home.user_profile_scroller.UserScrollerModel;
import com.lorberex.beyondteaching.listener.ItemListener;
import com.lorberex.beyondteaching.model.home.Datum;
import com.lorberex.beyondteaching.model.home.HomeResponse;
import com.lorberex.beyondteaching.model.home_profile_scroller.UserScrollerResponse;
import com.lorberex.beyondteaching.rxjava.MainBus;
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.AppConstants;
import com.lorberex.beyondteaching.utility.NetworkUtil;
import com.lorberex.beyondteaching.utility.Utils;
import com.lorberex.beyondteaching.utils.GoogleAnalyticsClass;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Home news feed fragment
 */
public class HomeFragment extends BaseFragment implements Callback<HomeResponse>, ItemListener {

    /**
     * Returned by ButterKnife.bind in onCreateView; its unbind would null all seven view fields
     * below.
     */
    private Unbinder unbinder;
    /**
     * Set in onAttach by casting the context, so the host must be a HomeActivity or attaching
     * throws ClassCastException.
     */
    HomeActivity homeActivity;
    @BindView(R.id.recyclerview_home)
    RecyclerView mRecyclerViewHome;
    @BindView(R.id.ll_dot)
    LinearLayout ll_dot;
    @BindView(R.id.rl_viewpager)
    RelativeLayout rl_viewpager;
    @BindView(R.id.nested_scrolling)
    TouchDetectableScrollView nested_scrolling;
    @BindView(R.id.view_pager)
    ViewPager mViewpager;
    @BindView(R.id.get_started_steps)
    CustomTextView get_started_steps;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mShimmerViewContainer;
    /**
     * Sized and filled in the prompt callback; addDotImage and selectImageDot both loop up to
     * dotscount, so the two must stay in step.
     */
    private TextView[] dots;
    private int dotscount;
    /**
     * Starts empty and is handed to HomeNewsAdapter in onViewCreated; feed pages then reach the
     * adapter through updateHomedata.
     */
    private List<Datum> alistHome;
    private LinearLayoutManager mLinearlayoutmanager;
    private UserProfileScrollerAdapter userProfileScrollerAdapter;
    private HomeNewsAdapter homeNewsAdapter;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a fresh fragment each call with no arguments set.
     */
    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        homeActivity = (HomeActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records a screen event named "HomeFragment" on each creation.
        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getActivity().getApplicationContext(), "HomeFragment");
        // Events are produced on a new thread but observed on the main thread, so onNext may touch
        // the adapter; the subscription lasts until onDestroy unsubscribes it.
        MainBus.getInstance().getBusObservable().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(mainBusSubscriber);
    }

    //Replace the changed item in the news feed
    private Subscriber<? super Object> mainBusSubscriber = new Subscriber<Object>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Object o) {
            // Any other event type is ignored.
            if (o instanceof Datum) {
                Datum lHome = (Datum) o;
                // The slot comes from the static HomeNewsAdapter.mData_pos, so the replaced
                // position is whatever the adapter last recorded there; homeNewsAdapter must
                // already exist, which holds only after onViewCreated.
                homeNewsAdapter.alistHome.set(HomeNewsAdapter.mData_pos, lHome);
                homeNewsAdapter.notifyItemChanged(HomeNewsAdapter.mData_pos);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_news, container, false);
        // Must run before onViewCreated, which uses the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With nested scrolling off, the list scrolls as part of the enclosing
        // TouchDetectableScrollView instead of on its own.
        mRecyclerViewHome.setNestedScrollingEnabled(false);
        alistHome = new ArrayList<>();
        mLinearlayoutmanager = new LinearLayoutManager(getActivity());     // for vertical view
        // Passing this as the ItemListener is what routes scrollLastItem calls back to callApi.
        homeNewsAdapter = new HomeNewsAdapter(getActivity(), alistHome, this, nested_scrolling);
        mRecyclerViewHome.setLayoutManager(mLinearlayoutmanager);
        mRecyclerViewHome.setAdapter(homeNewsAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both requests start together; whichever callback finishes first hides the shimmer.
        callUserScrollerApi();
        // AppConstants.CREATE_AT serves as the cursor for the first page.
        callApi(AppConstants.CREATE_AT);
        ((HomeActivity) getActivity()).tabSelectedFragment("HomeFragment");
    }

    private void callUserScrollerApi() {
        // Requires a stored "USERINFO" user, since getId is called on it directly. When offline,
        // no request is made and the shimmer keeps running.
        if (NetworkUtil.checkNetworkStatus(getActivity())) {
            RetrofitHelper.getInstance().callUserScroller(userScrollerResponseCallback, Prefs.getUserInfo(getActivity(), "USERINFO", null).getId(), AppConstants.DEVICE_ID, Prefs.getString(getActivity(), AppConstants.DEVICE_TOKEN, ""), AppConstants.DEVICE_TYPE);
        } else {
            CustomSnackBar.getCustomSnackBar().showErrorMessage(getActivity(), nested_scrolling, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
        }
    }

    /**
     * Builds one prompt per profile section whose count is 0. For example, about = 0 and image = 0
     * with the other two non-zero gives two pages, two dots and a step count of 2.
     */
    Callback<UserScrollerResponse> userScrollerResponseCallback = new Callback<UserScrollerResponse>() {
        @Override
        public void onResponse(Call<UserScrollerResponse> call, Response<UserScrollerResponse> response) {
            // An HTTP error (no body) or a 403 returns before the shimmer code at the end. In that
            // case only the feed callback hides it.
            if (response.body() == null) return;
            // Codes other than "403" and "200" skip both branches and fall through to hiding the
            // shimmer.
            switch (response.body().getResponseCode()) {
                case "403":
                    // The server's message is passed on to Utils.errorToken.
                    Utils.errorToken(getActivity(), response.body().getMessage());
                    return;
                case "200":

                    List<UserScrollerModel> userScrollerModelList = new ArrayList<>();
                    // Becomes true if any section is missing; when all four are non-zero, the
                    // whole prompt area is hidden instead.
                    boolean setData = false;

                    // On "200", getData is assumed to be non-null.
                    if (response.body().getData().getAbout() == 0) {
                        setData = true;
                        UserScrollerModel userScrollerModel = new UserScrollerModel();
                        userScrollerModel.setItem_tell(getResources().getString(R.string.add_about));
                        userScrollerModel.setItem_add("Add something about yourself, so that people find you for job openings.");
                        userScrollerModel.setBtn_add("Add About");
                        userScrollerModelList.add(userScrollerModel);
                    }
                    if (response.body().getData().getExperience() == 0) {
                        setData = true;
                        UserScrollerModel userScrollerModel = new UserScrollerModel();
                        userScrollerModel.setItem_tell(getResources().getString(R.string.add_experience));
                        userScrollerModel.setItem_add("Add your experience, so that people can sort you through your skills.");
                        userScrollerModel.setBtn_add("Add Your Experience");
                        userScrollerModelList.add(userScrollerModel);
                    }
                    if (response.body().getData().getEducation() == 0) {
                        setData = true;
                        UserScrollerModel userScrollerModel = new UserScrollerModel();
                        userScrollerModel.setItem_tell(getResources().getString(R.string.add_education));
                        userScrollerModel.setItem_add("Add your education so that people can check your qualifications");
                        userScrollerModel.setBtn_add("Add Your Education");
                        userScrollerModelList.add(userScrollerModel);
                    }
                    if (response.body().getData().getImage() == 0) {
                        setData = true;
                        UserScrollerModel userScrollerModel = new UserScrollerModel();
                        userScrollerModel.setItem_tell(getResources().getString(R.string.add_photo));
                        userScrollerModel.setItem_add("Add your image to show who you are");
                        userScrollerModel.setBtn_add("Add Image");
                        userScrollerModelList.add(userScrollerModel);
                    }



                    if (setData) {
                        userProfileScrollerAdapter = new UserProfileScrollerAdapter(getChildFragmentManager(), userScrollerModelList);
                        mViewpager.setAdapter(userProfileScrollerAdapter);

                        // The dot count comes from the adapter's getCount, so it matches the
                        // number of pages.
                        dotscount = userProfileScrollerAdapter.getCount();
                        dots = new TextView[dotscount];
                        // Fills dots and appends them to ll_dot, with the first dot highlighted to
                        // match page 0.
                        addDotImage();

                        // With two prompts this reads the get-started text, then " 2 ", then the
                        // steps text.
                        get_started_steps.setText( getResources().getString(R.string.get_started_on_beyond_teaching_in)+" "+ userProfileScrollerAdapter.getCount() + " " + getResources().getString(R.string.steps));

                        // Only page selection is acted on: it recolors the dots.
                        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                                selectImageDot(position);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                            }
                        });
                    } else {
                        // Hides the count text, the pager and its container together.
                        get_started_steps.setVisibility(View.GONE);
                        mViewpager.setVisibility(View.GONE);
                        rl_viewpager.setVisibility(View.GONE);
                    }
                    break;
            }
            mShimmerViewContainer.stopShimmerAnimation();
            mShimmerViewContainer.setVisibility(View.GONE);
        }

        // A network failure leaves the prompt area and the shimmer as they are; the feed callback
        // still hides the shimmer.
        @Override
        public void onFailure(Call<UserScrollerResponse> call, Throwable t) {

        }
    };

    @Override
    public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
        // A null body, or a null response code in the switch, throws NullPointerException, which
        // is caught below, so the shimmer still stops.
        try {
            HomeResponse lModelResponse = response.body();
            String error_response_string = lModelResponse.getResponseCode();
            switch (error_response_string) {
                case "200":
                    // Hands this page's list to the adapter.
                    homeNewsAdapter.updateHomedata(lModelResponse.getData());
                    break;
                case "403":
                    Utils.errorToken(getActivity(), lModelResponse.getMessage());
                    break;
                // "402" does nothing, just like an unknown code.
                case "402":
                    break;
            }

        } catch (NullPointerException e) {

        }
        mShimmerViewContainer.stopShimmerAnimation();
        mShimmerViewContainer.setVisibility(View.GONE);
    }


    /**
     * create_at is the paging cursor: AppConstants.CREATE_AT for the first page, then the last
     * item's create_at. The stored user is read twice, once for the token and once for the id.
     */
    public void callApi(String create_at) {
        if (NetworkUtil.checkNetworkStatus(getActivity())) {
            RetrofitHelper.getInstance().callHomeService(this, Prefs.getUserInfo(getActivity(), "USERINFO", null).getToken_security(), create_at, Prefs.getUserInfo(getActivity(), "USERINFO", null).getId());
        } else {
            CustomSnackBar.getCustomSnackBar().showErrorMessage(getActivity(), nested_scrolling, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
        }
    }

    @Override
    public void onFailure(Call<HomeResponse> call, Throwable t) {
        // On failure the shimmer is hidden with no message shown.
        mShimmerViewContainer.stopShimmerAnimation();
        mShimmerViewContainer.setVisibility(View.GONE);
    }


    @Override
    public void scrollLastItem(int position, Datum mData) {
        // Only mData is used; position is ignored.
        callApi(mData.getCreate_at());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops bus events from reaching the adapter once the fragment is destroyed.
        mainBusSubscriber.unsubscribe();
    }

    /**
     * Each dot is a TextView with the same entity text at size 35 and 8-pixel side margins; index
     * 0 gets colorStatusbarTheme and the rest get colorDarkgrey.
     */
    public void addDotImage() {
        for (int i = 0; i < dotscount; i++) {
            dots[i] = new TextView(getActivity());
            if (i == 0) {
                dots[i].setText(Html.fromHtml("&#8226;"));
                dots[i].setTextSize(35);
                dots[i].setTextColor(getResources().getColor(R.color.colorStatusbarTheme));
            } else {
                dots[i].setText(Html.fromHtml("&#8226;"));
                dots[i].setTextSize(35);
                dots[i].setTextColor(getResources().getColor(R.color.colorDarkgrey));
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);
            ll_dot.addView(dots[i], params);
        }
    }

    /**
     * Resets every dot to grey, then highlights index; the index comes from onPageSelected, so it
     * stays within 0 to dotscount - 1.
     */
    public void selectImageDot(int index) {
        for (int i = 0; i < dotscount; i++) {
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(getResources().getColor(R.color.colorDarkgrey));
        }
        dots[index].setText(Html.fromHtml("&#8226;"));
        dots[index].setTextSize(35);
        dots[index].setTextColor(getResources().getColor(R.color.colorStatusbarTheme));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the animation on every resume. Once a response has set the container GONE, it
        // stays hidden.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // The animation is stopped before super.onPause runs.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

}
