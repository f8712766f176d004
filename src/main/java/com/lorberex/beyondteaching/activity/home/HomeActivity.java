/*
 * Hosts the app's main screen: a toolbar, a side drawer, six bottom tab buttons and a
 * content_frame that shows one page fragment at a time. Tab taps, drawer rows and the launch
 * intent each pick a fragment. They clear and reset the tab highlights, set the toolbar title and
 * the visibility of the search, add-job and write-blog buttons, then pass the fragment to
 * openFragment. The field type records the current page, so the search button knows which search
 * screen to launch. A MainBus subscription opened in onCreate and closed in onDestroy redraws the
 * drawer whenever a UserData object is posted.
 */
package com.lorberex.beyondteaching.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.BaseActivity;
import com.lorberex.beyondteaching.activity.authentication.ChangePasswordActivity;
import com.lorberex.beyondteaching.activity.home.adapter.DrawerAdapter;
import com.lorberex.beyondteaching.activity.write_blog.PublishBlogActivity;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.customview.DialogHelper;
import com.lorberex.beyondteaching.customview.SimpleDividerItemDecoration;
import com.lorberex.beyondteaching.fragment.aboutus.AboutUsFragment;
import com.lorberex.beyondteaching.fragment.favourite.FavouriteFragment;
import com.lorberex.beyondteaching.fragment.home.HomeFragment;
import com.lorberex.beyondteaching.fragment.job.JobsFragment;
import com.lorberex.beyondteaching.fragment.network.NetworkFragment;
import com.lorberex.beyondteaching.fragment.network.NetworkSearchActivity;
import com.lorberex.beyondteaching.fragment.network_feed.NetworkFeedFragment;
import com.lorberex.beyondteaching.fragment.profile.MyProfileFragment;
import com.lorberex.beyondteaching.fragment.terms_condition.TermsConditionFragment;
import com.lorberex.beyondteaching.model.authentication.UserData;
import com.lorberex.beyondteaching.rxjava.MainBus;
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.AppConstants;
import com.lorberex.beyondteaching.utility.Utils;
import com.lorberex.beyondteaching.utils.GoogleAnalyticsClass;
import com.theartofdev.edmodo.cropper.CropImage;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Also serves as the drawer's click listener: onCreate hands this activity to DrawerAdapter, so
 * row taps come back through drawerItemClick and drawerListItemClick.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, DrawerAdapter.OnDrawerItemSelectListener {

    //DrawerLayouts
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tool_home)
    Toolbar mToolbar;
    /**
     * Custom drawer button that opens the drawer itself, because the toggle's own indicator is
     * disabled in onCreate.
     */
    @BindView(R.id.ib_drawer_icon)
    ImageButton mImgtool_drawer;
    @BindView(R.id.drawer_recyclerview)
    RecyclerView mDrawer_recyclerview;
    //ActionBarDrawerToggle
    private ActionBarDrawerToggle mDrawerToggle;

    //Adapter
    private DrawerAdapter mDrawerAdapter;

    //StringArray
    private String[] mStrItemName;

    //Integer Array
    private int[] mDrawable;

    //LayoutManager
    private LinearLayoutManager mLayoutManager;

    //fragment
    Fragment selectedfragment = null;

    //Bottom Icons

    @BindViews({R.id.imgBtmNews, R.id.imgBtmNetworks, R.id.imgBtmProfile, R.id.imgBtmChat, R.id.imgBtmJob, R.id.imgBtmFeeds})
    List<ImageButton> selectedBottomIcon;

    @BindView(R.id.txt_home_title)
    CustomTextView txt_home_title;

    @BindView(R.id.imgBtmNews)
    public ImageButton imgBtmNews;

    @BindView(R.id.btnSearch)
    public ImageButton btnSearch;

    @BindView(R.id.add_job)
    public ImageButton add_job;

    @BindView(R.id.fab_write_blog)
    FloatingActionButton fab_write_blog;

    /**
     * Current page key: home, network, profile, job or feed. Only home and network make the search
     * button act. It stays null when the launch intent picks the page, until something sets it.
     */
    private String type = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // After the analytics call, MainBus events are subscribed on a new thread but observed on
        // the main thread, so mainBusSubscriber.onNext can touch the drawer adapter. The
        // subscriber field is already set here because field initializers run before onCreate.
        GoogleAnalyticsClass.getInstance().setGoogleAnalyticsEvent(getApplicationContext(), "HomeActivity");
        //subscriber of Main Bus
        MainBus.getInstance()
                .getBusObservable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mainBusSubscriber);
        // Social-login users get six drawer rows; everyone else gets seven, with CHANGE PASSWORD
        // before LOGOUT. Names and icons are parallel arrays, so an entry added to one needs its
        // partner at the same index. The names must also match the case labels in
        // drawerListItemClick exactly.
        if (Prefs.getBoolean(this, AppConstants.isSocialLogIn, false)) {

            // StringArray
            mStrItemName = new String[]{"HOME", "BOOKMARKS", "ABOUT US", "T&C", "INVITE", "LOGOUT"};
            //Integer Array
            mDrawable = new int[]{R.drawable.ic_drawer_home,
                    R.drawable.ic_drawer_bookmarks,
                    R.drawable.ic_drawer_about,
                    R.drawable.ic_drawer_terms_n_condition,
                    R.drawable.ic_invite_user,
                    R.drawable.ic_drawer_logout
            };
        } else {
            // StringArray
            mStrItemName = new String[]{"HOME", "BOOKMARKS", "ABOUT US", "T&C", "INVITE", "CHANGE PASSWORD", "LOGOUT"};
            //Integer Array
            mDrawable = new int[]{R.drawable.ic_drawer_home,
                    R.drawable.ic_drawer_bookmarks,
                    R.drawable.ic_drawer_about,
                    R.drawable.ic_drawer_terms_n_condition,
                    R.drawable.ic_invite_user,
                    R.drawable.ic_change_password,
                    R.drawable.ic_drawer_logout
            };
        }
        // Starting toolbar state matches the news page; the intent branches below change the
        // highlighted tab and fragment but not this title or these buttons.
        txt_home_title.setText("NEWS");
        btnSearch.setVisibility(View.VISIBLE);
        add_job.setVisibility(View.GONE);
        // The adapter receives icons, names and this activity as listener, so the drawer rows and
        // their callbacks share the arrays built above.
        mDrawer_recyclerview.setHasFixedSize(true);
        mDrawerAdapter = new DrawerAdapter(this, mDrawable, mStrItemName, this);
        mDrawer_recyclerview.setAdapter(mDrawerAdapter);
        mLayoutManager = new LinearLayoutManager(this);
        mDrawer_recyclerview.setLayoutManager(mLayoutManager);
        mDrawer_recyclerview.addItemDecoration(new SimpleDividerItemDecoration(this));

        // The toggle is not added as a drawer listener; it is used only for
        // setDrawerIndicatorEnabled and syncState, and mImgtool_drawer does the opening.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.openDrawer, R.string.closeDrawer);
        mImgtool_drawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.openDrawer(Gravity.START);
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search target follows type: home opens HomeSearchActivity and network opens
                // NetworkSearchActivity. Any other value, null included, makes the tap do nothing.
                // Calling equalsIgnoreCase on the literal keeps a null type from throwing.
                if ("home".equalsIgnoreCase(type)) {
                    Intent intent = new Intent(HomeActivity.this, HomeSearchActivity.class);
                    startActivity(intent);
                } else if ("network".equalsIgnoreCase(type)) {
                    Intent intent = new Intent(HomeActivity.this, NetworkSearchActivity.class);
                    startActivity(intent);
                }

            }
        });
        // This is disabling hamburger sign
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        mDrawerToggle.syncState();

        // The extra is null-checked before equals. Each page sets type for the search button
        // through tabSelectedFragment when it opens.
        if (getIntent().getStringExtra(AppConstants.TYPE) != null && getIntent().getStringExtra(AppConstants.TYPE).equals("newsdetail")) {
            // Tab indices follow the @BindViews order: 0 news, 1 networks, 2 profile, 3 chat, 4
            // job, 5 feeds. The newsdetail extra lands on the news tab.
            selectedBottomIcon.get(0).setSelected(true);
            selectedfragment = new HomeFragment();
        } else if (getIntent().getStringExtra(AppConstants.TYPE) != null && getIntent().getStringExtra(AppConstants.TYPE).equals("publish_blog")) {
            // publish_blog opens the feed page on tab index 5, where the write-blog button
            // belongs.
            selectedBottomIcon.get(5).setSelected(true);
            selectedfragment = new NetworkFeedFragment();
        } else if (getIntent().getStringExtra(AppConstants.TYPE) != null && getIntent().getStringExtra(AppConstants.TYPE).equals("profile")) {
            selectedBottomIcon.get(2).setSelected(true);
            selectedfragment = new MyProfileFragment();
        } else {
            // Missing or unknown extra. Only this branch sets type, so the search button works at
            // once on the default page.
            type = "home";
            //Set Default Fragment Of Main.xml
            selectedBottomIcon.get(0).setSelected(true);
            selectedfragment = new HomeFragment();
        }

        // On this first call content_frame is empty, so openFragment takes its back-stack branch.
        // The stack then holds exactly one entry, which onBackPressed checks for.
        openFragment(selectedfragment);


        // Starts PublishBlogActivity. The button's visibility is switched per page and is made
        // visible only for the network feed page.
        fab_write_blog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, PublishBlogActivity.class);
                startActivity(intent);
            }
        });
        // Opens the post-job dialog. This button is made visible only for the jobs page.
        add_job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.postJobDialog(HomeActivity.this);
            }
        });


    }

    @OnClick({R.id.imgBtmNews, R.id.imgBtmNetworks, R.id.imgBtmProfile, R.id.imgBtmChat, R.id.imgBtmJob, R.id.imgBtmFeeds})
    public void onClick(ImageButton view) {
        // Bound by ButterKnife to all six bottom buttons. Each tap first clears all six
        // highlights, then the matching case selects its own icon, sets the title, buttons and
        // type, and builds a new fragment. For example, tapping Jobs shows add_job, hides search
        // and sets type to job.
        int selecteditem = view.getId();
        //Deselect all bottom icons
        selectedBottomIcon.get(0).setSelected(false);
        selectedBottomIcon.get(1).setSelected(false);
        selectedBottomIcon.get(2).setSelected(false);
        selectedBottomIcon.get(3).setSelected(false);
        selectedBottomIcon.get(4).setSelected(false);
        selectedBottomIcon.get(5).setSelected(false);
        switch (selecteditem) {
            case R.id.imgBtmNews:
                selectedBottomIcon.get(0).setSelected(true);
                fab_write_blog.setVisibility(View.GONE);
                txt_home_title.setText("NEWS");
                btnSearch.setVisibility(View.VISIBLE);
                add_job.setVisibility(View.GONE);
                type = "home";
                selectedfragment = new HomeFragment();
                break;
            case R.id.imgBtmNetworks:
                selectedfragment = new NetworkFragment();
                fab_write_blog.setVisibility(View.GONE);
                txt_home_title.setText("NETWORKS");
                btnSearch.setVisibility(View.VISIBLE);
                add_job.setVisibility(View.GONE);
                type = "network";
                selectedBottomIcon.get(1).setSelected(true);
                break;
            case R.id.imgBtmProfile:
                selectedfragment = new MyProfileFragment();
                btnSearch.setVisibility(View.GONE);
                add_job.setVisibility(View.GONE);
                txt_home_title.setText("");
                type = "profile";
                fab_write_blog.setVisibility(View.GONE);
                selectedBottomIcon.get(2).setSelected(true);
                break;
            case R.id.imgBtmChat:
                // Chat highlights its tab and hides the three buttons, but title, type and
                // selectedfragment keep their previous values.
                selectedBottomIcon.get(3).setSelected(true);
                btnSearch.setVisibility(View.GONE);
                add_job.setVisibility(View.GONE);
                fab_write_blog.setVisibility(View.GONE);
                // There is no chat page yet, so the shown page stays.
                return;
            case R.id.imgBtmJob:
                selectedfragment = new JobsFragment();
                fab_write_blog.setVisibility(View.GONE);
                txt_home_title.setText("JOBS");
                btnSearch.setVisibility(View.GONE);
                add_job.setVisibility(View.VISIBLE);
                type = "job";
                selectedBottomIcon.get(4).setSelected(true);
                break;
            case R.id.imgBtmFeeds:
                selectedfragment = new NetworkFeedFragment();
                fab_write_blog.setVisibility(View.VISIBLE);
                txt_home_title.setText("NETWORK FEEDS");
                btnSearch.setVisibility(View.GONE);
                add_job.setVisibility(View.GONE);
                type = "feed";
                selectedBottomIcon.get(5).setSelected(true);
                break;
        }
        // Reached by every case except chat. A tap on the tab already shown still builds a new
        // fragment, which openFragment swaps in without a back-stack entry.
        openFragment(selectedfragment);
    }

    /**
     * Syncs the toolbar and tab highlight to a fragment shown by other means, and does not open a
     * fragment. The news, network and profile names also set type, so the search button matches
     * the page shown.
     */
    public void tabSelectedFragment(String fragmentName) {
        //Deselect all bottom icons
        selectedBottomIcon.get(0).setSelected(false);
        selectedBottomIcon.get(1).setSelected(false);
        selectedBottomIcon.get(2).setSelected(false);
        selectedBottomIcon.get(3).setSelected(false);
        selectedBottomIcon.get(4).setSelected(false);
        selectedBottomIcon.get(5).setSelected(false);
        // An unknown name leaves all six highlights cleared and the buttons, title and type as
        // they were.
        switch (fragmentName) {
            case "HomeFragment":
                selectedBottomIcon.get(0).setSelected(true);
                fab_write_blog.setVisibility(View.GONE);
                txt_home_title.setText("NEWS");
                btnSearch.setVisibility(View.VISIBLE);
                add_job.setVisibility(View.GONE);
                type = "home";
                break;
            case "NetworkFragment":
                fab_write_blog.setVisibility(View.GONE);
                txt_home_title.setText("NETWORKS");
                btnSearch.setVisibility(View.VISIBLE);
                add_job.setVisibility(View.GONE);
                type = "network";
                selectedBottomIcon.get(1).setSelected(true);
                break;
            case "MyProfileFragment":
                btnSearch.setVisibility(View.GONE);
                add_job.setVisibility(View.GONE);
                txt_home_title.setText("");
                type = "profile";
                fab_write_blog.setVisibility(View.GONE);
                selectedBottomIcon.get(2).setSelected(true);
                break;
            // type is not set here; search is hidden for this page anyway.
            case "JobsFragment":
                fab_write_blog.setVisibility(View.GONE);
                txt_home_title.setText("JOBS");
                selectedBottomIcon.get(4).setSelected(true);
                btnSearch.setVisibility(View.GONE);
                add_job.setVisibility(View.VISIBLE);
                break;
            case "NetworkFeedFragment":
                fab_write_blog.setVisibility(View.VISIBLE);
                txt_home_title.setText("NETWORK FEEDS");
                btnSearch.setVisibility(View.GONE);
                add_job.setVisibility(View.GONE);
                selectedBottomIcon.get(5).setSelected(true);
                break;
        }
    }


    // A position of -1 opens the profile
    @Override
    public void drawerItemClick(int position) {
        //Deselect all bottom icons
        selectedBottomIcon.get(0).setSelected(false);
        selectedBottomIcon.get(1).setSelected(false);
        selectedBottomIcon.get(2).setSelected(false);
        selectedBottomIcon.get(3).setSelected(false);
        selectedBottomIcon.get(4).setSelected(false);
        selectedBottomIcon.get(5).setSelected(false);

        // Any position other than -1 changes no toolbar state. It reopens whatever
        // selectedfragment already holds, with every tab highlight cleared.
        if (position == -1) {
            mDrawerLayout.closeDrawers();
            selectedfragment = new MyProfileFragment();
            btnSearch.setVisibility(View.GONE);
            add_job.setVisibility(View.GONE);
            fab_write_blog.setVisibility(View.GONE);
            selectedBottomIcon.get(2).setSelected(true);
        }
        openFragment(selectedfragment);
    }

    /**
     * INVITE, CHANGE PASSWORD and LOGOUT return early, so the shown fragment stays the same while another
     * activity or the logout dialog takes over.
     */
    @Override
    public void drawerListItemClick(String itemName) {

        //Deselect all bottom icons
        selectedBottomIcon.get(0).setSelected(false);
        selectedBottomIcon.get(1).setSelected(false);
        selectedBottomIcon.get(2).setSelected(false);
        selectedBottomIcon.get(3).setSelected(false);
        selectedBottomIcon.get(4).setSelected(false);
        selectedBottomIcon.get(5).setSelected(false);
        // Rows are matched by their display text, so these labels must equal the strings in
        // mStrItemName. Pages that have no tab (about us, bookmarks, T&C) leave all bottom icons
        // cleared. An unmatched name falls through to openFragment with the previous fragment.
        switch (itemName) {
            case "HOME":
                mDrawerLayout.closeDrawers();
                selectedBottomIcon.get(0).setSelected(true);
                txt_home_title.setText("NEWS");
                selectedfragment = new HomeFragment();
                btnSearch.setVisibility(View.VISIBLE);
                add_job.setVisibility(View.GONE);
                fab_write_blog.setVisibility(View.GONE);
                break;
            case "ABOUT US":
                mDrawerLayout.closeDrawers();
                txt_home_title.setText("ABOUT US");
                selectedfragment = new AboutUsFragment();
                btnSearch.setVisibility(View.GONE);
                add_job.setVisibility(View.GONE);
                fab_write_blog.setVisibility(View.GONE);
                break;
            case "BOOKMARKS":
                mDrawerLayout.closeDrawers();
                txt_home_title.setText("BOOKMARKS");
                selectedfragment = new FavouriteFragment();
                btnSearch.setVisibility(View.GONE);
                add_job.setVisibility(View.GONE);
                fab_write_blog.setVisibility(View.GONE);
                break;
            case "INVITE":
                mDrawerLayout.closeDrawers();
                btnSearch.setVisibility(View.GONE);
                fab_write_blog.setVisibility(View.GONE);
                add_job.setVisibility(View.GONE);
                // Shares the invite_txt string resource through Utils.shareNews.
                Utils.shareNews(HomeActivity.this, getResources().getString(R.string.invite_txt), "");
                return;
            case "T&C":
                mDrawerLayout.closeDrawers();
                txt_home_title.setText("TERMS AND CONDITIONS");
                selectedfragment = new TermsConditionFragment();
                btnSearch.setVisibility(View.GONE);
                fab_write_blog.setVisibility(View.GONE);
                break;
            case "CHANGE PASSWORD":
                mDrawerLayout.closeDrawers();
                txt_home_title.setText("CHANGE PASSWORD");
                btnSearch.setVisibility(View.GONE);
                add_job.setVisibility(View.GONE);
                fab_write_blog.setVisibility(View.GONE);
                Intent goToChangePassword = new Intent(HomeActivity.this, ChangePasswordActivity.class);
                startActivity(goToChangePassword);
                return;
            case "LOGOUT":
                mDrawerLayout.closeDrawers();
                btnSearch.setVisibility(View.GONE);
                add_job.setVisibility(View.GONE);
                fab_write_blog.setVisibility(View.GONE);
                // The logout itself is left to DialogHelper.logoutDialog.
                DialogHelper.logoutDialog(HomeActivity.this);
                return;
        }
        openFragment(selectedfragment);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        try {
            //on close app
            if (getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment) {
                finishAffinity();
            }
            // One entry means only the page added in onCreate is on the stack. Finishing here
            // avoids popping it, which would empty content_frame. With more entries, the default
            // handling pops back to the previous page.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
        }
    }

    //open fragment with fragmentmanger
    public void openFragment(final Fragment segFragment) {
        final FragmentManager mFragmentManager = getSupportFragmentManager();
        if (mFragmentManager != null) {
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            Fragment currentFragment = mFragmentManager.findFragmentById(R.id.content_frame);
            // A page of the same class as the one shown is swapped in without addToBackStack, so
            // repeated taps on one tab do not pile up entries. For example, with news shown and
            // news tapped again, the stack count stays at 1. A page of another class is added to
            // the back stack, so back returns to it. segFragment must not be null, because
            // getClass is called on it.
            if (currentFragment != null && currentFragment.getClass().equals(segFragment.getClass())) {
                mFragmentTransaction.replace(R.id.content_frame, segFragment);
                mFragmentTransaction.hide(currentFragment).commit();
            } else {
                mFragmentTransaction.replace(R.id.content_frame, segFragment).addToBackStack(null).commit();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops MainBus deliveries to this destroyed activity's drawer.
        mainBusSubscriber.unsubscribe();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 199 resets to the news page: news highlight, title and search
        // button, type home, and a fresh HomeFragment.
        if (requestCode == 199) {
            selectedBottomIcon.get(0).setSelected(true);
            fab_write_blog.setVisibility(View.GONE);
            txt_home_title.setText("NEWS");
            btnSearch.setVisibility(View.VISIBLE);
            type = "home";
            selectedfragment = new HomeFragment();
            openFragment(selectedfragment);
        }
        // Crop results arrive at the activity, so they are passed to the fragment in
        // content_frame. The cast requires that fragment to be a MyProfileFragment at that moment.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            MyProfileFragment fragment = (MyProfileFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    //Subscriber of MainBus
    private Subscriber<? super Object> mainBusSubscriber = new Subscriber<Object>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        // Refreshes the drawer when the user data changes
        @Override
        public void onNext(Object object) {
            // Posts of any other type are ignored. onNext runs on the main thread because of
            // observeOn in onCreate, so the adapter can be notified directly.
            if (object instanceof UserData) {
                mDrawerAdapter.notifyDataSetChanged();
            }
        }
    };
}
