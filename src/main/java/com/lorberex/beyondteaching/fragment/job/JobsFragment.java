/*
 * Shows the job list under a pager of profile-completion cards, with a shimmer placeholder until
 * data arrives. Once the view exists it sends two requests. The job-list response feeds the
 * recycler adapter. The profile-status response builds one card for each missing profile part
 * (about, experience, education, image), or hides the pager when none is missing. When the adapter
 * reports that the last item was reached, the job request is sent again with that item's creation
 * time, so paging is keyed on timestamps. Both requests need a network connection and the user id
 * from the stored user info.
 */
package com.lorberex.beyondteaching.fragment.job;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomSnackBar;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;
import com.lorberex.beyondteaching.fragment.BaseFragment;
import com.lorberex.beyondteaching.fragment.home.user_profile_scroller.UserProfileScrollerAdapter;
import com.lorberex.beyondteaching.fragment.home.user_profile_scroller.UserScrollerModel;
import com.lorberex.beyondteaching.fragment.job.adapter.JobsAdapter;
import com.lorberex.beyondteaching.fragment.job.model.Datum;
import com.lorberex.beyondteaching.fragment.job.model.JobsResponse;
import com.lorberex.beyondteaching.model.home_profile_scroller.UserScrollerResponse;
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

/**
 * The fragment itself is the callback for job-list requests, and it is also the listener the
 * adapter uses to ask for the next page.
 */
public class JobsFragment extends BaseFragment implements Callback<JobsResponse>, JobsAdapter.ItemListener {

    private LinearLayoutManager mLinearlayoutmanager;

    private UserProfileScrollerAdapter userProfileScrollerAdapter;
    @BindView(R.id.view_pager)
    ViewPager mViewpager;

    @BindView(R.id.recyclerview_jobs)
    RecyclerView recyclerview_jobs;

    @BindView(R.id.nested_scrolling)
    TouchDetectableScrollView nested_scrolling;

    public JobsAdapter jobsAdapter;

    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mShimmerViewContainer;

    /**
     * Backing list handed to the adapter when it is created in onViewCreated.
     */
    private List<Datum> alistJobs;

    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getActivity().getApplicationContext(), "JobsFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        View view = inflater.inflate(R.layout.fragment_jobs, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The requests are sent first, but the adapter set up below must exist before the job
        // response arrives, because onResponse calls it.
        callApi(AppConstants.CREATE_AT);
        callUserScrollerApi();

        alistJobs = new ArrayList<>();

        mLinearlayoutmanager = new LinearLayoutManager(getActivity());

        jobsAdapter = new JobsAdapter(getActivity(), alistJobs, this);
        recyclerview_jobs.setLayoutManager(mLinearlayoutmanager);
        recyclerview_jobs.setAdapter(jobsAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast assumes HomeActivity hosts this fragment; the call marks the jobs tab as
        // selected.
        HomeActivity mactivty = (HomeActivity) getActivity();
        mactivty.tabSelectedFragment("JobsFragment");
    }

