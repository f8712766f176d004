/*
 * Lists the feed posts of one user in a RecyclerView backed by NetworkFeedAdapter; the user is
 * either the signed-in user or another user. onCreate reads the user id and the 'posts_of' mode
 * from the intent, wires up the adapter and requests the first page. When the adapter reports its
 * last item, scrollLastItem requests the next page keyed by that post's create_at. Results arrive
 * in onResponse, which feeds the adapter or shows a no-results message. Edits to a single post
 * come back over MainBus and replace that row until onDestroy unsubscribes, and both back paths
 * reopen HomeActivity with type 'profile'.
 */
package com.lorberex.beyondteaching.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.BaseActivity;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomSnackBar;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the Retrofit callback for its own page requests and as the adapter's item listener for
 * paging.
 */
public class MyPostActivity extends BaseActivity implements Callback<HomeResponse>,ItemListener{

    private LinearLayoutManager mLinearlayoutmanager;
    private NetworkFeedAdapter networkFeedAdapter;
    private List<Datum> alistHome;
    /**
     * Both values come from intent extras in onCreate; a posts_of of 'my_profile', compared
     * ignoring case, selects the own-posts request.
     */
    String post_user_id="";
    String posts_of="";
    @BindView(R.id.nested_scrolling)
    TouchDetectableScrollView nested_scrolling;
    @BindView(R.id.recyclerview_feed)
    RecyclerView mRecyclerViewHome;
    @BindView(R.id.txt_title)
    CustomTextView txt_title;
    @BindView(R.id.tool_common)
    Toolbar tool_common;
    @BindView(R.id.ib_back_icon)
    ImageButton ib_back_icon;
    @BindView(R.id.no_data_found)
    CustomTextView no_data_found;

    /**
     * Only Datum objects from MainBus are applied. The row index is read from
     * NetworkFeedAdapter.mData_pos rather than computed here, and it must be a valid index into
     * this adapter's list or set() throws.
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
            if (o instanceof Datum) {
                Datum updatePOJO = (Datum)o;
                networkFeedAdapter.alistHome.set(NetworkFeedAdapter.mData_pos,updatePOJO);
                networkFeedAdapter.notifyItemChanged(NetworkFeedAdapter.mData_pos);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_post);
        // Binding must come before any use of the annotated view fields below.
        ButterKnife.bind(this);
        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getApplicationContext(),  "MyPostActivity");

        post_user_id = getIntent().getStringExtra("post_user_id");
        posts_of= getIntent().getStringExtra("posts_of");

        // The subscription is made on a new thread but events are delivered on the main thread, so
        // onNext can touch the adapter directly.
        MainBus.getInstance().getBusObservable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mainBusSubscriber);


        txt_title.setText("FEEDS");
        ib_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MyPostActivity.this,HomeActivity.class);
                intent.putExtra(AppConstants.TYPE,"profile");
                startActivity(intent);
                // Calling the superclass method directly skips this class's onBackPressed
                // override, so HomeActivity is started once, not twice.
                MyPostActivity.super.onBackPressed();
            }
        });

        // With nested scrolling off, the surrounding nested_scrolling view, which is also passed
        // to the adapter, drives the scrolling.
        mRecyclerViewHome.setNestedScrollingEnabled(false);

        alistHome = new ArrayList<>();
        mLinearlayoutmanager = new LinearLayoutManager(this);
        networkFeedAdapter = new NetworkFeedAdapter(this,alistHome,this,nested_scrolling);

        mRecyclerViewHome.setLayoutManager(mLinearlayoutmanager);
        mRecyclerViewHome.setAdapter(networkFeedAdapter);

        // The first page is requested with AppConstants.CREATE_AT as its cursor; later pages pass
        // a post's create_at instead.
        callApi(AppConstants.CREATE_AT);
    }


    /**
     * Sends the request for one page, and the reply reaches onResponse because this activity is
     * passed as the callback. Without a network it only shows a snackbar.
     */
    public void callApi(String create_at) {
        if (NetworkUtil.checkNetworkStatus(this)) {
            if (posts_of.equalsIgnoreCase("my_profile")) {
                RetrofitHelper.getInstance().callMyPost(MyPostActivity.this,
                        post_user_id,
                        Prefs.getString(this, AppConstants.DEVICE_TOKEN, ""),
                        AppConstants.DEVICE_ID, AppConstants.DEVICE_TYPE,
                        create_at);
            } else {
                // For another user's posts, the request carries both the signed-in user's id from
                // the stored user info and the id of the user being viewed.
                RetrofitHelper.getInstance().callOtherUserPost(MyPostActivity.this,
                        Prefs.getUserInfo(this, "USERINFO", null).getId(),
                        post_user_id,
                        Prefs.getString(this, AppConstants.DEVICE_TOKEN, ""),
                        AppConstants.DEVICE_ID, AppConstants.DEVICE_TYPE,
                        create_at);
            }
        } else {
            CustomSnackBar.getCustomSnackBar().showErrorMessage(MyPostActivity.this, nested_scrolling, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
        }
    }

    @Override
    public void scrollLastItem(int position, Datum datum) {
        // The create_at of the item the adapter reports becomes the cursor for the next page.
        callApi(datum.getCreate_at());
    }

    @Override
    public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
        HomeResponse homeResponsePOJO = response.body();
        // A null body or null data throws NullPointerException inside this try, and the empty
        // catch leaves the screen unchanged.
        try {
            switch (homeResponsePOJO.getResponseCode()) {
                case "200":
                    // An empty page leaves the adapter untouched.
                    if (response.body().getData().size() != 0) {
                        networkFeedAdapter.updateNetworkFeeddata(homeResponsePOJO.getData());
                    }
                    break;
                case "403":
                    Utils.errorToken(this, homeResponsePOJO.getMessage());
                    break;

                case "402":

                    // A 402 shows the no-results text only while the list is empty, so a 402 that
                    // follows earlier pages keeps those posts on screen.
                    if (networkFeedAdapter.alistHome.size() == 0){

                        if (posts_of.equalsIgnoreCase("my_profile")) {
                            no_data_found.setText(getResources().getString(R.string.my_post_no_results));
                            no_data_found.setVisibility(View.VISIBLE);
                        }else {
                            no_data_found.setText(getResources().getString(R.string.user_post_no_results));
                            no_data_found.setVisibility(View.VISIBLE);
                        }
                    }

                    break;
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * A failed call is ignored, with no message and no retry.
     */
    @Override
    public void onFailure(Call<HomeResponse> call, Throwable t) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ending the subscription here keeps bus events from reaching the adapter of a destroyed
        // screen.
        mainBusSubscriber.unsubscribe();
    }

    @Override
    public void onBackPressed() {
        // Reopens HomeActivity with type 'profile' before finishing, the same as the toolbar back
        // icon does.
        Intent intent = new Intent(MyPostActivity.this, HomeActivity.class);
        intent.putExtra(AppConstants.TYPE, "profile");
        startActivity(intent);
        super.onBackPressed();
    }
}
