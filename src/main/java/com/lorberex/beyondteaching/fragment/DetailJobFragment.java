/*
 * Shows one job's details and a list of other viewed jobs below it. onCreate takes the job id from
 * the fragment arguments and the job object from the host activity's intent. onCreateView sends
 * the detail request; its reply fills the job_* fields and the views, then calls callApi for the
 * first page of viewed jobs, whose replies come back to this fragment's onResponse. Later pages
 * are requested when the adapter reports its last item through scrollLastItem. The bookmark and
 * apply buttons and onActivityResult send requests built from the job_id that the detail reply
 * stored, and each is answered by its own callback field.
 */
package com.lorberex.beyondteaching.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.jobdetail.DetailJobActivity;
import com.lorberex.beyondteaching.activity.jobdetail.model.Data;
import com.lorberex.beyondteaching.activity.jobdetail.model.JobDetailResponse;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomSnackBar;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.customview.ReadMoreTextView;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;
import com.lorberex.beyondteaching.fragment.home.adapter.HomeRecommendedJobsAdapter;
import com.lorberex.beyondteaching.fragment.job.adapter.JobsViewedAdapter;
import com.lorberex.beyondteaching.fragment.job.model.Datum;
import com.lorberex.beyondteaching.fragment.job.model.JobsResponse;
import com.lorberex.beyondteaching.model.home.Job;
import com.lorberex.beyondteaching.model.likes.LikesResponse;
import com.lorberex.beyondteaching.rxjava.MainBus;
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.AppConstants;
import com.lorberex.beyondteaching.utility.NetworkUtil;
import com.lorberex.beyondteaching.utility.Utils;
import com.lorberex.beyondteaching.utils.GoogleAnalyticsClass;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the Retrofit callback for the viewed-jobs list and as the adapter's listener; the
 * detail, bookmark and apply replies go to separate callback fields instead.
 */
public class DetailJobFragment extends Fragment implements Callback<JobsResponse>, JobsViewedAdapter.ItemListener {

