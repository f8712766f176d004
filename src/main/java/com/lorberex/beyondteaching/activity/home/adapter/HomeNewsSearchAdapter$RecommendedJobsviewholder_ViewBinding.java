/*
 * Binds the RecommendedJobsviewholder's single RecyclerView field to the view with the
 * recyclerview_recommended id in its row, and clears it on unbind. The lookup throws if the row
 * lacks that id or the view there is not a RecyclerView. Calling unbind a second time throws
 * IllegalStateException because target is already null.
 */
package com.lorberex.beyondteaching.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;

public class HomeNewsSearchAdapter$RecommendedJobsviewholder_ViewBinding implements Unbinder {
  private HomeNewsSearchAdapter.RecommendedJobsviewholder target;

  @UiThread
  public HomeNewsSearchAdapter$RecommendedJobsviewholder_ViewBinding(
      HomeNewsSearchAdapter.RecommendedJobsviewholder target, View source) {
    this.target = target;

    target.recyclerview_recommended = Utils.findRequiredViewAsType(source, R.id.recyclerview_recommended, "field 'recyclerview_recommended'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsSearchAdapter.RecommendedJobsviewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_recommended = null;
  }
}
