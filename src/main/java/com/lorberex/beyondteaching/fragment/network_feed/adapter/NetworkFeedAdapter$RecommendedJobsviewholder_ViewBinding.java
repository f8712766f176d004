/*
 * Finds the nested list with id recyclerview_recommended inside a recommended-jobs row and stores
 * it in the viewholder's field. unbind clears that field and the stored target, and may run only
 * once.
 */
package com.lorberex.beyondteaching.fragment.network_feed.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;

/**
* View binding for the recommended jobs viewholder
*/
public class NetworkFeedAdapter$RecommendedJobsviewholder_ViewBinding implements Unbinder {
  private NetworkFeedAdapter.RecommendedJobsviewholder target;

  @UiThread
  public NetworkFeedAdapter$RecommendedJobsviewholder_ViewBinding(NetworkFeedAdapter.RecommendedJobsviewholder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent from source or the view is not a RecyclerView.
    target.recyclerview_recommended = Utils.findRequiredViewAsType(source, R.id.recyclerview_recommended, "field 'recyclerview_recommended'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkFeedAdapter.RecommendedJobsviewholder target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_recommended = null;
  }
}
