/*
 * Connects SignInActivity's annotated view fields to the views in its layout, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so
 * setContentView must have run first. unbind sets every field to null and can succeed only once.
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
import com.lorberex.beyondteaching.customview.CustomTextView;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // The window's whole view tree is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the message.
    target.ib_backpress = Utils.findRequiredViewAsType(source, R.id.ib_backpress, "field 'ib_backpress'", ImageButton.class);
    target.signin_edtEmailPhone = Utils.findRequiredViewAsType(source, R.id.signin_edtEmailPhone, "field 'signin_edtEmailPhone'", CustomEditTextView.class);
    target.signin_edtPwd = Utils.findRequiredViewAsType(source, R.id.signin_edtPwd, "field 'signin_edtPwd'", CustomEditTextView.class);
    target.signin_btnLogin = Utils.findRequiredViewAsType(source, R.id.signin_btnLogin, "field 'signin_btnLogin'", CustomButtonView.class);
    target.signin_txtFrgtPwd = Utils.findRequiredViewAsType(source, R.id.signin_txtFrgtPwd, "field 'signin_txtFrgtPwd'", CustomTextView.class);
    target.signin_txtJoinNow = Utils.findRequiredViewAsType(source, R.id.signin_txtJoinNow, "field 'signin_txtJoinNow'", CustomTextView.class);
    target.ll_signin_root = Utils.findRequiredViewAsType(source, R.id.ll_signin_root, "field 'll_signin_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // The reference is cleared on the first call, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_backpress = null;
    target.signin_edtEmailPhone = null;
    target.signin_edtPwd = null;
    target.signin_btnLogin = null;
    target.signin_txtFrgtPwd = null;
    target.signin_txtJoinNow = null;
    target.ll_signin_root = null;
  }
}
