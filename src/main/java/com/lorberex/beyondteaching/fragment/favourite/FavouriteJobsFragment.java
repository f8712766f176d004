/*
 * Loads the user's bookmarked jobs in pages from RetrofitHelper.callJobFavorite and shows them
 * through FavJobsAdapter. onViewCreated requests the first page with AppConstants.CREATE_AT as the
 * cursor. Later pages start from the createAt of the Datum that the adapter reports in
 * scrollLastItem. onResponse, as the Retrofit callback, appends rows or shows the empty message. A
 * MainBus subscription running from onCreate to onDestroy deletes a row, using the adapter's
 * alist_jobs and its static pos_fav_jobs.
 */
package com.lorberex.beyondteaching.fragment.favourite;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomSnackBar;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.fragment.BaseFragment;
import com.lorberex.beyondteaching.fragment.favourite.adapter.FavJobsAdapter;
import com.lorberex.beyondteaching.fragment.job.model.Datum;
import com.lorberex.beyondteaching.fragment.job.model.JobsResponse;
import com.lorberex.beyondteaching.rxjava.MainBus;
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.AppConstants;
import com.lorberex.beyondteaching.utility.NetworkUtil;
import com.lorberex.beyondteaching.utility.Utils;
import com.lorberex.beyondteaching.utils.GoogleAnalyticsClass;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the user's bookmarked jobs. Further pages are requested through scrollLastItem, and the
 * row at FavJobsAdapter.pos_fav_jobs is removed when that job's Datum arrives on MainBus.
 */
public class FavouriteJobsFragment extends BaseFragment implements Callback<JobsResponse>, FavJobsAdapter.ItemListener {

    @BindView(R.id.fl_fav_view_pager_item)
    FrameLayout fl_fav_view_pager_item;

    @BindView(R.id.recyclerview_home)
    RecyclerView recyclerview_home;

    @BindView(R.id.no_data_found)
    CustomTextView no_data_found;

    private Unbinder unbinder;
    /**
     * Passed to the adapter's constructor. This fragment reads the shown rows through
     * favoritesAdapter.alist_jobs, not through this field.
     */
    private List<Datum> alist;
    private FavJobsAdapter favoritesAdapter;
    boolean flag;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Stores key under "key" in the arguments Bundle.
     */
    public static FavouriteJobsFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString("key", key);
        FavouriteJobsFragment fragment = new FavouriteJobsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bus events are observed on the main thread, because the handler changes the adapter and
        // notifies the RecyclerView. The subscription ends in onDestroy.
        MainBus.getInstance().getBusObservable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mainBusSubscriber);
        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getActivity().getApplicationContext(), FavouriteJobsFragment.class.getSimpleName());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_favorite_viewpager_item, container, false);
        unbinder = ButterKnife.bind(this, v);
        // A new list and adapter are made on every onCreateView, so a recreated view starts empty
        // and reloads from the first page in onViewCreated.
        alist = new ArrayList<>();
        favoritesAdapter = new FavJobsAdapter(getActivity(), alist, this);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview_home.setLayoutManager(linearLayoutManager);
        recyclerview_home.setAdapter(favoritesAdapter);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests the first page. The view is bound by now, so the snackbar and no_data_found can
        // be used.
        callApi(AppConstants.CREATE_AT);
    }

    public void callApi(String lastcreatedAT) {

        // When offline, only a snackbar is shown and no request is made, so onResponse is not
        // called.
        if (NetworkUtil.checkNetworkStatus(getActivity())) {
            // Needs user info stored under "USERINFO", because getId is called on it directly.
            // "job" selects bookmarked jobs, and lastcreatedAT is the paging cursor.
            RetrofitHelper.getInstance().callJobFavorite(FavouriteJobsFragment.this,
                    Prefs.getUserInfo(getActivity(), "USERINFO", null).getId(),
                    AppConstants.DEVICE_ID,
                    Prefs.getString(getActivity(), AppConstants.DEVICE_TOKEN, ""),
                    AppConstants.DEVICE_TYPE,
                    "job",
                    lastcreatedAT);
        } else {
            CustomSnackBar.getCustomSnackBar().showErrorMessage(getActivity(), fl_fav_view_pager_item, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
        }

    }

    @Override
    public void onResponse(Call<JobsResponse> call, Response<JobsResponse> response) {
        // A null body makes the switch throw NullPointerException, and the empty catch below
        // swallows it, so nothing on screen changes.
        JobsResponse jobsResponse = response.body();
        try {
            switch (jobsResponse.getResponseCode()) {
                // On "200" the returned rows are appended. If data is null, the empty message is
                // shown even when earlier pages already show rows.
                case "200":
                    if (response.body().getData() != null) {
                        favoritesAdapter.updateJobsdata(response.body().getData());
                        no_data_found.setVisibility(View.GONE);
                    } else {
                        no_data_found.setText(getResources().getString(R.string.jobs_bookmark));
                        no_data_found.setVisibility(View.VISIBLE);
                    }
                    break;
                case "402":
                    // "402" shows the empty message only while no rows are shown. So when a later
                    // page returns "402", the rows already listed stay.
                    if (favoritesAdapter.alist_jobs.size() == 0) {
                        no_data_found.setText(getResources().getString(R.string.jobs_bookmark));
                        no_data_found.setVisibility(View.VISIBLE);
                    }
                    break;
                case "403":
                    // Hands the server message to Utils.errorToken when the response code is
                    // "403".
                    Utils.errorToken(getActivity(), jobsResponse.getMessage());
                    break;
                default:
                    break;
            }
        } catch (NullPointerException e) {

        }
    }

    /**
     * Created once with the fragment and subscribed once in onCreate. That matters because a
     * Subscriber cannot take a new subscription after unsubscribe.
     */
    private Subscriber<? super Object> mainBusSubscriber = new Subscriber<Object>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Object o) {
            // The removed index is the static FavJobsAdapter.pos_fav_jobs, and only while that row
            // is still in the list and is the job the Datum names.
            if (o instanceof Datum) {
                Datum datum = (Datum) o;
                if (FavJobsAdapter.pos_fav_jobs >= 0 && FavJobsAdapter.pos_fav_jobs < favoritesAdapter.alist_jobs.size()
                        && favoritesAdapter.alist_jobs.get(FavJobsAdapter.pos_fav_jobs).getJobid().equals(datum.getJobid())) {
                    // The row is removed before the notifications. For example, with 5 rows and
                    // pos_fav_jobs 2, row 2 goes away, and rows from index 2 on are rebound so
                    // that their positions shift down by one.
                    favoritesAdapter.alist_jobs.remove(FavJobsAdapter.pos_fav_jobs);
                    favoritesAdapter.notifyItemRemoved(FavJobsAdapter.pos_fav_jobs);
                    favoritesAdapter.notifyItemChanged(FavJobsAdapter.pos_fav_jobs);
                    favoritesAdapter.notifyItemRangeChanged(FavJobsAdapter.pos_fav_jobs, favoritesAdapter.alist_jobs.size());
                }
            }
        }
    };

    @Override
    public void scrollLastItem(int position, Datum datum) {
        // Only the Datum's createAt is used, as the cursor for the next page; position is ignored.
        callApi(datum.getCreateAt());
    }

    /**
     * Network failures change nothing: the list and the empty message stay as they were.
     */
    @Override
    public void onFailure(Call<JobsResponse> call, Throwable t) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops MainBus deliveries to this destroyed fragment's adapter.
        mainBusSubscriber.unsubscribe();
    }
}
