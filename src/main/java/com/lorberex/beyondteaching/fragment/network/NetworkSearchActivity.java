/*
 * Searches network users by name with a FloatingSearchView and shows the results in the same
 * two-column NetworkAdapter grid as the network tab. Submitting a query stores it and requests the
 * first page with cursor "0". The adapter asks for more pages through scrollToPosition, which
 * repeats the stored query with the given row's create_at. The activity is its own Retrofit
 * callback: it hides the search progress and passes "200" results to updateUserList. A main-bus
 * subscriber, active from onCreate to onDestroy, swaps in updated Data for the row at
 * NetworkAdapter.mPosition.
 */
package com.lorberex.beyondteaching.fragment.network;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.BaseActivity;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomSnackBar;
import com.lorberex.beyondteaching.customview.GridSpacingItemDecoration;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;
import com.lorberex.beyondteaching.fragment.network.adapter.NetworkAdapter;
import com.lorberex.beyondteaching.model.network.Data;
import com.lorberex.beyondteaching.model.network.NetworkResponse;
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

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkSearchActivity extends BaseActivity implements NetworkAdapter.ItemListener, retrofit2.Callback<NetworkResponse> {
    /**
     * This view and the results list are looked up with findViewById in initView; only
     * nested_scrolling is bound by ButterKnife.
     */
    private FloatingSearchView mSearchView;
    private RecyclerView mRecyclerview_search;
    private List<Data> alistData;
    private NetworkAdapter networkAdapter;
    public GridLayoutManager gridLayoutManager;
    /**
     * Filled by ButterKnife.bind in onCreate. It must be bound before initView passes it to the
     * adapter, and callApi uses it as the snackbar anchor.
     */
    @BindView(R.id.nested_scrolling)
    TouchDetectableScrollView nested_scrolling;
    /**
     * The last submitted query. Later pages reuse it, so paging stays on the same search even if
     * the box text has changed.
     */
    private String user;
    /**
     * True while a later page (a cursor other than "0") is requested, so its rows are appended.
     */
    private boolean isScrolled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_search);
        // Runs after setContentView, since the binding searches the window's decor view, and
        // before initView, which needs nested_scrolling.
        ButterKnife.bind(this);
        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getApplicationContext(), "NetworkSearchActivity");
        MainBus.getInstance().getBusObservable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mainBusSubscriber);
        initView();
        // Runs after initView because the listeners it installs act on mSearchView, which initView
        // assigns.
        setupFloatingSearch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus events from reaching this screen after it is closed.
        mainBusSubscriber.unsubscribe();
    }

    private void initView() {
        mSearchView = findViewById(R.id.floating_search_view);
        mRecyclerview_search = findViewById(R.id.search_results_list);
        alistData = new ArrayList<>();
        networkAdapter = new NetworkAdapter(this, alistData, this, nested_scrolling);
        mRecyclerview_search.setNestedScrollingEnabled(false);
        gridLayoutManager = new GridLayoutManager(NetworkSearchActivity.this, 2);
        mRecyclerview_search.setLayoutManager(gridLayoutManager);
        mRecyclerview_search.setItemAnimator(new DefaultItemAnimator());
        mRecyclerview_search.addItemDecoration(new GridSpacingItemDecoration(2, 5, false));
        mRecyclerview_search.setAdapter(networkAdapter);
    }

    private void setupFloatingSearch() {

        mSearchView.setOnQueryChangeListener(new FloatingSearchView.OnQueryChangeListener() {
            @Override
            public void onSearchTextChanged(String oldQuery, final String newQuery) {
                // Only clearing the box does anything here; for example, going from "ann" to ""
                // clears the suggestions. Typing alone sends no request, because searches run only
                // on submit.
                if (!oldQuery.equals("") && newQuery.equals("")) {
                    mSearchView.clearSuggestions();
                }

            }
        });

        mSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {

            }

            @Override
            public void onSearchAction(String currentQuery) {
                // Stored before the request so that scrollToPosition can page through the same
                // query later.
                user = currentQuery;
                // "0" is the first-page cursor, so callApi sets isScrolled to false and the
                // results replace the grid.
                callApi(currentQuery, "0");
            }
        });


        mSearchView.setOnHomeActionClickListener(new FloatingSearchView.OnHomeActionClickListener() {
            @Override
            public void onHomeClicked() {
                // The home action closes the search screen.
                finish();
            }
        });
    }

    public void callApi(String name, String lastCreateAt) {
        // Unlike the network tab, the offline branch leaves isScrolled and the progress indicator
        // unchanged and only shows the snackbar.
        if (NetworkUtil.checkNetworkStatus(this)) {
            // For example, "0" gives false, which replaces the rows; a row's create_at gives true,
            // which appends them.
            isScrolled = !lastCreateAt.equals("0");
            // Hidden again in onResponse and onFailure.
            mSearchView.showProgress();
            RetrofitHelper.getInstance().callNewtworkUserSearch(this, Prefs.getUserInfo(this, "USERINFO", null).getId(), AppConstants.DEVICE_ID, Prefs.getString(this, AppConstants.DEVICE_TOKEN, "")
                    , AppConstants.DEVICE_TYPE, name, lastCreateAt);
        } else
            CustomSnackBar.getCustomSnackBar().showErrorMessage(this, nested_scrolling, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
    }


    @Override
    public void onFailure(Call<NetworkResponse> call, Throwable t) {
        // A failure only stops the progress indicator; the results stay as they were.
        mSearchView.hideProgress();
    }

    @Override
    public void onResponse(Call<NetworkResponse> call, Response<NetworkResponse> response) {
        // Hidden before the body is read, so the indicator also stops when the body is null and
        // the catch below is reached.
        mSearchView.hideProgress();
        try {
            // A null body or null response code throws NullPointerException, which the empty catch
            // absorbs; the grid is not changed.
            switch (response.body().getResponseCode()) {
                case "403":
                    Utils.errorToken(this, response.body().getMessage());
                    break;
                case "200":
                    // isScrolled comes from the latest callApi and decides between appending and
                    // replacing.
                    networkAdapter.updateUserList(response.body().getData(), isScrolled);
                    break;
            }
        } catch (NullPointerException e) {

        }
    }

    @Override
    public void scrollToPosition(Data data) {
        // Uses the stored query, not the current box text, with the given row's create_at as the
        // next cursor.
        callApi(user, data.getCreate_at());
    }

    /**
     * Subscribed in onCreate and unsubscribed in onDestroy; it acts only on Data events.
     */
    private Subscriber<? super Object> mainBusSubscriber = new Subscriber<Object>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Object obj) {
            if (obj instanceof Data) {
                Data homeData = ((Data) obj);
                // Unlike the network tab, this replaces the row at mPosition with the event's Data
                // and rebinds only that row, when that row shows the event's user.
                if (NetworkAdapter.mPosition < networkAdapter.alistData.size()
                        && networkAdapter.alistData.get(NetworkAdapter.mPosition).getId().equals(homeData.getId())) {
                    networkAdapter.alistData.set(NetworkAdapter.mPosition, homeData);
                    networkAdapter.notifyItemChanged(NetworkAdapter.mPosition);
                }
            }

        }
    };
}
