/*
 * Exercises the Home news feed against the test server. Each test signs in, takes the feed
 * RecyclerView and reads rows through row(), which lays out the surrounding scroll view first so
 * the asked-for holder exists. Actions on a row (like, bookmark, share, report, connect) go to
 * server endpoints. waitFor polls until the adapter or a row's text shows the reply, while
 * server.fail makes an endpoint answer with an error or a dropped connection, to check the row is
 * left unchanged. Several tests reopen the news tab to check that the next server answer leaves
 * out reported posts and followed users.
 */
package com.lorberex.beyondteaching.activity.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;
import com.lorberex.beyondteaching.fragment.network.NetworkFragment;
import com.lorberex.beyondteaching.fragment.profile.MyProfileFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news feed, its post actions, suggested users and the profile-completion cards. */
public class HomeFeedTest extends HomeTestBase {

    @Test
    public void feedShowsTheServersRowsAndLoadsTheNextPageAtTheBottom() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        RecyclerView feed = feed(home);

        // First page: five posts, newest first, with the users, jobs and banner rows among them.
        assertEquals(8, feed.getAdapter().getItemCount());
        View news = row(feed, 0);
        assertEquals("Exam timetable for the summer published", text(news, R.id.txt_title_home));
        assertEquals("Emma Novak", text(news, R.id.txt_name));
        assertEquals("2 Likes", text(news, R.id.txt_likes));
        View blog = row(feed, 1);
        assertEquals("Five ways to run a reading club", text(blog, R.id.txt_title_home));
        assertEquals("Anna Berg", text(blog, R.id.txt_name));
        assertEquals("English Teacher at Northside School", text(blog, R.id.txt_designation));
        RecyclerView users = row(feed, 2).findViewById(R.id.rv_user_list_home);
        assertEquals(6, users.getAdapter().getItemCount());
        assertEquals("Hugo Martin", text(users.findViewHolderForAdapterPosition(0).itemView, R.id.txt_username));
        RecyclerView jobs = row(feed, 4).findViewById(R.id.recyclerview_recommended);
        assertEquals(3, jobs.getAdapter().getItemCount());
        assertEquals("English Teacher", text(jobs.findViewHolderForAdapterPosition(0).itemView, R.id.txt_recommended_title));
        assertEquals(View.VISIBLE, row(feed, 6).findViewById(R.id.img_ig_banner).getVisibility());
        // Anna's profile is complete: no profile-completion cards.
        assertEquals(View.GONE, shown(home).getView().findViewById(R.id.rl_viewpager).getVisibility());

        // Scrolled to the bottom: the next page, the last one.
        TouchDetectableScrollView scroll = shown(home).getView().findViewById(R.id.nested_scrolling);
        // A scroll far past the content reaches the bottom whatever the rows' heights. The second
        // page adds five rows, taking the count from 8 to 13, so its last post sits at position
        // 12.
        scroll.scrollTo(0, 100000);
        waitFor(() -> feed.getAdapter().getItemCount() == 13);
        assertEquals("School sports day ideas", text(row(feed, 12), R.id.txt_title_home));

