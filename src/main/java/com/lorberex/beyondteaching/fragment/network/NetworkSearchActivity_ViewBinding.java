/*
 * Binds NetworkSearchActivity's single ButterKnife field, its scroll container, and clears it on
 * unbind.
 */
package com.lorberex.beyondteaching.fragment.network;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;

public class NetworkSearchActivity_ViewBinding implements Unbinder {
  private NetworkSearchActivity target;

  @UiThread
  public NetworkSearchActivity_ViewBinding(NetworkSearchActivity target) {
    // Uses the window's decor view as the search root, so it finds views placed by setContentView
    // and must run after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkSearchActivity_ViewBinding(NetworkSearchActivity target, View source) {
    this.target = target;

    target.nested_scrolling = Utils.findRequiredViewAsType(source, R.id.nested_scrolling, "field 'nested_scrolling'", TouchDetectableScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkSearchActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nested_scrolling = null;
  }
}
