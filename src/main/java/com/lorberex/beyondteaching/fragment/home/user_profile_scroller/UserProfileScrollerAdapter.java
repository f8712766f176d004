/*
 * Supplies a pager with one page per card model, building each page fragment from the model at
 * that position. The state-saving pager base can destroy off-screen pages and rebuild them later
 * from their argument bundles.
 */
package com.lorberex.beyondteaching.fragment.home.user_profile_scroller;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class UserProfileScrollerAdapter extends FragmentStatePagerAdapter {
    List<UserScrollerModel> alist;


    public UserProfileScrollerAdapter(FragmentManager fragmentmanager, List<UserScrollerModel> alist) {
        super(fragmentmanager);
        this.alist = alist;

    }

    @Override
    public Fragment getItem(int position) {
        // The int position is passed as a string, and the fragment parses it back in onCreate.
        return UserProfileScrollerFragment.getInstance(String.valueOf(position), alist.get(position));
    }

    @Override
    public int getCount() {
        return alist.size();
    }


}
