/*
 * Binds UpdateProfileActivity's seven view fields from a root view, which by default is the
 * window's decor view. unbind() sets them back to null and may run only once.
 */
package com.lorberex.beyondteaching.activity.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomEditTextView;

public class UpdateProfileActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value means the bindings are already gone.
   */
  private UpdateProfileActivity target;

  @UiThread
  public UpdateProfileActivity_ViewBinding(UpdateProfileActivity target) {
    // The decor view covers the whole window, so the lookups are not limited to the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateProfileActivity_ViewBinding(UpdateProfileActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view's class differs.
    target.ib_backpress = Utils.findRequiredViewAsType(source, R.id.ib_backpress, "field 'ib_backpress'", ImageButton.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    // Three ids drop the 'm' prefix of their fields: edt_name, edt_email and edt_phone_number bind
    // to medt_name, medt_email and medt_phone_number.
    target.medt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'medt_name'", CustomEditTextView.class);
    target.medt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'medt_email'", CustomEditTextView.class);
    target.medt_phone_number = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'medt_phone_number'", CustomEditTextView.class);
    target.btn_update_profile = Utils.findRequiredViewAsType(source, R.id.btn_update_profile, "field 'btn_update_profile'", CustomButtonView.class);
    target.ll_change_pswd_root = Utils.findRequiredViewAsType(source, R.id.ll_change_pswd_root, "field 'll_change_pswd_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateProfileActivity target = this.target;
    // A second call throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the views be released with the activity's window.
    target.ib_backpress = null;
    target.txt_title = null;
    target.medt_name = null;
    target.medt_email = null;
    target.medt_phone_number = null;
    target.btn_update_profile = null;
    target.ll_change_pswd_root = null;
  }
}
