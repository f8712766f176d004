/*
 * Builds the bookmarks screen. It inflates the layout, binds the pager and tab bar with
 * ButterKnife, and gives the pager a two-page adapter. It then links the tab bar to the pager so
 * tabs and swipes stay in step. The nested adapter builds a jobs page for position 0 and a news
 * page for every other position, passing each its type string. It labels the tabs from string
 * resources.
 */
package com.lorberex.beyondteaching.fragment.favourite;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.fragment.BaseFragment;

/**
 * Bookmarks screen: two tabs over a pager, the bookmarked jobs and the bookmarked news.
 */
public class FavouriteFragment extends BaseFragment {

    @BindView(R.id.usr_profile_viewpager)
    ViewPager viewPager;

    @BindView(R.id.usr_profiletablayout)
    TabLayout usr_profiletablayout;

    private Unbinder unbinder;

    /****************************************************************
     * onCreateView
     ****************************************************************/
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite, container, false);
        // The pager and tab fields stay null until this bind runs, so it must come before they are
        // used below.
        unbinder = ButterKnife.bind(this, view);
        // The pages are children of this fragment, so they use the child fragment manager.
        viewPager.setAdapter(new FavouritePagerAdapter(getChildFragmentManager()));
        // Creates one tab per pager page, labelled by the adapter's getPageTitle.
        usr_profiletablayout.setupWithViewPager(viewPager);
        return view;
    }

    /*View Pager Adapter class: page 0 jobs, page 1 news*/
    private class FavouritePagerAdapter extends FragmentPagerAdapter {
        FavouritePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return FavouriteJobsFragment.newInstance("job");
            }
            // Every position other than 0 gets the news page; getCount limits the positions to 0
            // and 1.
            return FavouriteNewsFragment.newInstance("news");
        }

        @Override
        public int getCount() {
            // The page count is fixed, so adding a page also means changing getItem and
            // getPageTitle.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // getResources belongs to the enclosing fragment, which must be attached when the
            // titles are read.
            return getResources().getString(position == 0 ? R.string.jobs : R.string.news);
        }
    }
}
