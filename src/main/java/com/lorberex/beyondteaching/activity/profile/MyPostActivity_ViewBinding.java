/*
 * Binds MyPostActivity's six view fields from a root view and sets them to null on unbind(). The
 * one-argument constructor uses the activity window's decor view as that root.
 */
package com.lorberex.beyondteaching.activity.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;

public class MyPostActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until unbind().
   */
  private MyPostActivity target;

  @UiThread
  public MyPostActivity_ViewBinding(MyPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPostActivity_ViewBinding(MyPostActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // class. Note that the id recyclerview_feed is stored in mRecyclerViewHome.
    target.mRecyclerViewHome = Utils.findRequiredViewAsType(source, R.id.recyclerview_feed, "field 'mRecyclerViewHome'", RecyclerView.class);
    target.nested_scrolling = Utils.findRequiredViewAsType(source, R.id.nested_scrolling, "field 'nested_scrolling'", TouchDetectableScrollView.class);
    target.tool_common = Utils.findRequiredViewAsType(source, R.id.tool_common, "field 'tool_common'", Toolbar.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", CustomTextView.class);
    target.ib_back_icon = Utils.findRequiredViewAsType(source, R.id.ib_back_icon, "field 'ib_back_icon'", ImageButton.class);
    target.no_data_found = Utils.findRequiredViewAsType(source, R.id.no_data_found, "field 'no_data_found'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPostActivity target = this.target;
    // Unbinding a second time throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views so they are not held after unbinding.
    target.mRecyclerViewHome = null;
    target.nested_scrolling = null;
    target.tool_common = null;
    target.txt_title = null;
    target.ib_back_icon = null;
    target.no_data_found = null;
  }
}
