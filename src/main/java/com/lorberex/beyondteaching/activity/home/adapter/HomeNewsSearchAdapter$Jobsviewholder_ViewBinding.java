/*
 * Fills the Jobsviewholder's one RecyclerView field from the row view when constructed, and clears
 * it again in unbind. The lookup throws, naming the field, if the row lacks the
 * recyclerview_recommended id or holds another view class under it. A second unbind throws because
 * target is already null.
 */
package com.lorberex.beyondteaching.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;

public class HomeNewsSearchAdapter$Jobsviewholder_ViewBinding implements Unbinder {
  private HomeNewsSearchAdapter.Jobsviewholder target;

  @UiThread
  public HomeNewsSearchAdapter$Jobsviewholder_ViewBinding(HomeNewsSearchAdapter.Jobsviewholder target,
      View source) {
    this.target = target;

    target.recyclerview_recommended = Utils.findRequiredViewAsType(source, R.id.recyclerview_recommended, "field 'recyclerview_recommended'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsSearchAdapter.Jobsviewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_recommended = null;
  }
}
