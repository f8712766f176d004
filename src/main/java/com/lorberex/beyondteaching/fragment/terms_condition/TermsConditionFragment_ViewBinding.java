/*
 * Fills the fragment's web view and toolbar fields from its root view by id and nulls them on
 * unbind; a second unbind throws because the target is already cleared.
 */
package com.lorberex.beyondteaching.fragment.terms_condition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;

public class TermsConditionFragment_ViewBinding implements Unbinder {
  private TermsConditionFragment target;

  @UiThread
  public TermsConditionFragment_ViewBinding(TermsConditionFragment target, View source) {
    this.target = target;

    // Both lookups are required and typed, so a missing id or a wrong view class fails at bind
    // time.
    target.wv_about_us = Utils.findRequiredViewAsType(source, R.id.wv_about_us, "field 'wv_about_us'", WebView.class);
    target.tool_common = Utils.findRequiredViewAsType(source, R.id.tool_common, "field 'tool_common'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsConditionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_about_us = null;
    target.tool_common = null;
  }
}