    @BindView(R.id.txt_title)
    CustomTextView txt_title;
    @BindView(R.id.ib_back_icon)
    ImageButton ib_back_icon;
    @BindView(R.id.imgProfilePic)
    CircleImageView img_profile;
    @BindView(R.id.btn_apply_job)
    CustomButtonView btn_apply_job;
    @BindView(R.id.btn_bookmark_job)
    CustomButtonView btn_bookmark_job;
    @BindView(R.id.tv_job_company)
    CustomTextView txt_job_company;
    @BindView(R.id.tv_job_location)
    CustomTextView txt_job_location;
    @BindView(R.id.tv_job_time_views)
    CustomTextView txt_job_time;
    @BindView(R.id.tv_job_title)
    CustomTextView txt_job_title;
    @BindView(R.id.tv_job_description)
    ReadMoreTextView txt_job_description;
    @BindView(R.id.rv_more_viewed_jobs)
    RecyclerView rv_more_viewed_jobs;
    @BindView(R.id.nested_scrolling)
    TouchDetectableScrollView nested_scrolling;
    @BindView(R.id.ll_fragment_detail_job)
    LinearLayout ll_fragment_detail_job;
    /**
     * Holds the ButterKnife binding created in onCreateView for the views above.
     */
    Unbinder unbinder;
    /**
     * Empty list handed to the adapter in onViewCreated; viewed-jobs replies reach the adapter
     * through updateJobsdata.
     */
    private List<Datum> alistJobs;
    private LinearLayoutManager mLinearlayoutmanager;
    private JobsViewedAdapter jobsViewedAdapter;
    /**
     * The "id" argument, used only as the job id of the detail request.
     */
    private String jobsid;
    /**
     * These stay null until the detail reply arrives. The bookmark, apply and viewed-jobs requests
     * read job_id, and callApi also reads job_title, so pressing a button earlier sends a null id.
     */
    String job_id = null, user_email = null, job_title = null, job_description = null, job_create = null;
    String job_company_name = null, job_address = null, job_image = null;
    /**
     * At most one of these two is set in onCreate, picked by the static recommended-job flag;
     * either may be null if the intent lacks job_detail.
     */
    private Job recommended_job;
    private Datum job;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getActivity().getApplicationContext(), "DetailJobFragment");
        // Requires arguments carrying "id"; without a Bundle this throws.
        jobsid = getArguments().getString("id");
        // The job the screen was opened from, as DetailJobActivity reads it; a bookmark reply
        // updates it and posts it.
        if (HomeRecommendedJobsAdapter.isRecommendedJob) {
            // The cast depends on the static flag in HomeRecommendedJobsAdapter, not on this
            // intent; a missing extra leaves the field null.
            recommended_job = (Job) getActivity().getIntent().getSerializableExtra("job_detail");
        } else {
            job = (Datum) getActivity().getIntent().getSerializableExtra("job_detail");
        }
        Log.d(">>>>>>>>>>>", "jobid**********: "+ jobsid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_job, container, false);
        unbinder = ButterKnife.bind(this, view);
        View headerView = view.findViewById(R.id.job_photo_header);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // add elevation via code only for API level 21+
            headerView.setTranslationZ(6f);
            // force the view to be redrawn
            headerView.invalidate();
        }
        txt_title.setText("JOBS");
        // The detail request is sent once per view creation, with the stored user's id and device
        // token; offline, only a toast is shown and the screen stays unfilled.
        if (NetworkUtil.checkNetworkStatus(getActivity())) {
            RetrofitHelper.getInstance().callJobsDetail(callbackJobDetailResponse, Prefs.getUserInfo(getActivity(), "USERINFO", "").getId(), jobsid, Prefs.getString(getActivity(),
                    AppConstants.DEVICE_TOKEN, ""), AppConstants.DEVICE_ID, AppConstants.DEVICE_TYPE);
        } else {
            Toast.makeText(getActivity(), "Please check your network connection", Toast.LENGTH_SHORT).show();
        }
        // Back goes through the host's onBackPressed, so the host must be a DetailJobActivity.
        ib_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DetailJobActivity) getActivity()).onBackPressed();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Nested scrolling is turned off so the list moves with the outer
        // TouchDetectableScrollView, which is also handed to the adapter.
        rv_more_viewed_jobs.setNestedScrollingEnabled(false);
        btn_bookmark_job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server toggles the bookmark; the new state arrives in saveJobCallback, which
                // relabels the button.
                if (NetworkUtil.checkNetworkStatus(getActivity())) {
                    RetrofitHelper.getInstance().callSaveJob(saveJobCallback, Prefs.getUserInfo(getActivity(), "USERINFO", null).getId(), job_id, AppConstants.DEVICE_ID, Prefs.getString(getActivity(),
                            AppConstants.DEVICE_TOKEN, ""), AppConstants.DEVICE_TYPE);
                } else {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(getActivity(), ll_fragment_detail_job, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
                }
            }
        });
        btn_apply_job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.checkNetworkStatus(getActivity())) {
                    // Only starts the apply flow with the poster's email and job title; the apply
                    // request itself is sent from onActivityResult.
                    Utils.userApplyJob((DetailJobActivity) getActivity(), user_email, job_title);
                } else {
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(getActivity(), ll_fragment_detail_job, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
                }

            }
        });
        alistJobs = new ArrayList<>();
        mLinearlayoutmanager = new LinearLayoutManager(getActivity());
        // Built over the still-empty list; the first rows arrive after the detail reply calls
        // callApi.
        jobsViewedAdapter = new JobsViewedAdapter(getActivity(), alistJobs, this, nested_scrolling);
        rv_more_viewed_jobs.setLayoutManager(mLinearlayoutmanager);
        rv_more_viewed_jobs.setAdapter(jobsViewedAdapter);
    }

    /**
     * Flag 0 means the job is now not bookmarked; the button then shows the action the next tap
     * will take. A reply other than "200" (e.g. before the job has loaded) changes nothing.
     */
    Callback<LikesResponse> saveJobCallback = new Callback<LikesResponse>() {
        @Override
        public void onResponse(Call<LikesResponse> call, Response<LikesResponse> response) {
            try {
                if (!"200".equals(response.body().getResponseCode())) return;
                if (response.body().getFlag() == 0) {
                    btn_bookmark_job.setText("BOOKMARK");
                    // Updates whichever job the screen was opened from (none when opened by id
                    // alone), then posts both objects so other screens can refresh. A nonzero flag
                    // updates neither.
                    if (recommended_job != null) {
                        recommended_job.setIsBookmarked(response.body().getFlag());
                    }else if (job != null) {
                        job.setIsBookmarked(response.body().getFlag());
                    }
                    MainBus.getInstance().post(job);
                    MainBus.getInstance().post(recommended_job);
                    // The snackbar names the change just made, the opposite of the label the
                    // button now shows.
                    CustomSnackBar.getCustomSnackBar().showSuccessMessage(getActivity(), ll_fragment_detail_job, "UNBOOKMARK");
                } else {
                    btn_bookmark_job.setText("UNBOOKMARK");
                    CustomSnackBar.getCustomSnackBar().showSuccessMessage(getActivity(), ll_fragment_detail_job, "BOOKMARK");
                }
            } catch (NullPointerException ex) {

            }
        }

        // A failed request changes nothing on screen.
        @Override
        public void onFailure(Call<LikesResponse> call, Throwable t) {
        }
    };
    /**
     * Handles the reply to the apply request sent from onActivityResult. "403" ends the session
     * via Utils.errorToken, "402", unknown codes and a missing body are ignored, and a "200" with
     * a nonzero flag marks the job applied and disables the button so it cannot be used again.
     */
    Callback<LikesResponse> applyJobCallback = new Callback<LikesResponse>() {
        @Override
        public void onResponse(Call<LikesResponse> call, Response<LikesResponse> response) {
            try {
                switch (response.body().getResponseCode()) {
                    case "402":
                        break;
                    case "403":
                        Utils.errorToken(getActivity(), response.body().getMessage());
                        break;
                    case "200":
                        if (response.body().getFlag() == 0) {
                            btn_apply_job.setText("APPLY");
                        } else {
                            btn_apply_job.setText("APPLIED");
                            btn_apply_job.setEnabled(false);
                        }
                        break;
                }
            } catch (NullPointerException ex) {

            }
        }

        @Override
        public void onFailure(Call<LikesResponse> call, Throwable t) {

        }
    };

    /**
     * Requests one page of viewed jobs for the current job; lastid is the paging cursor,
     * AppConstants.CREATE_AT for the first page and the last shown item's createAt after that. The
     * reply goes to this fragment's onResponse; offline, a snackbar is shown instead of the
     * request.
     */
    public void callApi(String lastid) {
        if (NetworkUtil.checkNetworkStatus(getActivity())) {
            RetrofitHelper.getInstance().callJobViewed(this, Prefs.getUserInfo(getActivity(), "USERINFO", null).getId(), job_id, job_title, AppConstants.DEVICE_ID, Prefs.getString(getActivity(),
                    AppConstants.DEVICE_TOKEN, ""), AppConstants.DEVICE_TYPE, lastid);
        } else {
            CustomSnackBar.getCustomSnackBar().showErrorMessage(getActivity(), ll_fragment_detail_job, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
        }
    }

    @Override
    public void scrollLastItem(int from, Datum lastItem) {
        // The last visible job's creation time becomes the cursor for the next page.
        callApi(lastItem.getCreateAt());
    }

    /**
     * Every code except "402" and "403", including codes other than "200", passes the reply's data
     * to updateJobsdata; a missing body is caught and ignored.
     */
    @Override
    public void onResponse(Call<JobsResponse> call, Response<JobsResponse> response) {
        try {
            switch (response.body().getResponseCode()) {
                case "402":
                    break;
                case "403":
                    Utils.errorToken(getActivity(), response.body().getMessage());
                    break;
                default:
                    jobsViewedAdapter.updateJobsdata(response.body().getData());
                    break;
            }
        } catch (NullPointerException ex) {

        }
    }

    /**
     * Failures leave the list as it is and are not reported.
     */
    @Override
    public void onFailure(Call<JobsResponse> call, Throwable t) {
    }

    /**
     * Sends the apply request for every result this fragment receives, regardless of requestCode,
     * resultCode or data; applyJobCallback then updates the button.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        RetrofitHelper.getInstance().callApplyJob(applyJobCallback, Prefs.getUserInfo(getActivity(), "USERINFO", null).getId(), job_id, AppConstants.DEVICE_ID, Prefs.getString(getActivity(),
                AppConstants.DEVICE_TOKEN, ""), AppConstants.DEVICE_TYPE);
    }

    Callback<JobDetailResponse> callbackJobDetailResponse = new Callback<JobDetailResponse>() {
        @Override
        public void onResponse(Call<JobDetailResponse> call, Response<JobDetailResponse> response) {
            // A reply for a screen already left, or with no body or no data, changes nothing; an
            // expired session ("403") signs the user out, as this screen's other replies do.
            if (getActivity() == null || response.body() == null) return;
            // The "403" check runs before the data check, so an expired session signs out even
            // when no data came back.
            if ("403".equals(response.body().getResponseCode())) Utils.errorToken(getActivity(), response.body().getMessage());
            if (response.body().getData() == null) return;
            Data data = response.body().getData();
            // These fields feed the buttons and callApi, which is why callApi is only called at
            // the end of this method.
            job_id = data.getJobid();
            user_email = data.getEmail();
            job_title = data.getJobtitle();
            job_company_name = data.getCompanyname();
            job_description = data.getDescription();
            job_address = data.getJobaddress();
            job_image = data.getImage();
            job_create = data.getCreateAt();
            // Flag 0 labels the button with the action a tap will take, matching saveJobCallback.
            if (data.getIsBookmarked() == 0) {
                btn_bookmark_job.setText("BOOKMARK");
            } else {
                btn_bookmark_job.setText("UNBOOKMARK");
            }
            if (data.getIsJobApplied() == 0) {
                btn_apply_job.setText("APPLY");
            } else {
                // Applied jobs keep a disabled button, so the apply flow cannot start again from
                // here.
                btn_apply_job.setText("APPLIED");
                btn_apply_job.setEnabled(false);
            }
            Glide.with(getActivity()).load(job_image).into(img_profile);
            txt_job_company.setText(job_company_name);
            txt_job_location.setText(job_address);
            // createAt is epoch milliseconds as text. With minute resolution, a value 300000 less
            // than now reads as "5 minutes ago" after the posted prefix, and an empty value leaves
            // the time view unchanged.
            if (!TextUtils.isEmpty(job_create)) {
                txt_job_time.setText(getResources().getString(R.string.posted) + " " + DateUtils.getRelativeTimeSpanString(Long.parseLong(job_create), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString());
            }
            txt_job_title.setText(job_title);
            // The description is rendered as HTML, so tags from the server show as formatting.
            txt_job_description.setText(Html.fromHtml(job_description));
            callApi(AppConstants.CREATE_AT);
        }

        // A failed detail request leaves the screen empty and the viewed list unrequested.
        @Override
        public void onFailure(Call<JobDetailResponse> call, Throwable t) {

        }
    };

}
