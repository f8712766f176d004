/*
 * Binds a Userviewholder's user-list RecyclerView and its see-all text view to the row layout, and
 * clears both on unbind. Each lookup throws, naming the field, if the id is absent or the view
 * there has another class. unbind nulls target before clearing the fields, so a repeated call
 * throws IllegalStateException instead of touching the holder again.
 */
package com.lorberex.beyondteaching.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomTextView;

public class HomeNewsSearchAdapter$Userviewholder_ViewBinding implements Unbinder {
  private HomeNewsSearchAdapter.Userviewholder target;

  @UiThread
  public HomeNewsSearchAdapter$Userviewholder_ViewBinding(HomeNewsSearchAdapter.Userviewholder target,
      View source) {
    this.target = target;

    target.rv_user_list_home = Utils.findRequiredViewAsType(source, R.id.rv_user_list_home, "field 'rv_user_list_home'", RecyclerView.class);
    target.txtSeeAllUsers = Utils.findRequiredViewAsType(source, R.id.txtSeeAllUsers, "field 'txtSeeAllUsers'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsSearchAdapter.Userviewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_user_list_home = null;
    target.txtSeeAllUsers = null;
  }
}
