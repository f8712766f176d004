/*
 * Connects ChangePasswordActivity's view fields to the views in its layout and later releases
 * them. The one-argument constructor searches from the window's decor view. The two-argument form
 * looks up each required id under the given root and casts it to the field's type. unbind sets
 * every bound field and the stored target to null, so a second call throws IllegalStateException.
 */
package com.lorberex.beyondteaching.activity.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomEditTextView;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // setContentView must already have run; otherwise the decor view holds none of these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type stops the binding here;
    // the quoted field name is used in that error.
    target.ib_backpress = Utils.findRequiredViewAsType(source, R.id.ib_backpress, "field 'ib_backpress'", ImageButton.class);
    target.change_old_password = Utils.findRequiredViewAsType(source, R.id.change_old_password, "field 'change_old_password'", CustomEditTextView.class);
    target.change_new_password = Utils.findRequiredViewAsType(source, R.id.change_new_password, "field 'change_new_password'", CustomEditTextView.class);
    target.change_confirm_password = Utils.findRequiredViewAsType(source, R.id.change_confirm_password, "field 'change_confirm_password'", CustomEditTextView.class);
    target.ti_confirm_pswd = Utils.findRequiredViewAsType(source, R.id.ti_confirm_pswd, "field 'ti_confirm_pswd'", TextInputLayout.class);
    target.change_done = Utils.findRequiredViewAsType(source, R.id.change_done, "field 'change_done'", CustomButtonView.class);
    target.ll_change_pswd_root = Utils.findRequiredViewAsType(source, R.id.ll_change_pswd_root, "field 'll_change_pswd_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // The target is cleared on the first unbind, so a second call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the bound views.
    target.ib_backpress = null;
    target.change_old_password = null;
    target.change_new_password = null;
    target.change_confirm_password = null;
    target.ti_confirm_pswd = null;
    target.change_done = null;
    target.ll_change_pswd_root = null;
  }
}
