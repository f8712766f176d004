/*
 * Fills the eight view fields of one FollowerAdapter row holder from that row's inflated view, and
 * clears them on unbind. The holder's constructor calls ButterKnife.bind with its item view, which
 * leads here. Every field is looked up by id inside that view only, so ids from other rows or the
 * activity are never matched. Each view is cast to the field's declared type, and a missing view
 * raises an exception instead of leaving the field null.
 */
package com.lorberex.beyondteaching.activity.followers_followings.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowerAdapter$UserViewholder_ViewBinding implements Unbinder {
  private FollowerAdapter.UserViewholder target;

  @UiThread
  public FollowerAdapter$UserViewholder_ViewBinding(FollowerAdapter.UserViewholder target,
      View source) {
    this.target = target;

    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageButton.class);
    target.suggested_username = Utils.findRequiredViewAsType(source, R.id.suggested_username, "field 'suggested_username'", CustomTextView.class);
    target.suggested_user_designation = Utils.findRequiredViewAsType(source, R.id.suggested_user_designation, "field 'suggested_user_designation'", CustomTextView.class);
    target.suggested_user_location = Utils.findRequiredViewAsType(source, R.id.suggested_user_location, "field 'suggested_user_location'", CustomTextView.class);
    // The field name and the view id differ here: follow_suggested_usr is bound to the view with
    // id btn_follow_suggested_usr.
    target.follow_suggested_usr = Utils.findRequiredViewAsType(source, R.id.btn_follow_suggested_usr, "field 'follow_suggested_usr'", CustomButtonView.class);
    target.suggested_user_img = Utils.findRequiredViewAsType(source, R.id.suggested_user_img, "field 'suggested_user_img'", CircleImageView.class);
    target.pb_suggested_user = Utils.findRequiredViewAsType(source, R.id.pb_suggested_user, "field 'pb_suggested_user'", ProgressBar.class);
    target.rl_follow_people = Utils.findRequiredViewAsType(source, R.id.rl_follow_people, "field 'rl_follow_people'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowerAdapter.UserViewholder target = this.target;
    // Clearing works once: the target reference is released before the fields, and a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are nulled, matching the eight lookups in the constructor.
    target.imgDelete = null;
    target.suggested_username = null;
    target.suggested_user_designation = null;
    target.suggested_user_location = null;
    target.follow_suggested_usr = null;
    target.suggested_user_img = null;
    target.pb_suggested_user = null;
    target.rl_follow_people = null;
  }
}
