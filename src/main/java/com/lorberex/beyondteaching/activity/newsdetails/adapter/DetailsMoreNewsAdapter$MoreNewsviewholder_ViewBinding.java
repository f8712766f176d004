/*
 * Binds the image and title views of one related-news row in DetailsMoreNewsAdapter's view holder
 * and clears them on unbind.
 */
package com.lorberex.beyondteaching.activity.newsdetails.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;

public class DetailsMoreNewsAdapter$MoreNewsviewholder_ViewBinding implements Unbinder {
  private DetailsMoreNewsAdapter.MoreNewsviewholder target;

  /**
   * There is no one-argument form here; the caller passes the row's item view as the root to
   * search.
   */
  @UiThread
  public DetailsMoreNewsAdapter$MoreNewsviewholder_ViewBinding(DetailsMoreNewsAdapter.MoreNewsviewholder target,
      View source) {
    this.target = target;

    // Both views must exist in the row layout with the stated types, or the lookup throws.
    target.img_more_news = Utils.findRequiredViewAsType(source, R.id.img_more_news, "field 'img_more_news'", ImageView.class);
    target.txt_more_news = Utils.findRequiredViewAsType(source, R.id.txt_more_news, "field 'txt_more_news'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsMoreNewsAdapter.MoreNewsviewholder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_more_news = null;
    target.txt_more_news = null;
  }
}
