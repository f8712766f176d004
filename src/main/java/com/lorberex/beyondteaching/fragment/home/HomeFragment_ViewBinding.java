/*
 * Connects HomeFragment's seven view fields to views found by id under a root view, and can clear
 * them again. The constructor looks each one up with findRequiredViewAsType, which throws if a
 * view is missing or has another type. unbind nulls every field.
 */
package com.lorberex.beyondteaching.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;
import com.facebook.shimmer.ShimmerFrameLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the fields; nulling it makes a second unbind detectable.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message when the lookup fails.
    target.mRecyclerViewHome = Utils.findRequiredViewAsType(source, R.id.recyclerview_home, "field 'mRecyclerViewHome'", RecyclerView.class);
    target.ll_dot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'll_dot'", LinearLayout.class);
    target.rl_viewpager = Utils.findRequiredViewAsType(source, R.id.rl_viewpager, "field 'rl_viewpager'", RelativeLayout.class);
    target.nested_scrolling = Utils.findRequiredViewAsType(source, R.id.nested_scrolling, "field 'nested_scrolling'", TouchDetectableScrollView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewpager'", ViewPager.class);
    target.get_started_steps = Utils.findRequiredViewAsType(source, R.id.get_started_steps, "field 'get_started_steps'", CustomTextView.class);
    target.mShimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches these fields would throw NullPointerException.
    target.mRecyclerViewHome = null;
    target.ll_dot = null;
    target.rl_viewpager = null;
    target.nested_scrolling = null;
    target.mViewpager = null;
    target.get_started_steps = null;
    target.mShimmerViewContainer = null;
  }
}
