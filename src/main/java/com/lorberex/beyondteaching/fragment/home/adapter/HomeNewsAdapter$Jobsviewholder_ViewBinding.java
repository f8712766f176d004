/*
 * Finds the jobs holder's recycler view in the row view and assigns it to the holder; unbind nulls
 * it again and may run only once for each binding.
 */
package com.lorberex.beyondteaching.fragment.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;

public class HomeNewsAdapter$Jobsviewholder_ViewBinding implements Unbinder {
  private HomeNewsAdapter.Jobsviewholder target;

  @UiThread
  public HomeNewsAdapter$Jobsviewholder_ViewBinding(HomeNewsAdapter.Jobsviewholder target,
      View source) {
    this.target = target;

    target.recyclerview_recommended = Utils.findRequiredViewAsType(source, R.id.recyclerview_recommended, "field 'recyclerview_recommended'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsAdapter.Jobsviewholder target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_recommended = null;
  }
}
