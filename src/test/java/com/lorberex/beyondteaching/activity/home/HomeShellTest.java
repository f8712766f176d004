package com.lorberex.beyondteaching.activity.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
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
        RecyclerView drawer = home.findViewById(R.id.drawer_recyclerview);
        View header = drawerRow(drawer, 0);
        assertEquals("Anna Berg", text(header, R.id.txtHeaderName));
        assertEquals("English Teacher at Northside School", text(header, R.id.txtHeaderOccupation));
        assertEquals("Leeds", text(header, R.id.txtHeaderLocation));

        drawerItem(home, drawer, "ABOUT US");
        assertTrue(shown(home) instanceof AboutUsFragment);
        assertEquals("ABOUT US", text(home, R.id.txt_home_title));
        drawerItem(home, drawer, "T&C");
        assertTrue(shown(home) instanceof TermsConditionFragment);
        assertEquals("TERMS AND CONDITIONS", text(home, R.id.txt_home_title));
        drawerItem(home, drawer, "HOME");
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
        drawerItem(home, home.findViewById(R.id.drawer_recyclerview), "INVITE");

        Intent send = shareSheet(home);
        assertEquals(home.getString(R.string.invite_txt), send.getStringExtra(Intent.EXTRA_TEXT));
        assertSame(news, shown(home));
        assertFalse("the news page is hidden", news.isHidden());
        assertEquals(View.VISIBLE, news.getView().getVisibility());
    }

    private static void openTab(HomeActivity home, int tab, Class<? extends Fragment> page, String title) {
        click(home, tab);
        assertTrue(page.getSimpleName() + " shown", page.isInstance(shown(home)));
        assertSelectedTab(home, tab);
        assertEquals(title, text(home, R.id.txt_home_title));
    }

    private static View drawerRow(RecyclerView drawer, int position) {
        drawer.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 800, 3000);
        return drawer.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the drawer row that reads label. */
    private static void drawerItem(HomeActivity home, RecyclerView drawer, String label) {
        for (int i = 1; i < drawer.getAdapter().getItemCount(); i++) {
            View row = drawerRow(drawer, i);
            if (label.equals(text(row, R.id.rowText))) {
                row.performClick();
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no drawer item " + label);
    }
}
