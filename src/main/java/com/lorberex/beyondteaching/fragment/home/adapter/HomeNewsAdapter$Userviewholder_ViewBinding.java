/*
 * Binds the user row holder's user list recycler view and its see-all text from the row view;
 * unbind nulls both fields and the target, which makes any second unbind throw.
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

public class HomeNewsAdapter$Userviewholder_ViewBinding implements Unbinder {
  private HomeNewsAdapter.Userviewholder target;

  @UiThread
  public HomeNewsAdapter$Userviewholder_ViewBinding(HomeNewsAdapter.Userviewholder target,
      View source) {
    this.target = target;

    // Both lookups check the id and the class; a mismatch throws with the quoted field name.
    target.rv_user_list_home = Utils.findRequiredViewAsType(source, R.id.rv_user_list_home, "field 'rv_user_list_home'", RecyclerView.class);
    target.txtSeeAllUsers = Utils.findRequiredViewAsType(source, R.id.txtSeeAllUsers, "field 'txtSeeAllUsers'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsAdapter.Userviewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls what the constructor set, in the same order.
    target.rv_user_list_home = null;
    target.txtSeeAllUsers = null;
  }
}
