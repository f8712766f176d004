/*
 * Binds each @BindView field of UserProfileActivity to its view by id and clears the fields again
 * in unbind. ButterKnife.bind(activity) in the activity's onCreate uses the one-argument
 * constructor, which searches the window's decor view. Every lookup is required: a missing id or a
 * view of the wrong class throws, naming the field, so the layout must contain all of these ids.
 * Only fields are assigned here; every click listener is set in the activity itself.
 */
package com.lorberex.beyondteaching.activity.user_profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity only between construction and unbind, so the bindings can be cleared exactly
 * once.
 */
public class UserProfileActivity_ViewBinding implements Unbinder {
    private UserProfileActivity target;

    @UiThread
    public UserProfileActivity_ViewBinding(UserProfileActivity target) {
        // The decor view spans the whole window, so ids anywhere in the content set by
        // setContentView are found; that content must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserProfileActivity_ViewBinding(UserProfileActivity target, View source) {
        // target is stored first so unbind can later reach the same activity.
        this.target = target;

        // The toolbar is kept as a plain View, so no class check is made for it; every other
        // lookup also checks the class given.
        target.toolbar_user_profile = Utils.findRequiredView(source, R.id.toolbar_user_profile, "field 'toolbar_user_profile'");
        target.ib_back_icon = Utils.findRequiredViewAsType(source, R.id.ib_back_icon, "field 'ib_back_icon'", ImageButton.class);
        target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", CustomTextView.class);
        // The experience and education lists are bound separately; the activity gives each its own
        // adapter and layout manager.
        target.rv_user_experience = Utils.findRequiredViewAsType(source, R.id.rv_user_experience, "field 'rv_user_experience'", RecyclerView.class);
        target.rv_user_education = Utils.findRequiredViewAsType(source, R.id.rv_user_education, "field 'rv_user_education'", RecyclerView.class);
        target.txt_add_about = Utils.findRequiredViewAsType(source, R.id.txt_add_about, "field 'txt_add_about'", CustomTextView.class);
        target.txt_about = Utils.findRequiredViewAsType(source, R.id.txt_about, "field 'txt_about'", CustomTextView.class);
        target.txt_add_experience = Utils.findRequiredViewAsType(source, R.id.txt_add_experience, "field 'txt_add_experience'", CustomTextView.class);
        target.txt_username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txt_username'", CustomTextView.class);
        target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", CustomTextView.class);
        target.txt_occupation = Utils.findRequiredViewAsType(source, R.id.txt_occupation, "field 'txt_occupation'", CustomTextView.class);
        target.txt_add_education = Utils.findRequiredViewAsType(source, R.id.txt_add_education, "field 'txt_add_education'", CustomTextView.class);
        target.txt_userpost = Utils.findRequiredViewAsType(source, R.id.txt_userpost, "field 'txt_userpost'", CustomTextView.class);
        target.txt_followers = Utils.findRequiredViewAsType(source, R.id.txt_followers, "field 'txt_followers'", CustomTextView.class);
        target.txt_following = Utils.findRequiredViewAsType(source, R.id.txt_following, "field 'txt_following'", CustomTextView.class);
        target.mBtnCamera = Utils.findRequiredViewAsType(source, R.id.btn_camera, "field 'mBtnCamera'", CircleImageView.class);
        target.imageview_account_profile = Utils.findRequiredViewAsType(source, R.id.imageview_account_profile, "field 'imageview_account_profile'", CircleImageView.class);
        target.ll_view_compact_profile = Utils.findRequiredViewAsType(source, R.id.ll_view_compact_profile, "field 'll_view_compact_profile'", LinearLayout.class);
        target.ll_full_profile = Utils.findRequiredViewAsType(source, R.id.ll_full_profile, "field 'll_full_profile'", LinearLayout.class);
        target.btn_follow_user = Utils.findRequiredViewAsType(source, R.id.btn_follow_user, "field 'btn_follow_user'", CustomButtonView.class);
        target.btn_view_full_profile = Utils.findRequiredViewAsType(source, R.id.btn_view_full_profile, "field 'btn_view_full_profile'", CustomButtonView.class);
        target.btn_user_hire_me = Utils.findRequiredViewAsType(source, R.id.btn_user_hire_me, "field 'btn_user_hire_me'", CustomButtonView.class);
        target.btn_user_email_me = Utils.findRequiredViewAsType(source, R.id.btn_user_email_me, "field 'btn_user_email_me'", CustomButtonView.class);
        // activity_profile is the layout the activity passes to its snackbars and to the photo
        // popup.
        target.activity_profile = Utils.findRequiredViewAsType(source, R.id.activity_profile, "field 'activity_profile'", LinearLayout.class);
        // The shimmer lookup comes last; the activity starts and stops its animation in onResume
        // and onPause.
        target.mShimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before clearing the field, so a second unbind finds null and
        // throws IllegalStateException instead of clearing twice.
        UserProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the views; code that touches them
        // after unbind gets a NullPointerException.
        target.toolbar_user_profile = null;
        target.ib_back_icon = null;
        target.txt_title = null;
        target.rv_user_experience = null;
        target.rv_user_education = null;
        target.txt_add_about = null;
        target.txt_about = null;
        target.txt_add_experience = null;
        target.txt_username = null;
        target.txt_location = null;
        target.txt_occupation = null;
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
        target.btn_user_email_me = null;
        target.activity_profile = null;
        target.mShimmerViewContainer = null;
    }
}
