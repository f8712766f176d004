/*
 * Connects the jobs fragment's list, scroll view, shimmer container and pager fields to the views
 * with matching ids, and clears them on unbind. findRequiredViewAsType throws if a view is missing
 * or has the wrong type. ButterKnife.bind runs the constructor from onCreateView.
 */
package com.lorberex.beyondteaching.fragment.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;
import com.facebook.shimmer.ShimmerFrameLayout;

public class JobsFragment_ViewBinding implements Unbinder {
  private JobsFragment target;

  @UiThread
  public JobsFragment_ViewBinding(JobsFragment target, View source) {
    this.target = target;

    target.recyclerview_jobs = Utils.findRequiredViewAsType(source, R.id.recyclerview_jobs, "field 'recyclerview_jobs'", RecyclerView.class);
    target.nested_scrolling = Utils.findRequiredViewAsType(source, R.id.nested_scrolling, "field 'nested_scrolling'", TouchDetectableScrollView.class);
    target.mShimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobsFragment target = this.target;
    // A second unbind throws, because the first one nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view hierarchy, so any
    // later use of them hits null.
    target.recyclerview_jobs = null;
    target.nested_scrolling = null;
    target.mShimmerViewContainer = null;
    target.mViewpager = null;
  }
}
