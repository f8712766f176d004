/*
 * Binds the row holder's six view fields to views found by id inside one row view, and clears them
 * again on unbind. The constructor keeps the holder and fills its fields; unbind drops the holder
 * reference and nulls every field, so a second unbind call throws.
 */
package com.lorberex.beyondteaching.fragment.profile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserViewedAdapter$Userviewholder_ViewBinding implements Unbinder {
  private UserViewedAdapter.Userviewholder target;

  @UiThread
  public UserViewedAdapter$Userviewholder_ViewBinding(UserViewedAdapter.Userviewholder target,
      View source) {
    this.target = target;

    // Each typed lookup is required: if the id is absent from the row view or the view is not of
    // the given class, binding fails with an error naming the field in the quoted text.
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", CustomTextView.class);
    target.txt_occupation = Utils.findRequiredViewAsType(source, R.id.txt_occupation, "field 'txt_occupation'", CustomTextView.class);
    target.txt_loc = Utils.findRequiredViewAsType(source, R.id.txt_loc, "field 'txt_loc'", CustomTextView.class);
    target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", CircleImageView.class);
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", CustomButtonView.class);
    // view_line is kept as a plain View, so only its presence is checked, not its type.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserViewedAdapter.Userviewholder target = this.target;
    // A null target means unbind already ran, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
    target.txt_occupation = null;
    target.txt_loc = null;
    target.img_profile = null;
    target.btn_add = null;
    target.view_line = null;
  }
}
