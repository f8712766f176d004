/*
 * Connects NetworkFeedFragment's three view fields to views found in the inflated layout, and sets
 * them back to null on unbind.
 */
package com.lorberex.beyondteaching.fragment.network_feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;
import com.facebook.shimmer.ShimmerFrameLayout;

public class NetworkFeedFragment_ViewBinding implements Unbinder {
  private NetworkFeedFragment target;

  @UiThread
  public NetworkFeedFragment_ViewBinding(NetworkFeedFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the expected type, so a layout
    // mismatch fails at bind time rather than later.
    target.mRecyclerViewHome = Utils.findRequiredViewAsType(source, R.id.recyclerview_feed, "field 'mRecyclerViewHome'", RecyclerView.class);
    target.nested_scrolling = Utils.findRequiredViewAsType(source, R.id.nested_scrolling, "field 'nested_scrolling'", TouchDetectableScrollView.class);
    target.mShimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkFeedFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewHome = null;
    target.nested_scrolling = null;
    target.mShimmerViewContainer = null;
  }
}
