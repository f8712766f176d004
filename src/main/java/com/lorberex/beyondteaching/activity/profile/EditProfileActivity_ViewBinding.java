/*
 * Binds the views of EditProfileActivity's layout to its fields and clears them again. One
 * constructor looks the views up from the activity window's decor view, the other from any root it
 * is given. Every lookup is required, so a layout that lacks one of the ids fails as soon as the
 * binding is built. unbind() sets the fields back to null and can run only once.
 */
package com.lorberex.beyondteaching.activity.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomButtonView;
import com.lorberex.beyondteaching.customview.CustomEditTextView;
import com.lorberex.beyondteaching.customview.CustomTextView;

/**
 * Holds the activity only from construction until unbind(); a null target marks the binding as
 * already cleared.
 */
public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Using the decor view lets the lookups reach every view in the activity's window, not just
    // its content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent or
    // the view is not of the given class. A layout change therefore shows up here rather than as a
    // null later on.
    target.ib_back_icon = Utils.findRequiredViewAsType(source, R.id.ib_back_icon, "field 'ib_back_icon'", ImageButton.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", CustomTextView.class);
    // These two fields take the view as a plain View, so no class check is made for them.
    target.ll_experience_education = Utils.findRequiredView(source, R.id.ll_experience_education, "field 'll_experience_education'");
    target.ll_edt_about = Utils.findRequiredView(source, R.id.ll_edt_about, "field 'll_edt_about'");
    target.edt_about_urself = Utils.findRequiredViewAsType(source, R.id.edt_about_urself, "field 'edt_about_urself'", CustomEditTextView.class);
    target.edt_company = Utils.findRequiredViewAsType(source, R.id.edt_company, "field 'edt_company'", CustomEditTextView.class);
    target.edt_designation = Utils.findRequiredViewAsType(source, R.id.edt_designation, "field 'edt_designation'", CustomEditTextView.class);
    target.edt_location = Utils.findRequiredViewAsType(source, R.id.edt_location, "field 'edt_location'", CustomEditTextView.class);
    target.edt_from = Utils.findRequiredViewAsType(source, R.id.edt_from, "field 'edt_from'", CustomEditTextView.class);
    target.edt_to = Utils.findRequiredViewAsType(source, R.id.edt_to, "field 'edt_to'", CustomEditTextView.class);
    target.cb_currently_woring = Utils.findRequiredViewAsType(source, R.id.cb_currently_woring, "field 'cb_currently_woring'", CheckBox.class);
    target.edt_description = Utils.findRequiredViewAsType(source, R.id.edt_description, "field 'edt_description'", CustomEditTextView.class);
    // mBtn_update is looked up by the id signup_btnSignup, so a rename of that id in the layout
    // must be matched here.
    target.mBtn_update = Utils.findRequiredViewAsType(source, R.id.signup_btnSignup, "field 'mBtn_update'", CustomButtonView.class);
    target.txt_edit_designation = Utils.findRequiredViewAsType(source, R.id.txt_edit_designation, "field 'txt_edit_designation'", CustomTextView.class);
    target.txt_edt_company = Utils.findRequiredViewAsType(source, R.id.txt_edt_company, "field 'txt_edt_company'", CustomTextView.class);
    target.txt_edt_location = Utils.findRequiredViewAsType(source, R.id.txt_edt_location, "field 'txt_edt_location'", CustomTextView.class);
    target.txt_edt_description = Utils.findRequiredViewAsType(source, R.id.txt_edt_description, "field 'txt_edt_description'", CustomTextView.class);
    target.ll_edit_profile_activity = Utils.findRequiredViewAsType(source, R.id.ll_edit_profile_activity, "field 'll_edit_profile_activity'", LinearLayout.class);
    target.rl_currently_working = Utils.findRequiredViewAsType(source, R.id.rl_currently_working, "field 'rl_currently_working'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second unbind() call throws instead of silently doing nothing, because the first call
    // clears the target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to its views so they can be
    // released with the window.
    target.ib_back_icon = null;
    target.txt_title = null;
    target.ll_experience_education = null;
    target.ll_edt_about = null;
    target.edt_about_urself = null;
    target.edt_company = null;
    target.edt_designation = null;
    target.edt_location = null;
    target.edt_from = null;
    target.edt_to = null;
    target.cb_currently_woring = null;
    target.edt_description = null;
    target.mBtn_update = null;
    target.txt_edit_designation = null;
    target.txt_edt_company = null;
    target.txt_edt_location = null;
    target.txt_edt_description = null;
    target.ll_edit_profile_activity = null;
    target.rl_currently_working = null;
  }
}
