/*
 * Connects each view field of a DetailJobFragment to a view found by id inside a given source
 * view, then clears those fields again. The constructor looks up every view with
 * Utils.findRequiredViewAsType and writes it into the fragment's field. unbind drops the fragment
 * reference and sets the same fields back to null. Create the binding once per inflated view and
 * call unbind once; a second call throws IllegalStateException.
 */
package com.lorberex.beyondteaching.fragment;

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
import com.lorberex.beyondteaching.customview.ReadMoreTextView;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetailJobFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It stays set until unbind, and null means the bindings
   * are already cleared.
   */
  private DetailJobFragment target;

  @UiThread
  public DetailJobFragment_ViewBinding(DetailJobFragment target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife throws IllegalStateException, quoting the "field
    // '...'" text, when the id is absent from source or the view is of another type.
    target.ib_back_icon = Utils.findRequiredViewAsType(source, R.id.ib_back_icon, "field 'ib_back_icon'", ImageButton.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", CustomTextView.class);
    // The id is tv_job_time_views even though the field is txt_job_time. A layout change must keep
    // this id, or the lookup fails.
    target.txt_job_time = Utils.findRequiredViewAsType(source, R.id.tv_job_time_views, "field 'txt_job_time'", CustomTextView.class);
    target.txt_job_location = Utils.findRequiredViewAsType(source, R.id.tv_job_location, "field 'txt_job_location'", CustomTextView.class);
    target.txt_job_description = Utils.findRequiredViewAsType(source, R.id.tv_job_description, "field 'txt_job_description'", ReadMoreTextView.class);
    target.txt_job_company = Utils.findRequiredViewAsType(source, R.id.tv_job_company, "field 'txt_job_company'", CustomTextView.class);
    target.txt_job_title = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'txt_job_title'", CustomTextView.class);
    target.btn_apply_job = Utils.findRequiredViewAsType(source, R.id.btn_apply_job, "field 'btn_apply_job'", CustomButtonView.class);
    target.btn_bookmark_job = Utils.findRequiredViewAsType(source, R.id.btn_bookmark_job, "field 'btn_bookmark_job'", CustomButtonView.class);
    // img_profile is bound to the id imgProfilePic, which differs from the field name.
    target.img_profile = Utils.findRequiredViewAsType(source, R.id.imgProfilePic, "field 'img_profile'", CircleImageView.class);
    target.rv_more_viewed_jobs = Utils.findRequiredViewAsType(source, R.id.rv_more_viewed_jobs, "field 'rv_more_viewed_jobs'", RecyclerView.class);
    target.nested_scrolling = Utils.findRequiredViewAsType(source, R.id.nested_scrolling, "field 'nested_scrolling'", TouchDetectableScrollView.class);
    target.ll_fragment_detail_job = Utils.findRequiredViewAsType(source, R.id.ll_fragment_detail_job, "field 'll_fragment_detail_job'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailJobFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields on a fragment that may
    // already hold a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call stops at the guard
    // above.
    this.target = null;

    target.ib_back_icon = null;
    target.txt_title = null;
    target.txt_job_time = null;
    target.txt_job_location = null;
    target.txt_job_description = null;
    target.txt_job_company = null;
    target.txt_job_title = null;
    target.btn_apply_job = null;
    target.btn_bookmark_job = null;
    target.img_profile = null;
    target.rv_more_viewed_jobs = null;
    target.nested_scrolling = null;
    target.ll_fragment_detail_job = null;
  }
}
