package com.lorberex.beyondteaching.activity.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.fragment.aboutus.AboutUsFragment;
import com.lorberex.beyondteaching.fragment.home.HomeFragment;
import com.lorberex.beyondteaching.fragment.job.JobsFragment;
import com.lorberex.beyondteaching.fragment.network.NetworkFragment;
import com.lorberex.beyondteaching.fragment.network_feed.NetworkFeedFragment;
import com.lorberex.beyondteaching.fragment.profile.MyProfileFragment;
import com.lorberex.beyondteaching.fragment.terms_condition.TermsConditionFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: the Home shell, its bottom tabs and its drawer. */
public class HomeShellTest extends HomeTestBase {

    @Test
    public void tabsAndDrawerItemsOpenTheirPagesAndTheHeaderShowsTheUser() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        feed(home);
        settle();
        // The news page marks its tab rather than opening another news page (which would do the
        // same again): opening Home asks for the feed and the profile flags once.
        assertEquals(1, server.requests("api/home"));
        assertEquals(1, server.requests("api/profile_completion"));
        assertSelectedTab(home, R.id.imgBtmNews);
        assertEquals("NEWS", text(home, R.id.txt_home_title));

        openTab(home, R.id.imgBtmNetworks, NetworkFragment.class, "NETWORKS");
        openTab(home, R.id.imgBtmJob, JobsFragment.class, "JOBS");
        openTab(home, R.id.imgBtmFeeds, NetworkFeedFragment.class, "NETWORK FEEDS");
        openTab(home, R.id.imgBtmProfile, MyProfileFragment.class, "");
        openTab(home, R.id.imgBtmNews, HomeFragment.class, "NEWS");

        click(home, R.id.ib_drawer_icon);
        View header = drawerRow(home, 0);
        assertEquals("Anna Berg", text(header, R.id.txtHeaderName));
        assertEquals("English Teacher at Northside School", text(header, R.id.txtHeaderOccupation));
        assertEquals("Leeds", text(header, R.id.txtHeaderLocation));

        drawerItem(home, "ABOUT US");
        assertTrue(shown(home) instanceof AboutUsFragment);
        assertEquals("ABOUT US", text(home, R.id.txt_home_title));
        drawerItem(home, "T&C");
        assertTrue(shown(home) instanceof TermsConditionFragment);
        assertEquals("TERMS AND CONDITIONS", text(home, R.id.txt_home_title));
        drawerItem(home, "HOME");
        assertTrue(shown(home) instanceof HomeFragment);
        assertSelectedTab(home, R.id.imgBtmNews);
    }

    @Test
    public void inviteOpensTheShareSheetAndLeavesThePageAsItWas() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        feed(home);
        Fragment news = shown(home);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drops the screens started so far
        }

        click(home, R.id.ib_drawer_icon);
        drawerItem(home, "INVITE");

        Intent send = shareSheet(home);
        assertEquals(home.getString(R.string.invite_txt), send.getStringExtra(Intent.EXTRA_TEXT));
        assertSame(news, shown(home));
        assertFalse("the news page is hidden", news.isHidden());
        assertEquals(View.VISIBLE, news.getView().getVisibility());
    }

    /** Opens a tab: its page shows, the tab is the selected one and Home's title reads title. */
    private static void openTab(HomeActivity home, int tab, Class<? extends Fragment> page, String title) {
        openTab(home, tab, page);
        assertSelectedTab(home, tab);
        assertEquals(title, text(home, R.id.txt_home_title));
    }
}
