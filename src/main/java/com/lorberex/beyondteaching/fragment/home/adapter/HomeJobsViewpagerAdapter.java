package com.lorberex.beyondteaching.fragment.home.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;

/**
 * Pager adapter for jobs on the home feed. The feed adapters only hold a field of this type; it
 * has no pages.
 */
public class HomeJobsViewpagerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
