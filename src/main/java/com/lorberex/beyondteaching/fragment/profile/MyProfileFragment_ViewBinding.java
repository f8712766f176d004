/*
 * Looks up each view of the profile screen inside a root view and stores it in the matching field
 * of a MyProfileFragment, then sets those fields back to null on unbind. The constructor runs all
 * twenty-two lookups at once, so every id must exist in source with the stated widget type before
 * the fragment touches any field. unbind is the matching teardown and can run only once for each
 * binding. The constructor is marked to run on the UI thread.
 */
package com.lorberex.beyondteaching.fragment.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;
import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyProfileFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and it also serves as the flag that catches a second unbind.
   */
  private MyProfileFragment target;

  @UiThread
  public MyProfileFragment_ViewBinding(MyProfileFragment target, View source) {
    this.target = target;

    // Bound as a plain View with no type check, unlike the other fields. ButterKnife's required
    // lookup throws if the id is absent, and the quoted field name appears in the message.
    target.toolbar_user_profile = Utils.findRequiredView(source, R.id.toolbar_user_profile, "field 'toolbar_user_profile'");
    // Each typed lookup also checks the view's class and throws if it differs, so a widget type
    // changed in the layout needs the same change in the field type here.
    target.rv_user_experience = Utils.findRequiredViewAsType(source, R.id.rv_user_experience, "field 'rv_user_experience'", RecyclerView.class);
    target.rv_user_education = Utils.findRequiredViewAsType(source, R.id.rv_user_education, "field 'rv_user_education'", RecyclerView.class);
    target.recyclerview_viewed = Utils.findRequiredViewAsType(source, R.id.recyclerview_viewed, "field 'recyclerview_viewed'", RecyclerView.class);
    target.txt_add_about = Utils.findRequiredViewAsType(source, R.id.txt_add_about, "field 'txt_add_about'", CustomTextView.class);
    target.txt_add_experience = Utils.findRequiredViewAsType(source, R.id.txt_add_experience, "field 'txt_add_experience'", CustomTextView.class);
    target.txt_username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txt_username'", CustomTextView.class);
    target.txt_occupation = Utils.findRequiredViewAsType(source, R.id.txt_occupation, "field 'txt_occupation'", CustomTextView.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", CustomTextView.class);
    target.txt_about = Utils.findRequiredViewAsType(source, R.id.txt_about, "field 'txt_about'", CustomTextView.class);
    target.txt_add_education = Utils.findRequiredViewAsType(source, R.id.txt_add_education, "field 'txt_add_education'", CustomTextView.class);
    target.txt_userpost = Utils.findRequiredViewAsType(source, R.id.txt_userpost, "field 'txt_userpost'", CustomTextView.class);
    target.txt_followers = Utils.findRequiredViewAsType(source, R.id.txt_followers, "field 'txt_followers'", CustomTextView.class);
    target.txt_following = Utils.findRequiredViewAsType(source, R.id.txt_following, "field 'txt_following'", CustomTextView.class);
    // Field names need not match ids: this scroll view comes from scrolView_account, mBtnCamera
    // from btn_camera and mUpdate_profile from btn_updateprofile.
    target.mTouch_scrolling = Utils.findRequiredViewAsType(source, R.id.scrolView_account, "field 'mTouch_scrolling'", TouchDetectableScrollView.class);
    target.mBtnCamera = Utils.findRequiredViewAsType(source, R.id.btn_camera, "field 'mBtnCamera'", CircleImageView.class);
    target.btn_user_hire_me = Utils.findRequiredViewAsType(source, R.id.btn_user_hire_me, "field 'btn_user_hire_me'", CustomButtonView.class);
    target.btn_user_email_me = Utils.findRequiredViewAsType(source, R.id.btn_user_email_me, "field 'btn_user_email_me'", CustomButtonView.class);
    target.mUpdate_profile = Utils.findRequiredViewAsType(source, R.id.btn_updateprofile, "field 'mUpdate_profile'", CircleImageView.class);
    target.imageview_account_profile = Utils.findRequiredViewAsType(source, R.id.imageview_account_profile, "field 'imageview_account_profile'", CircleImageView.class);
    target.activity_profile = Utils.findRequiredViewAsType(source, R.id.activity_profile, "field 'activity_profile'", LinearLayout.class);
    target.mShimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfileFragment target = this.target;
    // A second unbind fails at once instead of setting the fields to null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    // Setting every field to null means the fragment no longer holds these views once unbound, and
    // any later use of these fields finds null.
    target.toolbar_user_profile = null;
    target.rv_user_experience = null;
    target.rv_user_education = null;
    target.recyclerview_viewed = null;
    target.txt_add_about = null;
    target.txt_add_experience = null;
    target.txt_username = null;
    target.txt_occupation = null;
    target.txt_location = null;
    target.txt_about = null;
    target.txt_add_education = null;
    target.txt_userpost = null;
    target.txt_followers = null;
    target.txt_following = null;
    target.mTouch_scrolling = null;
    target.mBtnCamera = null;
    target.btn_user_hire_me = null;
    target.btn_user_email_me = null;
    target.mUpdate_profile = null;
    target.imageview_account_profile = null;
    target.activity_profile = null;
    target.mShimmerViewContainer = null;
  }
}