        // At the bottom again, the server answers "402": nothing more is added.
        scroll.scrollTo(0, 1000000);
        // A change that must not happen cannot be waited for, so settle() lets the request finish
        // before the count is checked unchanged.
        settle();
        assertEquals(13, feed.getAdapter().getItemCount());
    }

    @Test
    public void likeAPostAndUnlikeIt() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        RecyclerView feed = feed(home);

        // The like toggles: the count goes from 2 to 3 and back to 2, and the toast and the like
        // drawable follow each reply. waitFor is needed because the text changes only after the
        // server answers.
        click(row(feed, 0), R.id.txt_likes);
        waitFor(() -> text(row(feed, 0), R.id.txt_likes).equals("3 Likes"));
        assertEquals("You liked this post", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_like_active, drawableOf(row(feed, 0), R.id.txt_likes));

        click(row(feed, 0), R.id.txt_likes);
        waitFor(() -> text(row(feed, 0), R.id.txt_likes).equals("2 Likes"));
        assertEquals("You unliked this post", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_like_inactive, drawableOf(row(feed, 0), R.id.txt_likes));
    }

    @Test
    public void bookmarkAPostAndRemoveTheBookmark() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        RecyclerView feed = feed(home);
        // This post starts without a bookmark, so the first tap adds it and the second removes it.
        assertEquals(R.drawable.ic_bookmark_inactive, drawableRes(row(feed, 0), R.id.img_favorite));

        click(row(feed, 0), R.id.img_favorite);
        waitFor(() -> drawableRes(row(feed, 0), R.id.img_favorite) == R.drawable.ic_bookmark_active);
        assertEquals("Added to your bookmarks", ShadowToast.getTextOfLatestToast());

        click(row(feed, 0), R.id.img_favorite);
        waitFor(() -> drawableRes(row(feed, 0), R.id.img_favorite) == R.drawable.ic_bookmark_inactive);
        assertEquals("Removed from your bookmarks", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postActionsTheServerFailsLeaveThePostAsItWas() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        RecyclerView feed = feed(home);

        // Each failure is set before its tap. Waiting for the request count to reach 1 makes the
        // check run after the error reply is handled, not before the request goes out.
        server.fail("api/like", 500);
        click(row(feed, 0), R.id.txt_likes);
        waitFor(() -> server.requests("api/like") == 1);
        settle();
        assertEquals("2 Likes", text(row(feed, 0), R.id.txt_likes));

        server.fail("api/bookmark", 500);
        click(row(feed, 0), R.id.img_favorite);
        waitFor(() -> server.requests("api/bookmark") == 1);
        settle();
        assertEquals(R.drawable.ic_bookmark_inactive, drawableRes(row(feed, 0), R.id.img_favorite));

        server.fail("api/report", 500);
        reportRow(row(feed, 0));
        waitFor(() -> server.requests("api/report") == 1);
        settle();
        // After the failed report the feed keeps all eight rows with the same first post, where a
        // successful report leaves seven.
        assertEquals(8, feed.getAdapter().getItemCount());
        assertEquals("Exam timetable for the summer published", text(row(feed, 0), R.id.txt_title_home));
    }

    @Test
    public void shareAPostOpensTheShareSheetWithItsLink() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        RecyclerView feed = feed(home);
        // Empties the queue of started activities so that the share chooser is the next one read.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drops the screens started so far
        }

        click(row(feed, 0), R.id.txt_share);
        Intent send = shareSheet(home);
        // The shared text is the title, a space and the post's link built from the server's base
        // URL; the subject is the title alone.
        assertEquals("Exam timetable for the summer published " + server.baseUrl() + "posts/1",
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Exam timetable for the summer published", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void reportedPostLeavesTheFeed() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        RecyclerView feed = feed(home);

        click(row(feed, 0), R.id.img_menu);
        // The row menu is a popup whose list holds Report at position 0. Picking it opens a dialog
        // of reasons, and choosing the first one sends the report.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("report menu", popup);
        ListView menu = find(popup.getContentView(), ListView.class);
        View item = menu.getAdapter().getView(0, null, menu);
        assertEquals("Report", text(item, android.support.v7.appcompat.R.id.title));
        menu.performItemClick(null, 0, 0);
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(reasons.isShowing());
        reasons.getListView().performItemClick(null, 0, 0);

        // The feed drops from eight rows to seven and the blog post moves up to row 0.
        waitFor(() -> feed.getAdapter().getItemCount() == 7);
        assertEquals("Five ways to run a reading club", text(row(feed, 0), R.id.txt_title_home));
        // Opened again, the feed comes without the reported post.
        click(home, R.id.imgBtmNews);
        RecyclerView again = feed(home);
        assertEquals("Five ways to run a reading club", text(row(again, 0), R.id.txt_title_home));
    }

    @Test
    public void aPostReportedWhileAnotherIsLikedIsTheOneThatLeaves() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        RecyclerView feed = feed(home);

        // The report's reasons are open while the next post is liked.
        click(row(feed, 0), R.id.img_menu);
        pickPopupItem(0);
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 1's like is sent and its reply handled while the dialog still holds the report for
        // row 0. The report that follows must remove row 0, not the row acted on last.
        click(row(feed, 1), R.id.txt_likes);
        waitFor(() -> "You liked this post".equals(ShadowToast.getTextOfLatestToast()));
        reasons.getListView().performItemClick(null, 0, 0);

        waitFor(() -> feed.getAdapter().getItemCount() == 7);
        assertEquals("Five ways to run a reading club", text(row(feed, 0), R.id.txt_title_home));
    }

    @Test
    public void followASuggestedUser() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        RecyclerView feed = feed(home);
        RecyclerView users = row(feed, 2).findViewById(R.id.rv_user_list_home);
        assertEquals("Hugo Martin", text(users.findViewHolderForAdapterPosition(0).itemView, R.id.txt_username));

        // Connecting removes that person from the suggestions, taking 6 entries to 5, and the
        // second person moves up. row(feed, 2) is called again only for its layout pass, so the
        // new first holder exists.
        click(users.findViewHolderForAdapterPosition(0).itemView, R.id.btn_connect);
        waitFor(() -> users.getAdapter().getItemCount() == 5);
        row(feed, 2);
        assertEquals("Grace Liu", text(users.findViewHolderForAdapterPosition(0).itemView, R.id.txt_username));
        // Opened again, the suggestions leave out the user now followed.
        click(home, R.id.imgBtmNews);
        RecyclerView again = row(feed(home), 2).findViewById(R.id.rv_user_list_home);
        assertEquals(5, again.getAdapter().getItemCount());
        assertEquals("Grace Liu", text(again.findViewHolderForAdapterPosition(0).itemView, R.id.txt_username));
    }

    @Test
    public void profileCompletionCardsLeadToTheProfile() {
        HomeActivity home = signIn("david@example.com", "secret123");
        feed(home);
        View page = shown(home).getView();
        // The line is built from two string resources around " 4 ", to match the four cards and
        // four dots expected below.
        String steps = home.getString(R.string.get_started_on_beyond_teaching_in) + " 4 " + home.getString(R.string.steps);
        waitFor(() -> steps.equals(text(page, R.id.get_started_steps)));
        ViewPager cards = page.findViewById(R.id.view_pager);
        // The pager creates its card views only after a layout pass, so card() can find them only
        // after this.
        layout(page.findViewById(R.id.nested_scrolling));
        assertEquals(4, cards.getAdapter().getCount());
        assertEquals(4, ((ViewGroup) page.findViewById(R.id.ll_dot)).getChildCount());

        View first = card(cards, "Add About");
        assertEquals(home.getString(R.string.add_about), text(first, R.id.txt_title_network));

        // Back from another tab, the news page shows its cards again.
        openTab(home, R.id.imgBtmNetworks, NetworkFragment.class);
        // Back from the networks tab, the news page's view is read afresh. Its cards come from a
        // new request, so the test waits for the adapter and lays out twice, with the main looper
        // idled between, before the pager's children exist.
        home.onBackPressed();
        feed(home);
        View again = shown(home).getView();
        ViewPager cardsAgain = again.findViewById(R.id.view_pager);
        waitFor(() -> cardsAgain.getAdapter() != null);
        layout(again.findViewById(R.id.nested_scrolling));
        shadowOf(getMainLooper()).idle();
        layout(again.findViewById(R.id.nested_scrolling));
        first = card(cardsAgain, "Add About");
        // The card's button moves to the profile page and selects the profile tab.
        click(first, R.id.txt_addjob_network);
        assertTrue(shown(home) instanceof MyProfileFragment);
        assertSelectedTab(home, R.id.imgBtmProfile);
    }

    @Test
    public void twoConnectsBeforeTheFirstReplyDropBothPeople() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        RecyclerView feed = feed(home);
        RecyclerView users = row(feed, 2).findViewById(R.id.rv_user_list_home);
        String first = text(users.findViewHolderForAdapterPosition(0).itemView, R.id.txt_username);
        String second = text(users.findViewHolderForAdapterPosition(1).itemView, R.id.txt_username);
        String third = text(users.findViewHolderForAdapterPosition(2).itemView, R.id.txt_username);

        // Both taps before either reply is handled.
        users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_connect).performClick();
        users.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_connect).performClick();
        waitFor(() -> users.getAdapter().getItemCount() == 4);
        row(feed, 2);
        String now = text(users.findViewHolderForAdapterPosition(0).itemView, R.id.txt_username);
        assertEquals(third, now);
        assertFalse(first.equals(now) || second.equals(now));
    }

    @Test
    public void theFeedSurvivesAFailingServer() {
        // The profile-completion cards fail with a server error: the feed still shows.
        server.fail("api/profile_completion", 500);
        HomeActivity home = signIn("anna@example.com", "secret123");
        assertEquals(8, feed(home).getAdapter().getItemCount());

        // The connection drops for both requests: the loading shimmer does not run on.
        server.fail("api/home", 0);
        server.fail("api/profile_completion", 0);
        click(home, R.id.imgBtmNews);
        waitFor(() -> shown(home).getView() != null
                && shown(home).getView().findViewById(R.id.shimmer_view_container).getVisibility() == View.GONE);
        // With both requests failing, the list has no rows at all.
        assertEquals(0, ((RecyclerView) shown(home).getView().findViewById(R.id.recyclerview_home)).getAdapter().getItemCount());
    }

    /** Opens a row's menu, picks Report and the first reason. */
    private static void reportRow(View row) {
        // Picks the popup's first entry, Report, then the first reason in the dialog that follows;
        // the report request goes out on that last click.
        click(row, R.id.img_menu);
        pickPopupItem(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
    }

    /** The card on the pager whose button reads button. */
    private static View card(ViewPager cards, String button) {
        // Only the children the pager has already created are searched, so a card not yet laid out
        // ends in the AssertionError below.
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i);
            if (button.equals(text(card, R.id.txt_addjob_network))) return card;
        }
        throw new AssertionError("no card " + button);
    }
}
