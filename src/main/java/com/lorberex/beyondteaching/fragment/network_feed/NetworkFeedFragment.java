/*
 * Shows a feed of posts. Once its view exists, it requests the first page from the server through
 * RetrofitHelper, with itself as the callback, and hands successful results to NetworkFeedAdapter.
 * The adapter reports back through scrollLastItem, which requests again using that item's
 * create_at value. A bus subscriber, kept for the fragment's whole life, patches single rows when
 * an updated Datum is published. A shimmer placeholder runs while the fragment is resumed and is
 * hidden once a response or failure arrives.
 */
package com.lorberex.beyondteaching.fragment.network_feed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.lorberex.beyondteaching.fragment.network_feed.adapter.NetworkFeedAdapter;
import com.lorberex.beyondteaching.listener.ItemListener;
import com.lorberex.beyondteaching.model.home.Datum;
import com.lorberex.beyondteaching.model.home.HomeResponse;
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
 * @Description: This fragment shows all
 * blog
 */
public class NetworkFeedFragment extends BaseFragment implements Callback<HomeResponse>, ItemListener {

    /**
     * Backing list handed to the adapter in onViewCreated, and recreated empty each time the view
     * is built; the bus handler reads the adapter's alistHome field, not this one.
     */
    private List<Datum> alistHome;

    /**
     * Holds the binding made in onCreateView; unbinding it sets the three view fields below to
     * null.
     */
    private Unbinder unbinder;
    @BindView(R.id.recyclerview_feed)
    RecyclerView mRecyclerViewHome;

    @BindView(R.id.nested_scrolling)
    TouchDetectableScrollView nested_scrolling;

    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mShimmerViewContainer;


    private LinearLayoutManager mLinearlayoutmanager;

    private NetworkFeedAdapter networkFeedAdapter;

    /**
     * Created once with the fragment and subscribed in onCreate. Because the bus is observed on
     * the main thread, onNext can change the adapter's list and notify the RecyclerView directly.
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
            // The event replaces the row at the position stored in NetworkFeedAdapter.mData_pos,
            // the row this feed last opened, when that row shows the event's post.
            if (o instanceof Datum) {
                Datum alist = (Datum) o;
                if (NetworkFeedAdapter.mData_pos >= 0 && NetworkFeedAdapter.mData_pos < networkFeedAdapter.alistHome.size()
                        && networkFeedAdapter.alistHome.get(NetworkFeedAdapter.mData_pos).getId().equals(alist.getId())) {
                    networkFeedAdapter.alistHome.set(NetworkFeedAdapter.mData_pos, alist);
                    networkFeedAdapter.notifyItemChanged(NetworkFeedAdapter.mData_pos);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getActivity().getApplicationContext(), "NetworkFeedFragment");
        // Subscribing here rather than with the view keeps row updates arriving until onDestroy,
        // across view recreation.
        MainBus.getInstance().getBusObservable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mainBusSubscriber);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_network_feed, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scrolling is left to the surrounding TouchDetectableScrollView, which is also passed to
        // the adapter.
        mRecyclerViewHome.setNestedScrollingEnabled(false);
        alistHome = new ArrayList<Datum>();
        mLinearlayoutmanager = new LinearLayoutManager(getActivity());
        networkFeedAdapter = new NetworkFeedAdapter(getActivity(), alistHome, this, nested_scrolling);
        mRecyclerViewHome.setLayoutManager(mLinearlayoutmanager);
        mRecyclerViewHome.setAdapter(networkFeedAdapter);
        // The first request passes the constant AppConstants.CREATE_AT as create_at; later
        // requests pass an item's own value.
        callApi(AppConstants.CREATE_AT);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The cast requires the host to be a HomeActivity; any other host throws
        // ClassCastException here.
        super.onActivityCreated(savedInstanceState);
        ((HomeActivity) getActivity()).tabSelectedFragment("NetworkFeedFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in onCreate so bus events stop reaching this fragment's
        // adapter.
        mainBusSubscriber.unsubscribe();
    }

    @Override
    public void scrollLastItem(int pos, Datum datum) {
        // Called through ItemListener by the adapter; the given item's create_at becomes the
        // argument of the next request, whose result reaches the adapter via
        // updateNetworkFeeddata.
        callApi(datum.getCreate_at());
    }

    @Override
    public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
        HomeResponse NetworkFeedResponse = response.body();
        try {
            // Codes are compared as strings: "403" passes the server message to Utils.errorToken,
            // "200" hands the data to the adapter, and any other code changes nothing. A null body
            // or null code throws NullPointerException, which the catch absorbs.
            switch (NetworkFeedResponse.getResponseCode()) {
                case "403":
                    Utils.errorToken(getActivity(), NetworkFeedResponse.getMessage());
                    break;
                case "200":
                    networkFeedAdapter.updateNetworkFeeddata(NetworkFeedResponse.getData());
                    break;
                default:
                    break;
            }
        } catch (NullPointerException e) {

        }
        // The shimmer is hidden after every response, including one whose body could not be read,
        // and after a failure.
        mShimmerViewContainer.stopShimmerAnimation();
        mShimmerViewContainer.setVisibility(View.GONE);

    }

    @Override
    public void onFailure(Call<HomeResponse> call, Throwable t) {
        mShimmerViewContainer.stopShimmerAnimation();
        mShimmerViewContainer.setVisibility(View.GONE);
    }

    public void callApi(String create_at) {
        // A request goes out only when NetworkUtil reports a connection; otherwise a snackbar is
        // anchored on the scroll view and nothing is requested. The user id comes from the stored
        // USERINFO object, and the device token defaults to an empty string.
        if (NetworkUtil.checkNetworkStatus(getActivity())) {
            RetrofitHelper.getInstance().callUserBlog(this, Prefs.getUserInfo(getActivity(), "USERINFO",null).getId(),
                    Prefs.getString(getActivity(), AppConstants.DEVICE_TOKEN, ""),
                    AppConstants.DEVICE_ID, AppConstants.DEVICE_TYPE, create_at);
        } else {
            CustomSnackBar.getCustomSnackBar().showErrorMessage(getActivity(),nested_scrolling,getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer animates only while the fragment is resumed; onPause stops it before calling
        // super.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }
}
