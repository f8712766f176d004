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
import com.lorberex.beyondteaching.utility.AppConstants;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home shell, its bottom tabs and its drawer. */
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
    public void searchOnTheNewsPageOpensTheNewsSearchHoweverThePageWasReached() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        feed(home);
        assertSearchOpensNewsSearch(home);

        // Back from the profile tab.
        openMyProfile(home);
        home.onBackPressed();
        feed(home);
        assertSelectedTab(home, R.id.imgBtmNews);
        assertSearchOpensNewsSearch(home);

        // HOME in the drawer, from the jobs tab.
        openTab(home, R.id.imgBtmJob, JobsFragment.class, "JOBS");
        tapDrawer(home, "HOME");
        feed(home);
        assertSearchOpensNewsSearch(home);

        // Home opened for the news ("newsdetail"): the news page, not the profile.
        Intent intent = new Intent(home, HomeActivity.class).putExtra(AppConstants.TYPE, "newsdetail");
        HomeActivity news = launch(HomeActivity.class, intent);
        feed(news);
        assertSelectedTab(news, R.id.imgBtmNews);
        assertEquals("NEWS", text(news, R.id.txt_home_title));
        assertSearchOpensNewsSearch(news);
    }

    @Test
    public void inviteAndTheChatTabLeaveThePageAsItWas() {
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

        // The chat tab, which has no page yet, leaves the page shown too.
        click(home, R.id.imgBtmChat);
        assertSame(news, shown(home));
        assertFalse("the news page is hidden", news.isHidden());
        assertEquals(View.VISIBLE, news.getView().getVisibility());
    }

    /** Taps the search button, which is shown, and asserts that it opens the news search. */
    private static void assertSearchOpensNewsSearch(HomeActivity home) {
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drops the screens started so far
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnSearch).getVisibility());
        click(home, R.id.btnSearch);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull("search opens nothing", started);
        assertEquals(HomeSearchActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Opens a tab: its page shows, the tab is the selected one and Home's title reads title. */
    private static void openTab(HomeActivity home, int tab, Class<? extends Fragment> page, String title) {
        openTab(home, tab, page);
        assertSelectedTab(home, tab);
        assertEquals(title, text(home, R.id.txt_home_title));
    }
}
