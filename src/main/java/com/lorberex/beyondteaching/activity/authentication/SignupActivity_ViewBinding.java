/*
 * Fills SignupActivity's annotated fields from its layout and clears them on unbind. The
 * one-argument constructor searches the window's decor view, so the layout must already be set;
 * the two-argument form takes any root view. Each of the ten fields is looked up by id and type,
 * and unbind sets all ten back to null.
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

public class SignupActivity_ViewBinding implements Unbinder {
  private SignupActivity target;

  @UiThread
  public SignupActivity_ViewBinding(SignupActivity target) {
    // The decor view spans the entire window, so the views set by setContentView lie under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignupActivity_ViewBinding(SignupActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws during binding, naming the quoted field, instead of
    // leaving that field null.
    target.ib_backpress = Utils.findRequiredViewAsType(source, R.id.ib_backpress, "field 'ib_backpress'", ImageButton.class);
    target.signup_edtFname = Utils.findRequiredViewAsType(source, R.id.signup_edtFname, "field 'signup_edtFname'", CustomEditTextView.class);
    target.signup_edtLname = Utils.findRequiredViewAsType(source, R.id.signup_edtLname, "field 'signup_edtLname'", CustomEditTextView.class);
    target.signup_edtEmail = Utils.findRequiredViewAsType(source, R.id.signup_edtEmail, "field 'signup_edtEmail'", CustomEditTextView.class);
    target.signup_edtPhone = Utils.findRequiredViewAsType(source, R.id.signup_edtPhone, "field 'signup_edtPhone'", CustomEditTextView.class);
    target.signup_edtPwd = Utils.findRequiredViewAsType(source, R.id.signup_edtPwd, "field 'signup_edtPwd'", CustomEditTextView.class);
    target.signup_btnSignup = Utils.findRequiredViewAsType(source, R.id.signup_btnSignup, "field 'signup_btnSignup'", CustomButtonView.class);
    target.signup_txtSignin = Utils.findRequiredViewAsType(source, R.id.signup_txtSignin, "field 'signup_txtSignin'", CustomTextView.class);
    target.txtPrivacy = Utils.findRequiredViewAsType(source, R.id.txtPrivacy, "field 'txtPrivacy'", CustomTextView.class);
    target.ll_signup_root = Utils.findRequiredViewAsType(source, R.id.ll_signup_root, "field 'll_signup_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupActivity target = this.target;
    // Guards against a second unbind: the target reference is cleared on the first call, so a
    // repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_backpress = null;
    target.signup_edtFname = null;
    target.signup_edtLname = null;
    target.signup_edtEmail = null;
    target.signup_edtPhone = null;
    target.signup_edtPwd = null;
    target.signup_btnSignup = null;
    target.signup_txtSignin = null;
    target.txtPrivacy = null;
    target.ll_signup_root = null;
  }
}