    @Override
    public void onResponse(Call<JobsResponse> call, Response<JobsResponse> response) {
        // Any exception in this block, such as one from a null body, is swallowed, so the shimmer
        // below is still hidden.
        try {
            // The response code is a string. "200" passes the data to the adapter, "403" passes
            // the message to the token-error handler, and any other code changes nothing.
            switch (response.body().getResponseCode()) {
                case "200":
                    jobsAdapter.updateJobsdata(response.body().getData());
                    break;
                case "403":
                    Utils.errorToken(getActivity(), response.body().getMessage());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }

        // This runs whatever the code was, so a job response always takes down the placeholder.
        mShimmerViewContainer.stopShimmerAnimation();
        mShimmerViewContainer.setVisibility(View.GONE);
    }

    /**
     * A failure does nothing here, so the shimmer stays up unless the profile-status response
     * hides it.
     */
    @Override
    public void onFailure(Call<JobsResponse> call, Throwable t) {

    }

    /**
     * create_at is the paging key: AppConstants.CREATE_AT for the first page, then the creation
     * time of the last job shown. With no connection nothing is sent, and a snackbar over the
     * scroll view says so.
     */
    public void callApi(String create_at) {
        if (NetworkUtil.checkNetworkStatus(getActivity()))
            RetrofitHelper.getInstance().callJobList(this,
                    Prefs.getUserInfo(getActivity(), "USERINFO", null).getId(),
                    AppConstants.DEVICE_ID, Prefs.getString(getActivity(), AppConstants.DEVICE_TOKEN, ""),
                    AppConstants.DEVICE_TYPE, create_at);
        else
            CustomSnackBar.getCustomSnackBar().showErrorMessage(getActivity(), nested_scrolling, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
    }

    @Override
    public void scrollLastItem(int position, Datum datum) {
        // Requests the page after this item by passing its creation time as the key.
        callApi(datum.getCreateAt());
    }


    /**
     * A separate field is needed because the fragment itself already implements Callback for the
     * job-list response type.
     */
    Callback<UserScrollerResponse> userScrollerResponseCallback = new Callback<UserScrollerResponse>() {
        @Override
        public void onResponse(Call<UserScrollerResponse> call, Response<UserScrollerResponse> response) {
            // A reply for a screen already left, or with no body or no data, changes nothing.
            if (getActivity() == null || response.body() == null || response.body().getData() == null) return;
            List<UserScrollerModel> userScrollerModelList = new ArrayList<>();
            boolean check = false;
            // Each part reported as 0 adds one card, always in the order about, experience,
            // education, image. For example, about 0, experience 1, education 0 and image 1 give
            // two cards: about, then education.
            if (response.body().getData().getAbout() == 0) {
                UserScrollerModel userScrollerModel = new UserScrollerModel();
                userScrollerModel.setItem_tell("Tell Your Professional Story");
                userScrollerModel.setItem_add("Add something about yourself, so that people find you for job openings.");
                userScrollerModel.setBtn_add("Add About");
                userScrollerModelList.add(userScrollerModel);

                check = true;
            }

            if (response.body().getData().getExperience() == 0) {
                UserScrollerModel userScrollerModel = new UserScrollerModel();
                userScrollerModel.setItem_tell("Tell Your Professional Story");
                userScrollerModel.setItem_add("Add your experience, so that people can sort you through your skills.");
                userScrollerModel.setBtn_add("Add Your Experience");
                userScrollerModelList.add(userScrollerModel);

                check = true;
            }

            if (response.body().getData().getEducation() == 0) {
                UserScrollerModel userScrollerModel = new UserScrollerModel();
                userScrollerModel.setItem_tell("Tell Your Professional Story");
                userScrollerModel.setItem_add("Add your education so that people can check your qualifications");
                userScrollerModel.setBtn_add("Add Your Education");
                userScrollerModelList.add(userScrollerModel);

                check = true;
            }

            if (response.body().getData().getImage() == 0) {
                UserScrollerModel userScrollerModel = new UserScrollerModel();
                userScrollerModel.setItem_tell("Tell Your Professional Story");
                userScrollerModel.setItem_add("Add your image to show who you are");
                userScrollerModel.setBtn_add("Add Image");
                userScrollerModelList.add(userScrollerModel);

                check = true;
            }


            // check is true exactly when at least one card was added. With no cards the pager is
            // hidden instead of getting an empty adapter. The pages are this fragment's children.
            if (check) {
                // Each response makes a new adapter, which replaces any earlier one on the pager.
                userProfileScrollerAdapter = new UserProfileScrollerAdapter(getChildFragmentManager(), userScrollerModelList);
                mViewpager.setAdapter(userProfileScrollerAdapter);
            } else
                mViewpager.setVisibility(View.GONE);

            // Both responses hide the shimmer (this one when it has data), so it disappears when the
            // first of the two arrives.
            mShimmerViewContainer.stopShimmerAnimation();
            mShimmerViewContainer.setVisibility(View.GONE);
        }

        // A failure leaves both the pager and the shimmer unchanged.
        @Override
        public void onFailure(Call<UserScrollerResponse> call, Throwable t) {
        }
    };

    /**
     * Sends the same user and device parameters as callApi, but with no paging key.
     */
    private void callUserScrollerApi() {
        if (NetworkUtil.checkNetworkStatus(getActivity()))
            RetrofitHelper.getInstance().callUserScroller(userScrollerResponseCallback,
                    Prefs.getUserInfo(getActivity(), "USERINFO", null).getId(),
                    AppConstants.DEVICE_ID, Prefs.getString(getActivity(), AppConstants.DEVICE_TOKEN, ""),
                    AppConstants.DEVICE_TYPE);
        else
            CustomSnackBar.getCustomSnackBar().showErrorMessage(getActivity(), nested_scrolling, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
    }


    @Override
    public void onResume() {
        super.onResume();
        // The animation restarts on every resume. Visibility is not changed here, so a container
        // that a response has already hidden stays hidden.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // The shimmer is stopped before the base pause so it does not keep animating while the
        // fragment is paused.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }
}
