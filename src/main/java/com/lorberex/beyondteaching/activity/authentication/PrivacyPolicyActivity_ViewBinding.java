/*
 * Binds the four views of PrivacyPolicyActivity into its fields and clears them again. The
 * constructor fills the fields from the source view. unbind sets the target and each field to
 * null, and refuses a second call.
 */
package com.lorberex.beyondteaching.activity.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomTextView;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyActivity target;

  /**
   * Searches the window's decor view, so the activity's layout must already be set.
   */
  @UiThread
  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is missing or the view is not of
    // the given class.
    target.wv_about_us = Utils.findRequiredViewAsType(source, R.id.wv_about_us, "field 'wv_about_us'", WebView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", CustomTextView.class);
    target.ib_back_icon = Utils.findRequiredViewAsType(source, R.id.ib_back_icon, "field 'ib_back_icon'", ImageButton.class);
    target.tool_common = Utils.findRequiredViewAsType(source, R.id.tool_common, "field 'tool_common'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_about_us = null;
    target.txt_title = null;
    target.ib_back_icon = null;
    target.tool_common = null;
  }
}
