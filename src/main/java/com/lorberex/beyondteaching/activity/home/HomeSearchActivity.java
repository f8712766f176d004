/*
 * Lets the user search news items. A submitted query from the floating search bar goes to
 * RetrofitHelper.callNewsSearch with this activity as the Retrofit callback, and a "200" reply
 * passes the result list to HomeNewsSearchAdapter, which feeds the RecyclerView. Progress is shown
 * before each request and hidden in every path that ends it: no network, a response or a failure.
 * A MainBus subscription, live from onCreate to onDestroy, writes single edited Datum objects back
 * into the adapter's list on the main thread. The home button closes the activity.
 */
package com.lorberex.beyondteaching.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.BaseActivity;
import com.lorberex.beyondteaching.activity.home.adapter.HomeNewsSearchAdapter;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomSnackBar;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;
import com.lorberex.beyondteaching.listener.ItemListener;
import com.lorberex.beyondteaching.model.home.Datum;
import com.lorberex.beyondteaching.model.home.HomeResponse;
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

public class HomeSearchActivity extends BaseActivity implements Callback<HomeResponse>, ItemListener {
    TouchDetectableScrollView nested_scrolling;
    public static final long FIND_SUGGESTION_SIMULATED_DELAY = 250;
    private FloatingSearchView mSearchView;
    private List<Datum> alistHome;
    private HomeNewsSearchAdapter homeNewsAdapter;
    private RecyclerView mRecyclerview_search;
    private LinearLayoutManager mLinearlayoutmanager;

    /**
     * Receives every MainBus event, but only Datum events are acted on; errors and completion are
     * ignored.
     */
    private Subscriber<? super Object> mainBusSubscriber = new Subscriber<Object>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable throwable) {

        }

        @Override
        public void onNext(Object event) {
            if (event instanceof Datum) {
                Datum datum = (Datum) event;
                // Overwrites the row at the index held in the adapter's static
                // HomeNewsSearchAdapter.mData_pos and redraws only that row. That index must lie
                // inside the adapter's list when the event arrives.
                homeNewsAdapter.alistHome.set(HomeNewsSearchAdapter.mData_pos, datum);
                homeNewsAdapter.notifyItemChanged(HomeNewsSearchAdapter.mData_pos);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);

        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getApplicationContext(), "HomeSearchActivity");

        // Bus work is subscribed on a new thread but delivered on the main thread, because onNext
        // changes the adapter, and RecyclerView adapters must be changed on the UI thread.
        MainBus.getInstance().getBusObservable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mainBusSubscriber);

        mSearchView = (FloatingSearchView) findViewById(R.id.floating_search_view);
        mRecyclerview_search = (RecyclerView) findViewById(R.id.search_results_list);
        nested_scrolling = (TouchDetectableScrollView) findViewById(R.id.nested_scrolling);
        // With nested scrolling off, the list scrolls as part of the enclosing
        // TouchDetectableScrollView instead of on its own.
        mRecyclerview_search.setNestedScrollingEnabled(false);
        // NewsList
        alistHome = new ArrayList<Datum>();
        mLinearlayoutmanager = new LinearLayoutManager(this);
        // The adapter is given the alistHome list, the activity as item listener and the scroll
        // view.
        homeNewsAdapter = new HomeNewsSearchAdapter(this, alistHome, this, nested_scrolling);
        mRecyclerview_search.setLayoutManager(mLinearlayoutmanager);
        mRecyclerview_search.setAdapter(homeNewsAdapter);
        setupFloatingSearch();
    }


    private void setupFloatingSearch() {
        mSearchView.setOnQueryChangeListener(new FloatingSearchView.OnQueryChangeListener() {
            @Override
            public void onSearchTextChanged(String oldQuery, final String newQuery) {
                // Suggestions are cleared only when a non-empty query becomes empty. "ab" to ""
                // clears them, while "" to "" or "a" to "ab" does not.
                if (!oldQuery.equals("") && newQuery.equals("")) {
                    mSearchView.clearSuggestions();
                }
            }
        });

        mSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(final SearchSuggestion searchSuggestion) {
            }

            @Override
            public void onSearchAction(String currentQuery) {
                // Only submitting the query starts a request; typing alone never calls the API.
                callApi(currentQuery);

            }
        });

        mSearchView.setOnFocusChangeListener(new FloatingSearchView.OnFocusChangeListener() {
            @Override
            public void onFocus() {

            }

            @Override
            public void onFocusCleared() {
            }
        });


        mSearchView.setOnMenuItemClickListener(new FloatingSearchView.OnMenuItemClickListener() {
            @Override
            public void onActionMenuItemSelected(MenuItem item) {

            }
        });

        mSearchView.setOnHomeActionClickListener(new FloatingSearchView.OnHomeActionClickListener() {
            @Override
            public void onHomeClicked() {
                finish();
            }
        });

    }

    public void callApi(String currentQuery) {
        // Progress starts before the network check, so the offline branch must hide it again.
        mSearchView.showProgress();
        // getId() is called on what Prefs returns, so a USERINFO record must already be stored.
        // The result comes back to onResponse or onFailure on this activity.
        if (NetworkUtil.checkNetworkStatus(this))
            RetrofitHelper.getInstance().callNewsSearch(this, Prefs.getUserInfo(HomeSearchActivity.this, "USERINFO", null).getId(), AppConstants.DEVICE_ID, Prefs.getString(HomeSearchActivity.this, AppConstants.DEVICE_TOKEN, ""), AppConstants.DEVICE_TYPE, currentQuery);
        else {
            mSearchView.hideProgress();
            CustomSnackBar.getCustomSnackBar().showErrorMessage(HomeSearchActivity.this, nested_scrolling, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
        }

    }

    @Override
    public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
        // Progress is hidden first, so it stops whatever the body holds.
        mSearchView.hideProgress();
        HomeResponse data = response.body();
        try {
            // Codes are compared as strings. Any code other than "200", "402" or "403" leaves the
            // list and screen as they were. A null body or null code throws NullPointerException
            // inside the try, and the empty catch absorbs it, so nothing is shown.
            switch (data.getResponseCode()) {
                case "200":
                    // A successful search hands the returned Datum list to the adapter.
                    homeNewsAdapter.updateHomedata(data.getData());
                    break;
                case "402":
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(HomeSearchActivity.this, nested_scrolling, "No data found");
                    break;
                case "403":
                    // For "403", the server's message is passed on to Utils.errorToken.
                    Utils.errorToken(HomeSearchActivity.this, data.getMessage());
                    break;
            }
        } catch (NullPointerException e) {

        }
    }

    @Override
    public void onFailure(Call<HomeResponse> call, Throwable t) {
        // A failed call only stops the progress indicator; no message is shown.
        mSearchView.hideProgress();
    }

    @Override
    public void scrollLastItem(int pos, Datum item) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops bus events from reaching an adapter whose views are gone. An RxJava
        // Subscriber cannot be subscribed again after this.
        mainBusSubscriber.unsubscribe();
    }

}
