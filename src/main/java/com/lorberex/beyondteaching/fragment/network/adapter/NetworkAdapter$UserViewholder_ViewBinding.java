/*
 * Looks up the views of one row holder in its inflated layout and later lets go of them. The
 * constructor finds each view by its resource id inside the given source view and stores it in the
 * matching holder field. unbind clears those fields and the stored holder, and a second call
 * throws.
 */
package com.lorberex.beyondteaching.fragment.network.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class NetworkAdapter$UserViewholder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind tells that the bindings were
   * already cleared.
   */
  private NetworkAdapter.UserViewholder target;

  @UiThread
  public NetworkAdapter$UserViewholder_ViewBinding(NetworkAdapter.UserViewholder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageButton.class);
    target.suggested_username = Utils.findRequiredViewAsType(source, R.id.suggested_username, "field 'suggested_username'", CustomTextView.class);
    target.suggested_user_designation = Utils.findRequiredViewAsType(source, R.id.suggested_user_designation, "field 'suggested_user_designation'", CustomTextView.class);
    target.suggested_user_location = Utils.findRequiredViewAsType(source, R.id.suggested_user_location, "field 'suggested_user_location'", CustomTextView.class);
    target.follow_suggested_usr = Utils.findRequiredViewAsType(source, R.id.btn_follow_suggested_usr, "field 'follow_suggested_usr'", CustomButtonView.class);
    target.suggested_user_img = Utils.findRequiredViewAsType(source, R.id.suggested_user_img, "field 'suggested_user_img'", CircleImageView.class);
    target.pb_suggested_user = Utils.findRequiredViewAsType(source, R.id.pb_suggested_user, "field 'pb_suggested_user'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local and the field is nulled before the views are cleared, so a
    // repeated unbind throws IllegalStateException.
    NetworkAdapter.UserViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.imgDelete = null;
    target.suggested_username = null;
    target.suggested_user_designation = null;
    target.suggested_user_location = null;
    target.follow_suggested_usr = null;
    target.suggested_user_img = null;
    target.pb_suggested_user = null;
  }
}
