/*
 * Looks up the banner holder's one image view in the row view and stores it on the holder, then on
 * unbind clears that field so the holder no longer points at the view.
 */
package com.lorberex.beyondteaching.fragment.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomImageView;

public class HomeNewsAdapter$IG_Bannerviewholder_ViewBinding implements Unbinder {
  private HomeNewsAdapter.IG_Bannerviewholder target;

  @UiThread
  public HomeNewsAdapter$IG_Bannerviewholder_ViewBinding(HomeNewsAdapter.IG_Bannerviewholder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is not a CustomImageView; the quoted
    // field name appears in that error.
    target.img_ig_banner = Utils.findRequiredViewAsType(source, R.id.img_ig_banner, "field 'img_ig_banner'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsAdapter.IG_Bannerviewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_ig_banner = null;
  }
}
