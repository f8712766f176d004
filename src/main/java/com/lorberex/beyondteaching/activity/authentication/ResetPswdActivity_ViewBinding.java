/*
 * Binds the six views of ResetPswdActivity into its fields and clears them again. The constructor
 * fills each field from the source view. unbind sets the target and every field back to null. No
 * click listeners are attached here; the activity sets them itself in onCreate, so unbind has none
 * to remove.
 */
package com.lorberex.beyondteaching.activity.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomEditTextView;

public class ResetPswdActivity_ViewBinding implements Unbinder {
  private ResetPswdActivity target;

  /**
   * Searches the window's decor view, so the activity's layout must be set first.
   */
  @UiThread
  public ResetPswdActivity_ViewBinding(ResetPswdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPswdActivity_ViewBinding(ResetPswdActivity target, View source) {
    this.target = target;

    // Each lookup is required. It throws IllegalStateException, naming the field, if the id is
    // absent or the view is of another class.
    target.ib_backpress = Utils.findRequiredViewAsType(source, R.id.ib_backpress, "field 'ib_backpress'", ImageButton.class);
    target.reset_edtOtp = Utils.findRequiredViewAsType(source, R.id.reset_edtOtp, "field 'reset_edtOtp'", CustomEditTextView.class);
    target.reset_edtNewPwd = Utils.findRequiredViewAsType(source, R.id.reset_edtNewPwd, "field 'reset_edtNewPwd'", CustomEditTextView.class);
    target.reset_edtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.reset_edtConfirmPwd, "field 'reset_edtConfirmPwd'", CustomEditTextView.class);
    target.reset_done = Utils.findRequiredViewAsType(source, R.id.reset_done, "field 'reset_done'", CustomButtonView.class);
    target.ll_reset_pswd_root = Utils.findRequiredViewAsType(source, R.id.ll_reset_pswd_root, "field 'll_reset_pswd_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPswdActivity target = this.target;
    // Guards against a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_backpress = null;
    target.reset_edtOtp = null;
    target.reset_edtNewPwd = null;
    target.reset_edtConfirmPwd = null;
    target.reset_done = null;
    target.ll_reset_pswd_root = null;
  }
}
