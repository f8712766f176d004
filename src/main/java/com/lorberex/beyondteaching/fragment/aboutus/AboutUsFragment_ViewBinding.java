/*
 * Binds the WebView and Toolbar fields of an AboutUsFragment to views found by id in a source
 * view. unbind later clears them. The constructor fills both fields, and unbind nulls them once; a
 * repeated unbind throws IllegalStateException.
 */
package com.lorberex.beyondteaching.fragment.aboutus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  @UiThread
  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    target.wv_about_us = Utils.findRequiredViewAsType(source, R.id.wv_about_us, "field 'wv_about_us'", WebView.class);
    target.tool_common = Utils.findRequiredViewAsType(source, R.id.tool_common, "field 'tool_common'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsFragment target = this.target;
    // A null target means unbind already ran. Clearing target first makes any repeat call fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_about_us = null;
    target.tool_common = null;
  }
}
