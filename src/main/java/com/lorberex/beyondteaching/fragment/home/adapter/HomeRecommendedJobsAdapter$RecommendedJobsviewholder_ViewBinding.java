/*
 * Wires the five views of a recommended-job row into the matching fields of its view holder, then
 * clears them again on unbind. The constructor looks up each id under the given source view once
 * and checks its type. unbind releases the references and may run only once.
 */
package com.lorberex.beyondteaching.fragment.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomTextView;

public class HomeRecommendedJobsAdapter$RecommendedJobsviewholder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private HomeRecommendedJobsAdapter.RecommendedJobsviewholder target;

  @UiThread
  public HomeRecommendedJobsAdapter$RecommendedJobsviewholder_ViewBinding(
      HomeRecommendedJobsAdapter.RecommendedJobsviewholder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another class, and names the field in the message. A layout change therefore fails when the
    // row is bound, not later as a null view.
    target.txt_recommended_title = Utils.findRequiredViewAsType(source, R.id.txt_recommended_title, "field 'txt_recommended_title'", CustomTextView.class);
    target.img_recommended_item = Utils.findRequiredViewAsType(source, R.id.img_recommended_item, "field 'img_recommended_item'", ImageView.class);
    target.txt_recommended_desc = Utils.findRequiredViewAsType(source, R.id.txt_recommended_desc, "field 'txt_recommended_desc'", CustomTextView.class);
    target.txt_recommended_time = Utils.findRequiredViewAsType(source, R.id.txt_recommended_time, "field 'txt_recommended_time'", CustomTextView.class);
    target.txt_recommended_loc = Utils.findRequiredViewAsType(source, R.id.txt_recommended_loc, "field 'txt_recommended_loc'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendedJobsAdapter.RecommendedJobsviewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind reaches the guard above and throws.
    this.target = null;

    target.txt_recommended_title = null;
    target.img_recommended_item = null;
    target.txt_recommended_desc = null;
    target.txt_recommended_time = null;
    target.txt_recommended_loc = null;
  }
}
