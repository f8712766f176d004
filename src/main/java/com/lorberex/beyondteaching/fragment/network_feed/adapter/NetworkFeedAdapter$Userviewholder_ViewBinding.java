/*
 * Finds the nested user list and the "see all" text inside a user row and stores them in the
 * viewholder's two fields. unbind clears both fields and the stored target, and may run only once.
 */
package com.lorberex.beyondteaching.fragment.network_feed.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomTextView;

/**
* View binding for the user viewholder
*/
public class NetworkFeedAdapter$Userviewholder_ViewBinding implements Unbinder {
  private NetworkFeedAdapter.Userviewholder target;

  @UiThread
  public NetworkFeedAdapter$Userviewholder_ViewBinding(NetworkFeedAdapter.Userviewholder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is absent from source or the view has
    // another type.
    target.rv_user_list_home = Utils.findRequiredViewAsType(source, R.id.rv_user_list_home, "field 'rv_user_list_home'", RecyclerView.class);
    target.txtSeeAllUsers = Utils.findRequiredViewAsType(source, R.id.txtSeeAllUsers, "field 'txtSeeAllUsers'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkFeedAdapter.Userviewholder target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_user_list_home = null;
    target.txtSeeAllUsers = null;
  }
}
