/*
 * Shows one news item or blog post by its id, taken from the "id" intent extra, and lets the user
 * like it, bookmark it, share it, follow its author, report it and browse related posts. onCreate
 * binds the views, sets up the WebView and requests the detail, and each button's listener sends
 * its own request. When the detail arrives, newsdetailResponseCallback stores it in news_detail,
 * fills the header, toolbar and WebView, and only then asks for related posts, whose results come
 * back through the activity's own HomeResponse onResponse. The like, follow and bookmark callbacks
 * update both the views and news_detail, and that object is posted on MainBus when the user
 * leaves.
 */
package com.lorberex.beyondteaching.activity.newsdetails;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.newsdetails.adapter.DetailsMoreNewsAdapter;
import com.lorberex.beyondteaching.activity.newsdetails.model.Data;
import com.lorberex.beyondteaching.activity.newsdetails.model.NewsDetailResponse;
import com.lorberex.beyondteaching.activity.user_profile.UserProfileActivity;
import com.lorberex.beyondteaching.api_helper.RetrofitHelper;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomSnackBar;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.customview.DialogHelper;
import com.lorberex.beyondteaching.listener.ReportListener;
import com.lorberex.beyondteaching.model.home.Datum;
import com.lorberex.beyondteaching.model.home.HomeResponse;
import com.lorberex.beyondteaching.model.likes.LikesResponse;
import com.lorberex.beyondteaching.rxjava.MainBus;
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.AppConstants;
import com.lorberex.beyondteaching.utility.NetworkUtil;
import com.lorberex.beyondteaching.utility.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.santalu.aspectratioimageview.AspectRatioImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity is itself the Retrofit callback for the related-news request and the ReportListener
 * that DialogHelper calls back when content is reported.
 */
