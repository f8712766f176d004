/*
 * Binds a FontSettingFragment's rvContainer to the RecyclerView with id rv_container in source,
 * and clears it on unbind. A missing view, or one that is not a RecyclerView, makes the
 * constructor throw IllegalStateException.
 */
package com.lorberex.beyondteaching.rich_text_editor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;

public class FontSettingFragment_ViewBinding implements Unbinder {
  private FontSettingFragment target;

  @UiThread
  public FontSettingFragment_ViewBinding(FontSettingFragment target, View source) {
    this.target = target;

    target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FontSettingFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContainer = null;
  }
}
