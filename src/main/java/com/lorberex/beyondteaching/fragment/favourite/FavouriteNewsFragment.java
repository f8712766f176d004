/*
 * Loads the user's bookmarked news in pages from RetrofitHelper.callNewsFavorite, with type
 * "newsbookmark", and shows them through FavNewsAdapter. onViewCreated requests the first page
 * with AppConstants.CREATE_AT as the cursor, and scrollLastItem requests later pages from a
 * Datum's create_at. In onResponse the response code updates flag, and after that flag and the
 * data decide whether rows are appended or the empty message shows. Because flag is an instance
 * field, it carries over from one response to the next.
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
import com.lorberex.beyondteaching.fragment.favourite.adapter.FavNewsAdapter;
import com.lorberex.beyondteaching.model.home.Datum;
import com.lorberex.beyondteaching.model.home.HomeResponse;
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

public class FavouriteNewsFragment extends BaseFragment implements Callback<HomeResponse>, FavNewsAdapter.ItemListener {

    @BindView(R.id.fl_fav_view_pager_item)
    FrameLayout fl_fav_view_pager_item;

    @BindView(R.id.recyclerview_home)
    RecyclerView recyclerview_home;

    @BindView(R.id.no_data_found)
    CustomTextView no_data_found;

    private Unbinder unbinder;
    private List<Datum> alist;
    private FavNewsAdapter favoritesAdapter;
    /**
     * Starts false, and "200" sets it to true. No branch sets it back to false, so after the first
     * "200" it stays true for the life of this fragment instance, even across view recreation.
     */
    boolean flag;
    private LinearLayoutManager linearLayoutManager;

    public static FavouriteNewsFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString("key", key);
        FavouriteNewsFragment fragment = new FavouriteNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an attached Activity, which getActivity provides during onCreate.
        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getActivity().getApplicationContext(), FavouriteNewsFragment.class.getSimpleName());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_favorite_viewpager_item, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Rebuilt on each onCreateView, so a recreated view starts with no rows. flag, however,
        // keeps its earlier value.
        alist = new ArrayList<>();
        favoritesAdapter = new FavNewsAdapter(getActivity(), alist);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview_home.setLayoutManager(linearLayoutManager);
        recyclerview_home.setAdapter(favoritesAdapter);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts paging from the first page once the views are bound.
        callApi(AppConstants.CREATE_AT);
    }

    public void callApi(String lastcreatedAT) {
        // When offline, a snackbar is shown instead, and no request or callback follows.
        if (NetworkUtil.checkNetworkStatus(getActivity())) {
            // Needs user info stored under "USERINFO", because getId is called on it directly.
            // lastcreatedAT is the paging cursor.
            RetrofitHelper.getInstance().callNewsFavorite(FavouriteNewsFragment.this,
                    Prefs.getUserInfo(getActivity(), "USERINFO", null).getId(),
                    AppConstants.DEVICE_ID,
                    Prefs.getString(getActivity(), AppConstants.DEVICE_TOKEN, ""),
                    AppConstants.DEVICE_TYPE,
                    "newsbookmark",
                    lastcreatedAT);
        } else {
            CustomSnackBar.getCustomSnackBar().showErrorMessage(getActivity(), fl_fav_view_pager_item, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
        }

    }

    @Override
    public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
        // When the body is null, the switch throws NullPointerException. The catch below turns
        // that into the empty message.
        HomeResponse newsResponse = response.body();

        try {
            switch (newsResponse.getResponseCode()) {
                case "200":
                    flag = true;
                    break;
                // Both branches leave flag unchanged: it stays true after an earlier "200" and
                // stays false otherwise.
                case "402":
                    if (flag) {
                        break;
                    } else
                        flag = false;
                    break;
                case "403":
                    // Only reports the token error. The data check after the switch still runs for
                    // this response.
                    Utils.errorToken(getActivity(), newsResponse.getMessage());
                    break;
            }
            // This runs after the switch for every code, including "403" and unmatched codes. Rows
            // are appended only when data is non-null and flag is true; otherwise the empty
            // message is shown, unless rows are already shown. For example, a first response of
            // "402" shows the message, but a "402" arriving after a "200" still appends its data.
            if (response.body().getData() != null) {
                if (flag) {
                    favoritesAdapter.updateFavorite(response.body().getData());
                    no_data_found.setVisibility(View.GONE);
                } else {
                    no_data_found.setText(getResources().getString(R.string.news_bookmark));
                    no_data_found.setVisibility(View.VISIBLE);
                }
            } else if (favoritesAdapter.getItemCount() == 0) {
                no_data_found.setText(getResources().getString(R.string.news_bookmark));
                no_data_found.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            no_data_found.setText(getResources().getString(R.string.news_bookmark));
            no_data_found.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void scrollLastItem(int position, Datum datum) {
        // Passes the Datum's create_at as the cursor for the next page; position is not used.
        callApi(datum.getCreate_at());
    }

    /**
     * On a failed call, the screen keeps its current rows and message.
     */
    @Override
    public void onFailure(Call<HomeResponse> call, Throwable t) {

    }
}
