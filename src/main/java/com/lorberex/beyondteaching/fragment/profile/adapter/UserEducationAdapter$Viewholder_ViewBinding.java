/*
 * Fills the five view fields of an education row holder from its item view and sets them back to
 * null on unbind. It follows the same required-lookup rules as the profile screen binding: a
 * missing id or a wrong widget class throws when the holder is created.
 */
package com.lorberex.beyondteaching.fragment.profile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomTextView;

public class UserEducationAdapter$Viewholder_ViewBinding implements Unbinder {
  /**
   * Null once unbound, which makes a repeated unbind throw.
   */
  private UserEducationAdapter.Viewholder target;

  @UiThread
  public UserEducationAdapter$Viewholder_ViewBinding(UserEducationAdapter.Viewholder target,
      View source) {
    this.target = target;

    // All five ids are looked up inside the row view passed as source, so the row layout must
    // define each of them.
    target.img_profile_item = Utils.findRequiredViewAsType(source, R.id.img_profile_item, "field 'img_profile_item'", ImageView.class);
    target.img_menu = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'img_menu'", ImageView.class);
    target.txt_profile_title = Utils.findRequiredViewAsType(source, R.id.txt_profile_title, "field 'txt_profile_title'", CustomTextView.class);
    target.txt_profile_desc = Utils.findRequiredViewAsType(source, R.id.txt_profile_desc, "field 'txt_profile_desc'", CustomTextView.class);
    target.txt_time_desc = Utils.findRequiredViewAsType(source, R.id.txt_time_desc, "field 'txt_time_desc'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEducationAdapter.Viewholder target = this.target;
    // Guards against unbinding the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are null from here on, so the adapter must not touch this holder's views after
    // unbind.
    target.img_profile_item = null;
    target.img_menu = null;
    target.txt_profile_title = null;
    target.txt_profile_desc = null;
    target.txt_time_desc = null;
  }
}
