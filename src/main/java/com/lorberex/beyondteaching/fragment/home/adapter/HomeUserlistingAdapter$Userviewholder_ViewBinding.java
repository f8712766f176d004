/*
 * Connects a user row's name, designation, location, connect button and round photo to the fields
 * of Userviewholder, and nulls them on unbind. The lookups run once, in the constructor, against
 * the given source view. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.lorberex.beyondteaching.fragment.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeUserlistingAdapter$Userviewholder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor. It becomes null on unbind, which marks the binding as released.
   */
  private HomeUserlistingAdapter.Userviewholder target;

  @UiThread
  public HomeUserlistingAdapter$Userviewholder_ViewBinding(
      HomeUserlistingAdapter.Userviewholder target, View source) {
    this.target = target;

    target.txt_username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txt_username'", CustomTextView.class);
    target.txt_user_designation = Utils.findRequiredViewAsType(source, R.id.txt_user_designation, "field 'txt_user_designation'", CustomTextView.class);
    target.txt_user_location = Utils.findRequiredViewAsType(source, R.id.txt_user_location, "field 'txt_user_location'", CustomTextView.class);
    // The button must be a CustomButtonView and the photo a CircleImageView. A view of another
    // class under these ids fails the type check here.
    target.btn_connect = Utils.findRequiredViewAsType(source, R.id.btn_connect, "field 'btn_connect'", CustomButtonView.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeUserlistingAdapter.Userviewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the guard above.
    this.target = null;

    target.txt_username = null;
    target.txt_user_designation = null;
    target.txt_user_location = null;
    target.btn_connect = null;
    target.img_user = null;
  }
}
