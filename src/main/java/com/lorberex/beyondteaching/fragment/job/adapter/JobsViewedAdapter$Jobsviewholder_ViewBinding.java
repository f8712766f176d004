/*
 * Fills the five view fields of a JobsViewedAdapter job holder from its item view, and clears them
 * in unbind. Each view is found by resource id inside source and stored with the type the holder
 * declares. Binding happens once per holder, and unbinding may happen only once after it.
 */
package com.lorberex.beyondteaching.fragment.job.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomTextView;

public class JobsViewedAdapter$Jobsviewholder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind nulls it, and that null is how a repeated unbind is caught.
   */
  private JobsViewedAdapter.Jobsviewholder target;

  @UiThread
  public JobsViewedAdapter$Jobsviewholder_ViewBinding(JobsViewedAdapter.Jobsviewholder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is missing from source or the found view is not
    // that class. The item layout must supply all five ids.
    target.txt_recommended_title = Utils.findRequiredViewAsType(source, R.id.txt_recommended_title, "field 'txt_recommended_title'", CustomTextView.class);
    target.img_recommended_item = Utils.findRequiredViewAsType(source, R.id.img_recommended_item, "field 'img_recommended_item'", ImageView.class);
    target.txt_recommended_desc = Utils.findRequiredViewAsType(source, R.id.txt_recommended_desc, "field 'txt_recommended_desc'", CustomTextView.class);
    target.txt_recommended_time = Utils.findRequiredViewAsType(source, R.id.txt_recommended_time, "field 'txt_recommended_time'", CustomTextView.class);
    target.txt_recommended_loc = Utils.findRequiredViewAsType(source, R.id.txt_recommended_loc, "field 'txt_recommended_loc'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobsViewedAdapter.Jobsviewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any further unbind throws even though the holder itself lives
    // on.
    this.target = null;

    target.txt_recommended_title = null;
    target.img_recommended_item = null;
    target.txt_recommended_desc = null;
    target.txt_recommended_time = null;
    target.txt_recommended_loc = null;
  }
}
