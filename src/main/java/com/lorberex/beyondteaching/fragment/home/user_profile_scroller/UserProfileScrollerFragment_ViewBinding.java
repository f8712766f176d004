/*
 * Connects the card fragment's four view fields to the views with matching ids in the inflated
 * layout, and clears those fields again on unbind. findRequiredViewAsType throws if a view is
 * missing or has the wrong type. ButterKnife.bind runs the constructor.
 */
package com.lorberex.beyondteaching.fragment.home.user_profile_scroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileScrollerFragment_ViewBinding implements Unbinder {
  private UserProfileScrollerFragment target;

  @UiThread
  public UserProfileScrollerFragment_ViewBinding(UserProfileScrollerFragment target, View source) {
    this.target = target;

    target.usr_scroller_img = Utils.findRequiredViewAsType(source, R.id.usr_scroller_img, "field 'usr_scroller_img'", CircleImageView.class);
    target.txt_title_network = Utils.findRequiredViewAsType(source, R.id.txt_title_network, "field 'txt_title_network'", CustomTextView.class);
    target.txt_desc_network = Utils.findRequiredViewAsType(source, R.id.txt_desc_network, "field 'txt_desc_network'", CustomTextView.class);
    target.txt_addjob_network = Utils.findRequiredViewAsType(source, R.id.txt_addjob_network, "field 'txt_addjob_network'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileScrollerFragment target = this.target;
    // A second unbind throws, because the first one nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view hierarchy.
    target.usr_scroller_img = null;
    target.txt_title_network = null;
    target.txt_desc_network = null;
    target.txt_addjob_network = null;
  }
}
