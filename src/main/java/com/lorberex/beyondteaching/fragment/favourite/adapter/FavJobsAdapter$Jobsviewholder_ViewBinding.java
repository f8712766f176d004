/*
 * Looks up the five child views of a job list row by resource ID, stores them in the row holder's
 * fields, and sets those fields back to null when unbind is called. The constructor must run
 * before unbind, and unbind works only once per binding.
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

public class FavJobsAdapter$Jobsviewholder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. unbind sets it to null, which marks the bindings
   * as cleared.
   */
  private FavJobsAdapter.Jobsviewholder target;

  @UiThread
  public FavJobsAdapter$Jobsviewholder_ViewBinding(FavJobsAdapter.Jobsviewholder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from source or the view has another type.
    // The quoted text names the field in that error.
    target.txt_recommended_title = Utils.findRequiredViewAsType(source, R.id.txt_recommended_title, "field 'txt_recommended_title'", CustomTextView.class);
    target.img_recommended_item = Utils.findRequiredViewAsType(source, R.id.img_recommended_item, "field 'img_recommended_item'", ImageView.class);
    target.txt_recommended_desc = Utils.findRequiredViewAsType(source, R.id.txt_recommended_desc, "field 'txt_recommended_desc'", CustomTextView.class);
    target.txt_recommended_time = Utils.findRequiredViewAsType(source, R.id.txt_recommended_time, "field 'txt_recommended_time'", CustomTextView.class);
    target.txt_recommended_loc = Utils.findRequiredViewAsType(source, R.id.txt_recommended_loc, "field 'txt_recommended_loc'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavJobsAdapter.Jobsviewholder target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound just
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row's views be released even while the holder object
    // lives on.
    target.txt_recommended_title = null;
    target.img_recommended_item = null;
    target.txt_recommended_desc = null;
    target.txt_recommended_time = null;
    target.txt_recommended_loc = null;
  }
}
