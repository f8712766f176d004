/*
 * Looks up each view of the user profile screen by resource id inside the source view and stores
 * it in the matching field of UserProfileFragment, then sets those fields back to null in unbind.
 * The constructor must run first and on the UI thread; unbind can succeed only once, because it
 * nulls its own target and throws when called again. Each lookup throws if the id is missing from
 * the layout or the view there is not of the named class, so the layout and the fragment's field
 * types must stay in step.
 */
package com.lorberex.beyondteaching.fragment.user_profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; non-null from construction until unbind, and null
   * afterwards to mark the bindings as cleared.
   */
  private UserProfileFragment target;

  @UiThread
  public UserProfileFragment_ViewBinding(UserProfileFragment target, View source) {
    this.target = target;

    // Each lookup searches the whole view tree under source; the quoted text names the field in
    // the exception message. If, for example, the layout has no rv_user_experience, construction
    // stops here and none of the later fields are set.
    target.rv_user_experience = Utils.findRequiredViewAsType(source, R.id.rv_user_experience, "field 'rv_user_experience'", RecyclerView.class);
    target.rv_user_education = Utils.findRequiredViewAsType(source, R.id.rv_user_education, "field 'rv_user_education'", RecyclerView.class);
    target.txt_add_about = Utils.findRequiredViewAsType(source, R.id.txt_add_about, "field 'txt_add_about'", CustomTextView.class);
    target.txt_about = Utils.findRequiredViewAsType(source, R.id.txt_about, "field 'txt_about'", CustomTextView.class);
    target.txt_add_experience = Utils.findRequiredViewAsType(source, R.id.txt_add_experience, "field 'txt_add_experience'", CustomTextView.class);
    target.txt_username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txt_username'", CustomTextView.class);
    target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", CustomTextView.class);
    target.txt_add_education = Utils.findRequiredViewAsType(source, R.id.txt_add_education, "field 'txt_add_education'", CustomTextView.class);
    target.txt_userpost = Utils.findRequiredViewAsType(source, R.id.txt_userpost, "field 'txt_userpost'", CustomTextView.class);
    target.txt_followers = Utils.findRequiredViewAsType(source, R.id.txt_followers, "field 'txt_followers'", CustomTextView.class);
    target.txt_following = Utils.findRequiredViewAsType(source, R.id.txt_following, "field 'txt_following'", CustomTextView.class);
    // The field name and the id differ here (mBtnCamera and btn_camera), so renaming one does not
    // rename the other.
    target.mBtnCamera = Utils.findRequiredViewAsType(source, R.id.btn_camera, "field 'mBtnCamera'", CircleImageView.class);
    target.imageview_account_profile = Utils.findRequiredViewAsType(source, R.id.imageview_account_profile, "field 'imageview_account_profile'", CircleImageView.class);
    target.ll_view_compact_profile = Utils.findRequiredViewAsType(source, R.id.ll_view_compact_profile, "field 'll_view_compact_profile'", LinearLayout.class);
    target.ll_full_profile = Utils.findRequiredViewAsType(source, R.id.ll_full_profile, "field 'll_full_profile'", LinearLayout.class);
    target.btn_follow_user = Utils.findRequiredViewAsType(source, R.id.btn_follow_user, "field 'btn_follow_user'", CustomButtonView.class);
    target.btn_view_full_profile = Utils.findRequiredViewAsType(source, R.id.btn_view_full_profile, "field 'btn_view_full_profile'", CustomButtonView.class);
    target.btn_user_hire_me = Utils.findRequiredViewAsType(source, R.id.btn_user_hire_me, "field 'btn_user_hire_me'", CustomButtonView.class);
    target.activity_profile = Utils.findRequiredViewAsType(source, R.id.activity_profile, "field 'activity_profile'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileFragment target = this.target;
    // A second unbind finds target already null and fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling each field lets the fragment stop holding views from a layout it no longer shows;
    // code that touches these fields after unbind will see null.
    target.rv_user_experience = null;
    target.rv_user_education = null;
    target.txt_add_about = null;
    target.txt_about = null;
    target.txt_add_experience = null;
    target.txt_username = null;
    target.txt_location = null;
    target.txt_add_education = null;
    target.txt_userpost = null;
    target.txt_followers = null;
    target.txt_following = null;
    target.mBtnCamera = null;
    target.imageview_account_profile = null;
    target.ll_view_compact_profile = null;
    target.ll_full_profile = null;
    target.btn_follow_user = null;
    target.btn_view_full_profile = null;
    target.btn_user_hire_me = null;
    target.activity_profile = null;
  }
}
