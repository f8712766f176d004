/*
 * Binds the image, title and description views of one onboarding page from its inflated layout,
 * and clears them again. The constructor looks up each view by id and required type and stores it
 * on the fragment's fields. unbind nulls those fields so the fragment no longer holds them.
 */
package com.lorberex.beyondteaching.activity.onboarding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomTextView;

public class OnBoardingActivity$OngoingFragment_ViewBinding implements Unbinder {
    private OnBoardingActivity.OngoingFragment target;

    @UiThread
    public OnBoardingActivity$OngoingFragment_ViewBinding(OnBoardingActivity.OngoingFragment target, View source) {
        this.target = target;

        target.mImgviewpager = Utils.findRequiredViewAsType(source, R.id.imgViewpager, "field 'mImgviewpager'", ImageView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTxtTitle'", CustomTextView.class);
        target.mTxtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'mTxtDesc'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnBoardingActivity.OngoingFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // once only.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgviewpager = null;
        target.mTxtTitle = null;
        target.mTxtDesc = null;
    }
}
