/*
 * Connects each of the eleven view fields of a Newsviewholder to the matching view in its row
 * layout, and releases them on unbind. The constructor looks each id up in the source view and
 * casts it to the field's type. A layout missing one of the ids, or holding a different view class
 * under it, therefore fails at construction, with the field named in the message. unbind drops the
 * holder reference first, then nulls every field.
 */
package com.lorberex.beyondteaching.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomImageView;
import com.lorberex.beyondteaching.customview.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeNewsSearchAdapter$Newsviewholder_ViewBinding implements Unbinder {
  private HomeNewsSearchAdapter.Newsviewholder target;

  @UiThread
  public HomeNewsSearchAdapter$Newsviewholder_ViewBinding(HomeNewsSearchAdapter.Newsviewholder target,
      View source) {
    this.target = target;

    target.img_profile_home = Utils.findRequiredViewAsType(source, R.id.img_profile_home, "field 'img_profile_home'", CircleImageView.class);
    target.img_menu = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'img_menu'", ImageView.class);
    // img_news must be a CustomImageView in the layout, not merely an ImageView, for this cast to
    // pass.
    target.img_news = Utils.findRequiredViewAsType(source, R.id.img_news, "field 'img_news'", CustomImageView.class);
    target.img_favorite = Utils.findRequiredViewAsType(source, R.id.img_favorite, "field 'img_favorite'", ImageView.class);
    target.txt_designation = Utils.findRequiredViewAsType(source, R.id.txt_designation, "field 'txt_designation'", CustomTextView.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", CustomTextView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", CustomTextView.class);
    target.txt_title_home = Utils.findRequiredViewAsType(source, R.id.txt_title_home, "field 'txt_title_home'", CustomTextView.class);
    target.txt_desc_home = Utils.findRequiredViewAsType(source, R.id.txt_desc_home, "field 'txt_desc_home'", CustomTextView.class);
    target.txt_likes = Utils.findRequiredViewAsType(source, R.id.txt_likes, "field 'txt_likes'", CustomTextView.class);
    target.txt_share = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txt_share'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsSearchAdapter.Newsviewholder target = this.target;
    // Calling unbind twice throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the holder's fields are null, so binding data to this holder afterwards throws
    // NullPointerException.
    target.img_profile_home = null;
    target.img_menu = null;
    target.img_news = null;
    target.img_favorite = null;
    target.txt_designation = null;
    target.txt_location = null;
    target.txt_name = null;
    target.txt_title_home = null;
    target.txt_desc_home = null;
    target.txt_likes = null;
    target.txt_share = null;
  }
}
