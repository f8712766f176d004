/*
 * Looks up the image, title and description views of a favourite news row by resource ID, stores
 * them in the holder, and nulls them out on unbind. unbind must follow the constructor and works
 * only once.
 */
package com.lorberex.beyondteaching.fragment.favourite.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomTextView;

public class FavNewsAdapter$Newsviewholder_ViewBinding implements Unbinder {
  private FavNewsAdapter.Newsviewholder target;

  @UiThread
  public FavNewsAdapter$Newsviewholder_ViewBinding(FavNewsAdapter.Newsviewholder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from source or the view has another type, and names
    // the field in the message.
    target.img_news = Utils.findRequiredViewAsType(source, R.id.img_news, "field 'img_news'", ImageView.class);
    target.txt_news_title = Utils.findRequiredViewAsType(source, R.id.txt_news_title, "field 'txt_news_title'", CustomTextView.class);
    target.txt_news_desc = Utils.findRequiredViewAsType(source, R.id.txt_news_desc, "field 'txt_news_desc'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavNewsAdapter.Newsviewholder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_news = null;
    target.txt_news_title = null;
    target.txt_news_desc = null;
  }
}
