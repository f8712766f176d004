/*
 * Wires DownloadImageActivity's three @BindView fields to their views by id and clears them again
 * on unbind.
 */
package com.lorberex.beyondteaching.activity.newsdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomImageView;

public class DownloadImageActivity_ViewBinding implements Unbinder {
  private DownloadImageActivity target;

  @UiThread
  public DownloadImageActivity_ViewBinding(DownloadImageActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadImageActivity_ViewBinding(DownloadImageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type, so the layout
    // must contain all three views.
    target.img_save = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'img_save'", CustomImageView.class);
    target.btn_download = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btn_download'", ImageButton.class);
    target.btn_backpress = Utils.findRequiredViewAsType(source, R.id.btn_backpress, "field 'btn_backpress'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadImageActivity target = this.target;
    // A second unbind throws, because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_save = null;
    target.btn_download = null;
    target.btn_backpress = null;
  }
}
