/*
 * Fills FollowersFollowingActivity's five view fields with the views of matching ids and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view,
 * and the two-argument one searches any given root. Each lookup finds the view by id, casts it to
 * the field's type and throws if a required view is missing.
 */
package com.lorberex.beyondteaching.activity.followers_followings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomTextView;

public class FollowersFollowingActivity_ViewBinding implements Unbinder {
  private FollowersFollowingActivity target;

  @UiThread
  public FollowersFollowingActivity_ViewBinding(FollowersFollowingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowersFollowingActivity_ViewBinding(FollowersFollowingActivity target, View source) {
    this.target = target;

    target.rv_follwers_list = Utils.findRequiredViewAsType(source, R.id.rv_follwers_list, "field 'rv_follwers_list'", RecyclerView.class);
    target.ib_back_icon = Utils.findRequiredViewAsType(source, R.id.ib_back_icon, "field 'ib_back_icon'", ImageButton.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", CustomTextView.class);
    target.no_data_found = Utils.findRequiredViewAsType(source, R.id.no_data_found, "field 'no_data_found'", CustomTextView.class);
    target.ll_followers_following_root = Utils.findRequiredViewAsType(source, R.id.ll_followers_following_root, "field 'll_followers_following_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowersFollowingActivity target = this.target;
    // Unbinding works only once: the target is dropped before the fields, so a second call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding references to its views.
    target.rv_follwers_list = null;
    target.ib_back_icon = null;
    target.txt_title = null;
    target.no_data_found = null;
    target.ll_followers_following_root = null;
  }
}
