/*
 * Binds NetworkFragment's four ButterKnife fields from its inflated layout and clears them on
 * unbind. Each lookup fails immediately, naming the field, if the id is missing or the view has
 * another type. unbind nulls the stored target first, so a second call throws.
 */
package com.lorberex.beyondteaching.fragment.network;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;
import com.facebook.shimmer.ShimmerFrameLayout;

public class NetworkFragment_ViewBinding implements Unbinder {
  private NetworkFragment target;

  @UiThread
  public NetworkFragment_ViewBinding(NetworkFragment target, View source) {
    this.target = target;

    // The grid that NetworkFragment configures and fills in onViewCreated.
    target.rv_network_userlist = Utils.findRequiredViewAsType(source, R.id.rv_network_userlist, "field 'rv_network_userlist'", RecyclerView.class);
    target.ll_usercount = Utils.findRequiredViewAsType(source, R.id.ll_usercount, "field 'll_usercount'", LinearLayout.class);
    target.mShimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
    // The scroll root, which the fragment also uses as the snackbar anchor and passes to
    // NetworkAdapter.
    target.ll_network_frag_root = Utils.findRequiredViewAsType(source, R.id.ll_network_frag_root, "field 'll_network_frag_root'", TouchDetectableScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkFragment target = this.target;
    // Only the first unbind gets past this check, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_network_userlist = null;
    target.ll_usercount = null;
    target.mShimmerViewContainer = null;
    target.ll_network_frag_root = null;
  }
}
