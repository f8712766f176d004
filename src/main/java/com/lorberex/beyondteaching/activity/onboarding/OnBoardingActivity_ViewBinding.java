/*
 * Connects the onboarding activity's views to its fields and its Google sign-in button to signIn,
 * and undoes this on unbind. The one-argument constructor binds against the window's decor view.
 * The two-argument one looks up each view by id and fails if a view is missing or of the wrong
 * type.
 */
package com.lorberex.beyondteaching.activity.onboarding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.CustomButtonView;

public class OnBoardingActivity_ViewBinding implements Unbinder {
    private OnBoardingActivity target;

    /**
     * Keeps the Google sign-in button so that unbind can remove the click listener attached to it.
     */
    private View view2131230960;

    @UiThread
    public OnBoardingActivity_ViewBinding(OnBoardingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnBoardingActivity_ViewBinding(final OnBoardingActivity target, View source) {
        this.target = target;

        View view;
        target.mLineardotview = Utils.findRequiredViewAsType(source, R.id.ll_dotview, "field 'mLineardotview'", LinearLayout.class);
        target.txt_signin = Utils.findRequiredViewAsType(source, R.id.txt_signin, "field 'txt_signin'", TextView.class);
        target.btn_join_now = Utils.findRequiredViewAsType(source, R.id.btn_join_now, "field 'btn_join_now'", TextView.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.googleSignIn, "field 'googleSignIn' and method 'signIn'");
        target.googleSignIn = Utils.castView(view, R.id.googleSignIn, "field 'googleSignIn'", CustomButtonView.class);
        view2131230960 = view;
        // A debouncing listener ignores taps that follow an accepted tap too closely, so a quick
        // double tap starts only one sign-in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.signIn(clicked);
            }
        });
        target.rl_onboarding_root = Utils.findRequiredViewAsType(source, R.id.rl_onboarding_root, "field 'rl_onboarding_root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnBoardingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLineardotview = null;
        target.txt_signin = null;
        target.btn_join_now = null;
        target.mViewpager = null;
        target.googleSignIn = null;
        target.rl_onboarding_root = null;

        // The listener holds the activity, so it is cleared on the button as well as the fields.
        view2131230960.setOnClickListener(null);
        view2131230960 = null;
    }
}
