/*
 * Shows the signed-in user's network as a two-column grid backed by NetworkAdapter, loading it
 * page by page from RetrofitHelper.callNetworkUser. Each request carries a create_at cursor. The
 * first page uses AppConstants.CREATE_AT and is requested once the view exists; later pages are
 * requested by the adapter through scrollToPosition. The fragment is its own Retrofit callback: on
 * "200" it shows or hides the user-count banner and passes the rows to updateUserList, and every
 * outcome ends the shimmer. A main-bus subscriber, active from onCreate to onDestroy, removes the
 * row at NetworkAdapter.mPosition when a Data event for that row's user arrives.
 */
package com.lorberex.beyondteaching.fragment.network;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomSnackBar;
import com.lorberex.beyondteaching.customview.GridSpacingItemDecoration;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;
import com.lorberex.beyondteaching.fragment.BaseFragment;
import com.lorberex.beyondteaching.fragment.network.adapter.NetworkAdapter;
import com.lorberex.beyondteaching.model.network.Data;
import com.lorberex.beyondteaching.model.network.NetworkResponse;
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
 * One isScrolled field serves every request, so each response is appended or used as a replacement
 * according to the most recent callApi, not the request that produced it.
 */
public class NetworkFragment extends BaseFragment implements NetworkAdapter.ItemListener, Callback<NetworkResponse> {

    @BindView(R.id.rv_network_userlist)
    RecyclerView rv_network_userlist;
    @BindView(R.id.ll_usercount)
    LinearLayout ll_usercount;
    private Unbinder unbinder;
    /**
     * Recreated in onViewCreated and handed to the adapter there; the bus subscriber checks and
     * removes rows in this list by position.
     */
    private List<Data> alistData;
    private NetworkAdapter networkAdapter;
    public GridLayoutManager gridLayoutManager;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mShimmerViewContainer;
    @BindView(R.id.ll_network_frag_root)
    TouchDetectableScrollView ll_network_frag_root;
    /**
     * True while a later page (a cursor other than the first) is requested, so its rows are
     * appended; the first page replaces the rows.
     */
    private boolean isScrolled;


    /**
     * Returns a new fragment with no arguments; all state is built in the lifecycle methods.
     */
    public static NetworkFragment getInstance() {
        return new NetworkFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bus events are delivered on the main thread, so the subscriber may touch views and the
        // adapter directly. This subscription is released in onDestroy.
        MainBus.getInstance().getBusObservable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mainBusSubscriber);