public class NewsDetailsActivity extends AppCompatActivity implements retrofit2.Callback<HomeResponse>, ReportListener {
    public static String FACEBOOK_URL = "https://www.facebook.com/examplepage";
    public static String FACEBOOK_PAGE_ID = "YOUR_FACEBOOK_PAGE_ID";
    /**
     * Holds the full HTML page built from the post description; it stays empty until the detail
     * response arrives, and renderPost loads whatever it holds.
     */
    private String postHtml="";
    /**
     * The loaded post, null until newsdetailResponseCallback succeeds; every click handler that
     * reads it returns early while it is null, except the back icon, which posts it as is.
     */
    Data news_detail;
    @BindView(R.id.toolbar_detail)
    Toolbar toolbar_detail;
    @BindView(R.id.detailNewsTitle)
    CustomTextView detailNewsTitle;
    @BindView(R.id.txtAuthorName)
    CustomTextView txtAuthorName;
    @BindView(R.id.txtAuthorOccupation)
    CustomTextView txtAuthorOccupation;
    @BindView(R.id.txtLikes)
    CustomTextView txtLikes;
    @BindView(R.id.txt_author_location)
    CustomTextView txt_author_location;
    @BindView(R.id.imgAuthorPic)
    CircleImageView imgAuthorPic;
    @BindView(R.id.main_content)
    CoordinatorLayout main_content;
    @BindView(R.id.ib_detail_bookmark)
    ImageView ib_detail_bookmark;
    @BindView(R.id.txtTitle)
    CustomTextView txtTitle;
    @BindView(R.id.ib_report)
    ImageView ib_report;
    @BindView(R.id.backdrop)
    AspectRatioImageView imgHeader;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.txtBookmark)
    CustomTextView txtBookmark;
    @BindView(R.id.txtShare)
    CustomTextView txtShare;
    @BindView(R.id.btnFollow)
    CustomButtonView mBtn_follow;
    /**
     * The post id read from the intent; it is sent with the detail, related-news and report
     * requests, so the report uses this id rather than the loaded detail's id.
     */
    private String newsid;
    @BindView(R.id.rvMoreUserBlogs)
    RecyclerView mRecyclerview_more;
    /**
     * The same list instance is handed to DetailsMoreNewsAdapter, which later receives the related
     * posts through updateMoreNewsList.
     */
    private List<Datum> alistHome;
    private LinearLayoutManager mLinearlayoutmanager;
    private DetailsMoreNewsAdapter mDetailsMoreNewsAdapter;
    @BindView(R.id.ib_back_icon)
    ImageButton ib_back_icon;
    @BindView(R.id.im_social_fb)
    ImageView im_social_fb;
    @BindView(R.id.im_social_insta)
    ImageView im_social_insta;
    @BindView(R.id.im_social_twtr)
    ImageView im_social_twtr;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * The X position of the last ACTION_DOWN, kept between touch events so that later moves can be
     * pinned to it.
     */
    private float m_downX;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_layout);
        ButterKnife.bind(this);
        // A missing extra leaves newsid null, and the null is passed on to the API calls
        // unchanged.
        newsid = getIntent().getStringExtra("id");
        Log.i("id>>>", "newsid " + newsid);

        initWebView();

        // The detail is requested only when the network check passes; offline, a snackbar is
        // shown, nothing loads, and news_detail stays null, so the guarded buttons do nothing.
        if (NetworkUtil.checkNetworkStatus(this)) {
            RetrofitHelper.getInstance().callNewsDetail(newsdetailResponseCallback, Prefs.getUserInfo(this, "USERINFO", "").getId(), newsid, Prefs.getString(this, AppConstants.DEVICE_TOKEN, ""), AppConstants.DEVICE_ID, AppConstants.DEVICE_TYPE);
        } else {
            CustomSnackBar.getCustomSnackBar().showErrorMessage(this, main_content, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
        }

        // Sends a like toggle; the server's flag in likesResponseCallback decides whether the
        // count goes up or down, so the client never chooses the direction itself.
        txtLikes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (news_detail == null) return;
                if (NetworkUtil.checkNetworkStatus(NewsDetailsActivity.this))
                    RetrofitHelper.getInstance().callLikes(likesResponseCallback, Prefs.getUserInfo(NewsDetailsActivity.this, "USERINFO", null).getId(), news_detail.getId());
                else
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(NewsDetailsActivity.this, main_content, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
            }
        });
        txtShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (news_detail == null) return;
                // The share text is the title followed by a space and the share URL, and the title
                // is also passed separately as the subject.
                Utils.shareNews(NewsDetailsActivity.this, news_detail.getTitle() + " " + news_detail.getShareurl(), news_detail.getTitle());
            }
        });
        // Opens the author's profile and passes the current follow status, so the profile screen
        // starts in the same follow state as this screen.
        imgAuthorPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (news_detail == null) return;
                Intent myIntent = new Intent(NewsDetailsActivity.this, UserProfileActivity.class);
                myIntent.putExtra("user_id", news_detail.getUserid());
                myIntent.putExtra("status", news_detail.getFollowstatus());
                myIntent.putExtra(AppConstants.TYPE, "user");
                myIntent.putExtra("network", "");
                startActivity(myIntent);
            }
        });

        // The related-posts list is horizontal and starts empty; it is filled only after the
        // detail loads, because callApi is called from the detail callback.
        alistHome = new ArrayList<>();
        mLinearlayoutmanager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mDetailsMoreNewsAdapter = new DetailsMoreNewsAdapter(this, alistHome);
        mRecyclerview_more.setLayoutManager(mLinearlayoutmanager);
        // Nested scrolling is turned off so that the horizontal list does not pass scroll events
        // to the collapsing app bar.
        mRecyclerview_more.setNestedScrollingEnabled(false);
        mRecyclerview_more.setAdapter(mDetailsMoreNewsAdapter);
        // Tapping the header image opens DownloadImageActivity with the post's image URL.
        imgHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (news_detail == null) return;
                Intent myIntent = new Intent(NewsDetailsActivity.this, DownloadImageActivity.class);
                myIntent.putExtra("image", news_detail.getImages());
                startActivity(myIntent);
            }
        });


        // Posts the current post on MainBus, then calls super.onBackPressed directly instead of
        // this class's onBackPressed, which would post a second time.
        ib_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainBus.getInstance().post(news_detail);
                NewsDetailsActivity.super.onBackPressed();
            }
        });
        // Toggles following the post's author; the button label is changed only after the server
        // replies in followResponseCallback.
        mBtn_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (news_detail == null) return;
                if (NetworkUtil.checkNetworkStatus(NewsDetailsActivity.this))
                    RetrofitHelper.getInstance().callFollowUser(followResponseCallback, Prefs.getUserInfo(NewsDetailsActivity.this, "USERINFO", null).getId(), news_detail.getUserid());
                else
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(NewsDetailsActivity.this, main_content, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
            }
        });

        // The bookmark icon and the bookmark text below both send the same toggle request and
        // share bookmarksResponseCallback, which updates both views together.
        ib_detail_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (news_detail == null) return;
                if (NetworkUtil.checkNetworkStatus(NewsDetailsActivity.this))
                    RetrofitHelper.getInstance().callBookmarks(bookmarksResponseCallback, Prefs.getUserInfo(NewsDetailsActivity.this, "USERINFO", null).getId(), news_detail.getId());
                else
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(NewsDetailsActivity.this, main_content, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
            }
        });

        // Builds the report popup anchored to the report icon each time it is tapped.
        ib_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(NewsDetailsActivity.this, ib_report);
                popup.inflate(R.menu.menu_report_abuse);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.report:
                                // The activity is passed as the ReportListener, so the dialog's
                                // report action ends in reportContent, which sends newsid. The
                                // Datum argument here is null.
                                DialogHelper.reportContentDialog(NewsDetailsActivity.this, NewsDetailsActivity.this, null);
                                break;
                        }
                        // Returning false leaves the menu click marked as not consumed.
                        return false;
                    }
                });
                popup.show();
            }
        });
        txtBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (news_detail == null) return;
                if (NetworkUtil.checkNetworkStatus(NewsDetailsActivity.this))
                    RetrofitHelper.getInstance().callBookmarks(bookmarksResponseCallback, Prefs.getUserInfo(NewsDetailsActivity.this, "USERINFO", null).getId(), news_detail.getId());
                else
                    CustomSnackBar.getCustomSnackBar().showErrorMessage(NewsDetailsActivity.this, main_content, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
            }
        });
        // Opens the page through getFacebookPageURL, which picks an app deep link or the web URL
        // depending on what is installed.
        im_social_fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                String facebookUrl = getFacebookPageURL(NewsDetailsActivity.this);
                facebookIntent.setData(Uri.parse(facebookUrl));
                startActivity(facebookIntent);
            }
        });
        // The Twitter and Instagram icons both go through newInstagramProfileIntent, which builds
        // a plain ACTION_VIEW intent for the given URL.
        im_social_twtr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(newInstagramProfileIntent(NewsDetailsActivity.this, "https://twitter.com/examplepage", "com.twitter.android"));
            }
        });

        im_social_insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(newInstagramProfileIntent(NewsDetailsActivity.this, "https://www.instagram.com/examplepage/", "com.instagram.android"));
            }
        });
    }

    /**
     * A WebChromeClient that keeps the context it is given and overrides no callbacks, so it adds
     * no behaviour of its own.
     */
    private class MyWebChromeClient extends WebChromeClient {

        Context context;

        public MyWebChromeClient(Context context) {
            this.context = context;
        }
    }


    /**
     * Sets up the article WebView once, before any content is loaded: wide viewport with overview
     * mode fits the page width to the screen, links leave the app, and touch input is limited to
     * vertical scrolling.
     */
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Raises text zoom by 150 percentage points over the current value, for example from the
        // default 100 to 250.
        settings.setTextZoom(settings.getTextZoom() + 150);


        webView.setWebChromeClient(new MyWebChromeClient(this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link inside the article opens in an external app, and returning true stops
                // the WebView from loading the link itself.
                openExternalBrowser(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The progress bar stays visible until the first page load finishes, which happens
                // only after renderPost runs.
                progressBar.setVisibility(View.GONE);
            }
        });
        // The cache and history are cleared before the first load, so no earlier content is kept
        // in this WebView.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        // Filters touches before the WebView sees them; this listener and onTouch share the
        // m_downX field.
        webView.setOnTouchListener(new View.OnTouchListener() {

             public boolean onTouch(View v, MotionEvent event) {
                 // if multi-touch, then disable zooming
                 if (event.getPointerCount() > 1) {
                         // Returning true consumes any multi-pointer event, so pinch gestures
                         // never reach the WebView.
                         return true;
                     }

                 // keep the horizontal position fixed so the content only scrolls vertically
                 switch (event.getAction()) {
                         case MotionEvent.ACTION_DOWN:
                            // Records where the gesture started, so later events can be moved back
                            // to this X.
                            m_downX = event.getX();
                            break;
                         case MotionEvent.ACTION_UP:
                         case MotionEvent.ACTION_CANCEL:
                         case MotionEvent.ACTION_MOVE:
                             // Moving the event to the start X removes horizontal movement. For
                             // example, a drag from (120, 300) to (180, 500) reaches the WebView
                             // as (120, 500), so only vertical scrolling happens.
                             event.setLocation(m_downX, event.getY());
                             break;
                     }

                 // Returning false passes the adjusted event on to the WebView's normal scrolling.
                 return false;
             }
         });
    }

    /**
     * Loads the built HTML with a null base URL and UTF-8 encoding; it must run after postHtml is
     * set in the detail callback.
     */
    private void renderPost() {
        webView.loadDataWithBaseURL(null, postHtml, "text/html", "UTF-8", null);
    }

    private void openInAppBrowser(String url) {
        Intent i = new Intent(NewsDetailsActivity.this, BrowserActivity.class);
        i.putExtra("url", url);
        startActivity(i);
    }

    /**
     * Hands the URL to any app that can view it via ACTION_VIEW, which is how article links leave
     * the WebView.
     */
    private void openExternalBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Must be called only after news_detail is set, because both the offset listener and the
     * header image load read it. It shows the small toolbar title only when the app bar is fully
     * collapsed.
     */
    private void initCollapsingToolbar() {
        final AppBarLayout appBarLayout = findViewById(R.id.appbar);
        // Disabling the CollapsingToolbarLayout's own title handling leaves the small toolbar and
        // txtTitle to show the title.
        collapsing_toolbar.setEnabled(false);
        // hiding & showing the title when toolbar expanded & collapsed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            int scrollRange = -1;
            boolean isShow = false;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read once, on the first offset callback, and cached; a
                // later layout change does not update it.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 down to minus the scroll range, so a range of 400 and
                // an offset of -400 give 0, meaning fully collapsed. The toolbar and title are
                // then shown.
                if (scrollRange + verticalOffset == 0) {
                    txtTitle.setText(news_detail.getTitle());
                    toolbar_detail.setVisibility(View.VISIBLE);
                    isShow = true;
                } else if (isShow) {
                    toolbar_detail.setVisibility(View.GONE);
                    txtTitle.setText("");
                    isShow = false;
                }
            }
        });
        // The header uses a half-size thumbnail first, a cross-fade and full disk caching, and
        // placeholder_news both while loading and on error.
        Glide.with(getApplicationContext()).load(news_detail.getImages()).thumbnail(0.5f).transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).apply(new RequestOptions().placeholder(R.drawable.placeholder_news).error(R.drawable.placeholder_news)).into(imgHeader);

    }

    /**
     * Handles the report request: a "200" response code shows the server message as a success
     * snackbar, other codes show nothing, and a null body is caught as a NullPointerException and
     * ignored.
     */
    retrofit2.Callback<LikesResponse> reportAbuseCallback = new retrofit2.Callback<LikesResponse>() {
        @Override
        public void onResponse(Call<LikesResponse> call, Response<LikesResponse> response) {
            try {
                switch (response.body().getResponseCode()) {
                    case "200":
                        CustomSnackBar.getCustomSnackBar().showSuccessMessage(NewsDetailsActivity.this, main_content, response.body().getMessage());
                        break;
                }
            } catch (NullPointerException ignored) {
            }
        }

        @Override
        public void onFailure(Call<LikesResponse> call, Throwable t) {

        }
    };
    /*---API-CALL---> Like & unLike Feature--------*/
    retrofit2.Callback<LikesResponse> likesResponseCallback = new retrofit2.Callback<LikesResponse>() {
        @Override
        public void onResponse(Call<LikesResponse> call, Response<LikesResponse> response) {
            // The like, follow and bookmark callbacks all return early on a null body, so HTTP
            // error responses leave the views unchanged.
            if (response.body() == null) return;
            // A flag of 0 means the post is now unliked: the icon goes inactive and the count
            // drops by one. For example, a total of "12" becomes 11 and shows "11 Likes".
            if (response.body().getFlag() == 0) {
                txtLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_inactive, 0, 0, 0);
                // The like count is stored as a string and must parse as a decimal integer; the
                // new value is written back so later toggles start from it.
                final int i = Integer.parseInt(news_detail.getTotallikes()) - 1;
                txtLikes.setText(String.valueOf(i) + " Likes");
                news_detail.setTotallikes(String.valueOf(i));
                CustomSnackBar.getCustomSnackBar().showSuccessMessage(NewsDetailsActivity.this, main_content, response.body().getMessage());

            } else {
                final int i = Integer.parseInt(news_detail.getTotallikes()) + 1;
                txtLikes.setText(String.valueOf(i) + " Likes");
                txtLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_active, 0, 0, 0);
                news_detail.setTotallikes(String.valueOf(i));
                CustomSnackBar.getCustomSnackBar().showSuccessMessage(NewsDetailsActivity.this, main_content, response.body().getMessage());
            }
            // The stored like status is updated from the server flag, so it matches the icon after
            // either branch.
            news_detail.setLikestatus(response.body().getFlag());
        }

        @Override
        public void onFailure(Call<LikesResponse> call, Throwable t) {

        }
    };
    /*-----API-CALL----> Follow & Unfollow Feature---------------*/
    retrofit2.Callback<LikesResponse> followResponseCallback = new retrofit2.Callback<LikesResponse>() {
        @Override
        public void onResponse(Call<LikesResponse> call, Response<LikesResponse> response) {
            // A flag of 0 means the user is not following the author, so the button offers
            // "Follow"; any other flag shows "UnFollow".
            if (response.body() == null) return;
            if (response.body().getFlag() == 0)
                mBtn_follow.setText("Follow");

            else
                mBtn_follow.setText("UnFollow");
            // Stores the new follow status so that opening the author's profile afterwards passes
            // the updated value.
            news_detail.setFollowstatus(response.body().getFlag());
            CustomSnackBar.getCustomSnackBar().showSuccessMessage(NewsDetailsActivity.this, main_content, response.body().getMessage());
        }

        @Override
        public void onFailure(Call<LikesResponse> call, Throwable t) {

        }
    };
    /**
     * Handles bookmark toggles, whose flag comes back as a string rather than an int.
     */
    retrofit2.Callback<HomeResponse> bookmarksResponseCallback = new retrofit2.Callback<HomeResponse>() {
        @Override
        public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
            if (response.body() == null) return;
            // "0", compared ignoring case, means not bookmarked; any other value shows the active
            // icon on both bookmark views.
            if (response.body().getFlag().equalsIgnoreCase("0")) {
                ib_detail_bookmark.setImageResource(R.drawable.ic_bookmark_inactive);
                txtBookmark.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bookmark_inactive, 0, 0, 0);
            } else {
                ib_detail_bookmark.setImageResource(R.drawable.ic_bookmark_active);
                txtBookmark.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bookmark_active, 0, 0, 0);
            }
            // The string flag is parsed to an int for the model, so a non-numeric flag would throw
            // here after the icons have already changed.
            news_detail.setBookmarkstatus(Integer.parseInt(response.body().getFlag()));
            CustomSnackBar.getCustomSnackBar().showSuccessMessage(NewsDetailsActivity.this, main_content, response.body().getMessage());
        }

        @Override
        public void onFailure(Call<HomeResponse> call, Throwable t) {
        }
    };
    /**
     * Central success path: it ignores a missing body or missing data, stores the detail, asks for
     * related posts, fills the views and finally builds and renders the HTML.
     */
    retrofit2.Callback<NewsDetailResponse> newsdetailResponseCallback = new retrofit2.Callback<NewsDetailResponse>() {
        @Override
        public void onResponse(Call<NewsDetailResponse> call, Response<NewsDetailResponse> response) {
            // Returning here leaves news_detail null, so every guarded button stays inactive and
            // the WebView stays empty.
            if (response.body() == null || response.body().getData() == null) return;
            news_detail = response.body().getData();
            // Related posts are requested only once a detail has loaded, using the intent's
            // newsid.
            callApi(newsid);
            detailNewsTitle.setText(news_detail.getTitle());
            txtAuthorName.setText(news_detail.getAuthorname());
            // The occupation line reads "designation at company" and is hidden when the
            // designation is empty, without checking the company.
            if (!TextUtils.isEmpty(news_detail.getUserdesignation())) {
                txtAuthorOccupation.setVisibility(View.VISIBLE);
                txtAuthorOccupation.setText(news_detail.getUserdesignation() + " at " + news_detail.getUsercompany());
            } else {
                txtAuthorOccupation.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(news_detail.getUserlocation())) {
                txt_author_location.setVisibility(View.VISIBLE);
                txt_author_location.setText(news_detail.getUserlocation());
            } else {
                txt_author_location.setVisibility(View.GONE);
            }
            Glide.with(NewsDetailsActivity.this)
                    .load(news_detail.getUserimage())
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_user_img).error(R.drawable.placeholder_user_img))
                    .into(imgAuthorPic);
            txtLikes.setText(news_detail.getTotallikes() + " Likes");
            // The follow button applies only to posts of type "blog" (compared ignoring case); for
            // other types it is hidden, so its listener cannot be reached.
            if (news_detail.getType().equalsIgnoreCase("blog")) {
                if (news_detail.getFollowstatus() == 0)
                    mBtn_follow.setText("Follow");
                else
                    mBtn_follow.setText("UnFollow");
            } else {
                mBtn_follow.setVisibility(View.GONE);
            }

            if (news_detail.getLikestatus() == 0)
                txtLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_inactive, 0, 0, 0);
            else
                txtLikes.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_active, 0, 0, 0);
            if (news_detail.getBookmarkstatus() == 0) {
                ib_detail_bookmark.setImageResource(R.drawable.ic_bookmark_inactive);
                txtBookmark.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bookmark_inactive, 0, 0, 0);
            } else {
                ib_detail_bookmark.setImageResource(R.drawable.ic_bookmark_active);
                txtBookmark.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bookmark_active, 0, 0, 0);
            }

            // Wraps the post's description HTML in a page with a bundled font, justified text and
            // links without underlines. Images scale to 100 percent of the width, and iframes span
            // the full width with a minimum height of 250px.
            String htmlData = "<html>" +
                    "<head>" +
                    "<style type=\"text/css\">" +
                    "@font-face {\n" +
                    "    font-family: MyFont;\n" +
                    "    src: url(\"file:///android_res/font/roboto_regular.ttf\")\n" +
                    "}\n" +
                    "body {\n" +
                    "    font-family: MyFont;\n" +
                    "    font-size: medium;\n" +
                    "    text-align: justify;\n" +
                    "    line-height: 1.5;\n" +
                    "}" +
                    "a{color:#0000EE; text-decoration:none; font-weight:bold;}" +
                    "img{max-width: 100%; width:auto; height: auto;}" +
                    "iframe {width:100%;min-height:250px;height: auto;}" +
                    "</style>" +
                    "</head>" +
                    "<body>" + news_detail.getDescription() + "</body>" +
                    "</html>";

            postHtml = htmlData;

            // The toolbar setup reads news_detail, so it runs only after the field was assigned
            // above; the WebView is rendered last, once postHtml is ready.
            initCollapsingToolbar();
            renderPost();
        }

        @Override
        public void onFailure(Call<NewsDetailResponse> call, Throwable t) {

        }
    };


    /**
     * Requests posts related to the given id with this activity as the callback, or shows the
     * offline snackbar instead.
     */
    public void callApi(String newsid) {
        if (NetworkUtil.checkNetworkStatus(this))
            RetrofitHelper.getInstance().callMoreRelatedNews(this, newsid, Prefs.getUserInfo(this, "USERINFO", null).getId());
        else
            CustomSnackBar.getCustomSnackBar().showErrorMessage(this, main_content, getResources().getString(R.string.INTERNET_CONNECTION_MESSAGE));
    }

    /**
     * Handles the related-posts response: "200" replaces the adapter's list, and "403" goes to
     * Utils.errorToken with the server message. Other codes are ignored, and a null body is caught
     * as a NullPointerException.
     */
    @Override
    public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
        try {
            switch (response.body().getResponseCode()) {
                case "200":
                    mDetailsMoreNewsAdapter.updateMoreNewsList(response.body().getData());
                    break;
                case "403":
                    Utils.errorToken(this, response.body().getMessage());
                    break;
            }
        } catch (NullPointerException ignored) {
        }

    }

    @Override
    public void onFailure(Call<HomeResponse> call, Throwable t) {
    }

    /**
     * Called back by the report dialog through ReportListener; the Datum argument is not read, and
     * the report always names the post from the intent's newsid.
     */
    @Override
    public void reportContent(Datum data) {
        // Unlike the other actions, this request is sent without a network check.
        RetrofitHelper.getInstance().callReportAbusiveContent(reportAbuseCallback, Prefs.getUserInfo(this, "USERINFO", null).getId(), newsid, AppConstants.DEVICE_ID, Prefs.getString(this, AppConstants.DEVICE_TOKEN, ""), AppConstants.DEVICE_TYPE);
    }

    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // getPackageInfo throws NameNotFoundException when the Facebook app is not installed,
            // which selects the web URL.
            return FACEBOOK_URL; //normal web url
        }
    }

    /**
     * Builds an ACTION_VIEW intent for the given web URL, which Android resolves to a matching app
     * or a browser.
     */
    public static Intent newInstagramProfileIntent(Context context, String url, String instaPackageName) {
        final PackageManager pm = context.getPackageManager();
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        return intent;
    }

    /**
     * System back posts the current post on MainBus after finishing, so listeners receive the
     * updated like, follow and bookmark state; news_detail may still be null if the detail never
     * loaded.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MainBus.getInstance().post(news_detail);
    }
}
