/*
 * Binds the recommended jobs holder's recycler view and its see-more text from the row view, and
 * releases both on a single unbind call; a second unbind throws.
 */
package com.lorberex.beyondteaching.fragment.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomTextView;

public class HomeNewsAdapter$RecommendedJobsviewholder_ViewBinding implements Unbinder {
  private HomeNewsAdapter.RecommendedJobsviewholder target;

  @UiThread
  public HomeNewsAdapter$RecommendedJobsviewholder_ViewBinding(HomeNewsAdapter.RecommendedJobsviewholder target,
      View source) {
    this.target = target;

    // The row layout needs both ids with these view classes, or the lookup throws and names the
    // field.
    target.recyclerview_recommended = Utils.findRequiredViewAsType(source, R.id.recyclerview_recommended, "field 'recyclerview_recommended'", RecyclerView.class);
    target.txt_seemore = Utils.findRequiredViewAsType(source, R.id.txt_seemore, "field 'txt_seemore'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsAdapter.RecommendedJobsviewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeat unbind hits the check above.
    this.target = null;

    target.recyclerview_recommended = null;
    target.txt_seemore = null;
  }
}
