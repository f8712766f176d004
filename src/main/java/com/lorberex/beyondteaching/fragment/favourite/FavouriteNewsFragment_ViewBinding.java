/*
 * Binds a FavouriteNewsFragment's RecyclerView, FrameLayout and CustomTextView fields to views
 * found by id in a source view, and clears them in unbind. Each lookup is required and fails if
 * the id is missing or the view has the wrong type. Calling unbind more than once throws
 * IllegalStateException.
 */
package com.lorberex.beyondteaching.fragment.favourite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomTextView;

public class FavouriteNewsFragment_ViewBinding implements Unbinder {
  private FavouriteNewsFragment target;

  @UiThread
  public FavouriteNewsFragment_ViewBinding(FavouriteNewsFragment target, View source) {
    this.target = target;

    // Fills the same three fields that the fragment uses for its list, snackbar anchor and empty
    // message.
    target.recyclerview_home = Utils.findRequiredViewAsType(source, R.id.recyclerview_home, "field 'recyclerview_home'", RecyclerView.class);
    target.fl_fav_view_pager_item = Utils.findRequiredViewAsType(source, R.id.fl_fav_view_pager_item, "field 'fl_fav_view_pager_item'", FrameLayout.class);
    target.no_data_found = Utils.findRequiredViewAsType(source, R.id.no_data_found, "field 'no_data_found'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouriteNewsFragment target = this.target;
    // A null target means the bindings are already cleared, so a repeat unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that any later call reaches the guard above.
    this.target = null;

    target.recyclerview_home = null;
    target.fl_fav_view_pager_item = null;
    target.no_data_found = null;
  }
}