        // Records a screen event under the fixed name "NetworkFragment" each time the fragment is
        // created.
        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getActivity().getApplicationContext(), "NetworkFragment");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_network, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view starts with an empty list and a new adapter, so rows from an earlier view
        // are not carried over.
        alistData = new ArrayList<>();
        networkAdapter = new NetworkAdapter(getActivity(), alistData, this, ll_network_frag_root);
        // Nested scrolling is off, so the grid scrolls together with the enclosing
        // TouchDetectableScrollView, which is also given to the adapter.
        rv_network_userlist.setNestedScrollingEnabled(false);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rv_network_userlist.setLayoutManager(gridLayoutManager);
        rv_network_userlist.setItemAnimator(new DefaultItemAnimator());
        rv_network_userlist.addItemDecoration(new GridSpacingItemDecoration(2, 5, false));
        rv_network_userlist.setAdapter(networkAdapter);
        // With no connection, a snackbar is shown on the root view and no page is requested;
        // callApi repeats the same check for later pages.
        if (NetworkUtil.checkNetworkStatus(getActivity()))
            callApi(AppConstants.CREATE_AT);
        else
            CustomSnackBar.getCustomSnackBar().showErrorMessage(getActivity(), ll_network_frag_root, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The cast requires the host activity to be HomeActivity; any other host throws
        // ClassCastException here.
        super.onActivityCreated(savedInstanceState);
        ((HomeActivity) getActivity()).tabSelectedFragment("NetworkFragment");
    }

    private void callApi(String lastCreateAt) {
        // The flag is set before the connectivity check. callApi(AppConstants.CREATE_AT) gives
        // false, so the response replaces the rows; any other cursor, such as a row's create_at,
        // gives true, so its rows are appended.
        isScrolled = !lastCreateAt.equals(AppConstants.CREATE_AT);
        if (NetworkUtil.checkNetworkStatus(getActivity()))
            RetrofitHelper.getInstance().callNetworkUser(
                    this,
                    Prefs.getString(getActivity(), AppConstants.DEVICE_TOKEN, ""),
                    AppConstants.DEVICE_ID, AppConstants.DEVICE_TYPE,
                    Prefs.getUserInfo(getActivity(), "USERINFO", null).getId(), lastCreateAt);
        else
            CustomSnackBar.getCustomSnackBar().showErrorMessage(getActivity(), ll_network_frag_root, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
    }

    @Override
    public void onFailure(Call<NetworkResponse> call, Throwable t) {
        // A failed call only ends the loading shimmer; the list stays as it was and no message is
        // shown.
        mShimmerViewContainer.stopShimmerAnimation();
        mShimmerViewContainer.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<NetworkResponse> call, Response<NetworkResponse> response) {

        try {
            // A null body, or a null response code in this String switch, throws
            // NullPointerException. The empty catch absorbs it, and control goes on to the shimmer
            // shutdown below.
            switch (response.body().getResponseCode()) {
                case "403":
                    // An expired or invalid token reply passes the server's message to
                    // Utils.errorToken.
                    Utils.errorToken(getActivity(), response.body().getMessage());
                    break;
                case "200":
                    // For example, following "12" hides the user-count banner and "3" shows it;
                    // the cutoff is 10.
                    if (Integer.parseInt(response.body().getFollowing()) >= 10)
                        ll_usercount.setVisibility(View.GONE);
                    else ll_usercount.setVisibility(View.VISIBLE);

                    // isScrolled decides whether these rows are appended to the grid or replace
                    // it.
                    networkAdapter.updateUserList(response.body().getData(), isScrolled);
                    break;
            }
        } catch (NullPointerException e) {

        }
        // Runs after every response, including 403 and unknown codes, as after onFailure.
        mShimmerViewContainer.stopShimmerAnimation();
        mShimmerViewContainer.setVisibility(View.GONE);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Started on each resume and stopped in onPause; the response and failure handlers also
        // hide the container.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends bus deliveries so the subscriber no longer touches this fragment's list or adapter
        // after it is destroyed.
        mainBusSubscriber.unsubscribe();
    }

    /**
     * Called by the adapter; the given row's create_at becomes the next cursor, which also marks
     * the request as a later page.
     */
    @Override
    public void scrollToPosition(Data data) {
        //Call Api for pagination Main listing api
        callApi(data.getCreate_at());
    }

    /**
     * Subscribed in onCreate and unsubscribed in onDestroy; it receives every object on the bus
     * but acts only on Data.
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
                // The size check rejects a stale position. For example, mPosition 5 with only 5
                // rows left is ignored instead of throwing IndexOutOfBoundsException.
                if (NetworkAdapter.mPosition < alistData.size()
                        && alistData.get(NetworkAdapter.mPosition).getId().equals(((Data) obj).getId())) {
                    // The position comes from NetworkAdapter's static mPosition, and is used only
                    // when that row shows the event's user. The range notify rebinds the rows after
                    // it so their positions stay current.
                    alistData.remove(NetworkAdapter.mPosition);
                    networkAdapter.notifyItemRemoved(NetworkAdapter.mPosition);
                    networkAdapter.notifyItemChanged(NetworkAdapter.mPosition);
                    networkAdapter.notifyItemRangeChanged(NetworkAdapter.mPosition, alistData.size());
                }
            }
        }
    };
}
