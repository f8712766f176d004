/*
 * Connects ForgotPswdActivity's view fields to its layout views and later releases them. The
 * one-argument constructor searches from the window's decor view, while the two-argument form
 * looks up each required id under the given root and casts it. unbind sets the fields and the
 * target to null, so a second call throws IllegalStateException.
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

public class ForgotPswdActivity_ViewBinding implements Unbinder {
  private ForgotPswdActivity target;

  @UiThread
  public ForgotPswdActivity_ViewBinding(ForgotPswdActivity target) {
    // Needs setContentView to have run first so the decor view contains these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPswdActivity_ViewBinding(ForgotPswdActivity target, View source) {
    this.target = target;

    // Each required lookup fails on a missing id or on a view of the wrong type, and the quoted
    // field name is used in that error.
    target.ib_backpress = Utils.findRequiredViewAsType(source, R.id.ib_backpress, "field 'ib_backpress'", ImageButton.class);
    target.frgt_edtEmail = Utils.findRequiredViewAsType(source, R.id.frgt_edtEmail, "field 'frgt_edtEmail'", CustomEditTextView.class);
    target.frgt_btnGetOtp = Utils.findRequiredViewAsType(source, R.id.frgt_btnGetOtp, "field 'frgt_btnGetOtp'", CustomButtonView.class);
    target.ll_forgot_pass_root = Utils.findRequiredViewAsType(source, R.id.ll_forgot_pass_root, "field 'll_forgot_pass_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPswdActivity target = this.target;
    // The target is cleared on the first call, so repeated unbinding is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_backpress = null;
    target.frgt_edtEmail = null;
    target.frgt_btnGetOtp = null;
    target.ll_forgot_pass_root = null;
  }
}
