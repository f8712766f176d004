/*
 * Binds a FavouriteFragment's ViewPager and TabLayout fields to views found by id in a source
 * view, and clears them in unbind. Each lookup is required, so it fails when the id is missing or
 * the view has another type. A second unbind throws IllegalStateException.
 */
package com.lorberex.beyondteaching.fragment.favourite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;

public class FavouriteFragment_ViewBinding implements Unbinder {
  private FavouriteFragment target;

  @UiThread
  public FavouriteFragment_ViewBinding(FavouriteFragment target, View source) {
    this.target = target;

    // viewPager is bound to the id usr_profile_viewpager, which differs from the field name.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.usr_profile_viewpager, "field 'viewPager'", ViewPager.class);
    target.usr_profiletablayout = Utils.findRequiredViewAsType(source, R.id.usr_profiletablayout, "field 'usr_profiletablayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouriteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes the guard above catch any repeat
    // call.
    this.target = null;

    target.viewPager = null;
    target.usr_profiletablayout = null;
  }
}
