/*
 * Fills the eleven view fields of the news row holder from its row view in one pass when the
 * binding is built, and nulls all of them when unbind runs. The constructor runs before unbind,
 * and unbind may run once; a second call throws because target is already null. Each lookup goes
 * by resource id and expected class, so the news layout has to contain every id with the matching
 * view type.
 */
package com.lorberex.beyondteaching.fragment.home.adapter;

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

public class HomeNewsAdapter$Newsviewholder_ViewBinding implements Unbinder {
  private HomeNewsAdapter.Newsviewholder target;

  @UiThread
  public HomeNewsAdapter$Newsviewholder_ViewBinding(HomeNewsAdapter.Newsviewholder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view class throws here, with the quoted field name in the message;
    // fields assigned before that line keep their views.
    target.img_profile_home = Utils.findRequiredViewAsType(source, R.id.img_profile_home, "field 'img_profile_home'", CircleImageView.class);
    target.img_menu = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'img_menu'", ImageView.class);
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
    HomeNewsAdapter.Newsviewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the null check above catches any later call.
    this.target = null;

    // Every field set in the constructor is cleared, so the holder holds no views after unbind.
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
