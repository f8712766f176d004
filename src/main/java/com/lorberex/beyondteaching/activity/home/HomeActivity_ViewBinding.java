/*
 * Connects HomeActivity's annotated fields and bottom-button click handler to the views in its
 * layout. The constructor looks up each required view by id and assigns it to the activity's
 * field. It attaches a debouncing click listener to each of the six bottom buttons that forwards
 * to HomeActivity.onClick. It fills selectedBottomIcon in the news, networks, profile, chat, job,
 * feeds order that the activity's indices rely on. unbind reverses this: it nulls the fields,
 * detaches the listeners and may run only once.
 */
package com.lorberex.beyondteaching.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomTextView;

/**
 * Keeps the target and the six bottom button views so that unbind can later detach their
 * listeners.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View imgBtmNewsView;

  private View imgBtmNetworksView;

  private View imgBtmProfileView;

  private View imgBtmChatView;

  private View imgBtmJobView;

  private View imgBtmFeedsView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so the activity must have called
    // setContentView before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.txt_home_title = Utils.findRequiredViewAsType(source, R.id.txt_home_title, "field 'txt_home_title'", CustomTextView.class);
    target.mImgtool_drawer = Utils.findRequiredViewAsType(source, R.id.ib_drawer_icon, "field 'mImgtool_drawer'", ImageButton.class);
    target.mDrawer_recyclerview = Utils.findRequiredViewAsType(source, R.id.drawer_recyclerview, "field 'mDrawer_recyclerview'", RecyclerView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_home, "field 'mToolbar'", Toolbar.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", ImageButton.class);
    target.add_job = Utils.findRequiredViewAsType(source, R.id.add_job, "field 'add_job'", ImageButton.class);
    target.fab_write_blog = Utils.findRequiredViewAsType(source, R.id.fab_write_blog, "field 'fab_write_blog'", FloatingActionButton.class);
    // imgBtmNews is both a field and a click target, so it is found once and cast. The other five
    // buttons only get listeners here.
    view = Utils.findRequiredView(source, R.id.imgBtmNews, "field 'imgBtmNews' and method 'onClick'");
    target.imgBtmNews = Utils.castView(view, R.id.imgBtmNews, "field 'imgBtmNews'", ImageButton.class);
    imgBtmNewsView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. castParam checks that the clicked
    // view is an ImageButton before HomeActivity.onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(Utils.castParam(clicked, "doClick", 0, "onClick", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtmNetworks, "method 'onClick'");
    imgBtmNetworksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(Utils.castParam(clicked, "doClick", 0, "onClick", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtmProfile, "method 'onClick'");
    imgBtmProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(Utils.castParam(clicked, "doClick", 0, "onClick", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtmChat, "method 'onClick'");
    imgBtmChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(Utils.castParam(clicked, "doClick", 0, "onClick", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtmJob, "method 'onClick'");
    imgBtmJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(Utils.castParam(clicked, "doClick", 0, "onClick", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtmFeeds, "method 'onClick'");
    imgBtmFeedsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(Utils.castParam(clicked, "doClick", 0, "onClick", 0, ImageButton.class));
      }
    });
    // This order fixes the indices used throughout HomeActivity. Reordering would change which tab
    // each index selects without any error.
    target.selectedBottomIcon = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.imgBtmNews, "field 'selectedBottomIcon'", ImageButton.class), 
        Utils.findRequiredViewAsType(source, R.id.imgBtmNetworks, "field 'selectedBottomIcon'", ImageButton.class), 
        Utils.findRequiredViewAsType(source, R.id.imgBtmProfile, "field 'selectedBottomIcon'", ImageButton.class), 
        Utils.findRequiredViewAsType(source, R.id.imgBtmChat, "field 'selectedBottomIcon'", ImageButton.class), 
        Utils.findRequiredViewAsType(source, R.id.imgBtmJob, "field 'selectedBottomIcon'", ImageButton.class), 
        Utils.findRequiredViewAsType(source, R.id.imgBtmFeeds, "field 'selectedBottomIcon'", ImageButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_home_title = null;
    target.mImgtool_drawer = null;
    target.mDrawer_recyclerview = null;
    target.mDrawerLayout = null;
    target.mToolbar = null;
    target.btnSearch = null;
    target.add_job = null;
    target.fab_write_blog = null;
    target.imgBtmNews = null;
    target.selectedBottomIcon = null;

    // Removing the listeners stops the buttons from calling back into the activity after
    // unbinding.
    imgBtmNewsView.setOnClickListener(null);
    imgBtmNewsView = null;
    imgBtmNetworksView.setOnClickListener(null);
    imgBtmNetworksView = null;
    imgBtmProfileView.setOnClickListener(null);
    imgBtmProfileView = null;
    imgBtmChatView.setOnClickListener(null);
    imgBtmChatView = null;
    imgBtmJobView.setOnClickListener(null);
    imgBtmJobView = null;
    imgBtmFeedsView.setOnClickListener(null);
    imgBtmFeedsView = null;
  }
}
