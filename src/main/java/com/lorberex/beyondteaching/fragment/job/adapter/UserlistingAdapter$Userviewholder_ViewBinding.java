/*
 * Binds and releases the five view fields of a UserlistingAdapter row holder. The constructor
 * looks up each view by id inside the row's view and casts it to its widget type. unbind clears
 * all five fields and can succeed only once.
 */
package com.lorberex.beyondteaching.fragment.job.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserlistingAdapter$Userviewholder_ViewBinding implements Unbinder {
  private UserlistingAdapter.Userviewholder target;

  @UiThread
  public UserlistingAdapter$Userviewholder_ViewBinding(UserlistingAdapter.Userviewholder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not of the given
    // class; the quoted field name is used in that error message.
    target.txt_user_designation = Utils.findRequiredViewAsType(source, R.id.txt_user_designation, "field 'txt_user_designation'", CustomTextView.class);
    target.txt_user_location = Utils.findRequiredViewAsType(source, R.id.txt_user_location, "field 'txt_user_location'", CustomTextView.class);
    target.txt_username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txt_username'", CustomTextView.class);
    target.btn_connect = Utils.findRequiredViewAsType(source, R.id.btn_connect, "field 'btn_connect'", CustomButtonView.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserlistingAdapter.Userviewholder target = this.target;
    // A second unbind reaches this check with target already null, so it throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_user_designation = null;
    target.txt_user_location = null;
    target.txt_username = null;
    target.btn_connect = null;
    target.img_user = null;
  }
}
