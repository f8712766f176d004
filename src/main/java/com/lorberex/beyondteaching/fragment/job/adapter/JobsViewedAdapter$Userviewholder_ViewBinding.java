/*
 * Assigns the nested user RecyclerView and the see-all text of a JobsViewedAdapter user holder,
 * and clears both on unbind.
 */
package com.lorberex.beyondteaching.fragment.job.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomTextView;

public class JobsViewedAdapter$Userviewholder_ViewBinding implements Unbinder {
  private JobsViewedAdapter.Userviewholder target;

  @UiThread
  public JobsViewedAdapter$Userviewholder_ViewBinding(JobsViewedAdapter.Userviewholder target,
      View source) {
    this.target = target;

    // Either lookup throws if source lacks the id or the view has a different type.
    target.rv_user_list_home = Utils.findRequiredViewAsType(source, R.id.rv_user_list_home, "field 'rv_user_list_home'", RecyclerView.class);
    target.txtSeeAllUsers = Utils.findRequiredViewAsType(source, R.id.txtSeeAllUsers, "field 'txtSeeAllUsers'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobsViewedAdapter.Userviewholder target = this.target;
    // The first unbind nulls target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_user_list_home = null;
    target.txtSeeAllUsers = null;
  }
}
