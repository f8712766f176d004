/*
 * Covers the networks tab's suggested users and the user search screen against the test backend:
 * listing, paging by scrolling to the bottom, follow and dismiss buttons that remove rows,
 * reloading when suggestions run low, and failing or missing connections. Most tests sign in, open
 * the tab, wait for the five rows of the first page, then act on rows. They wait on the row count,
 * or on the server's request count when nothing visible changes, followed by settle. submit types
 * a query into the search bar's EditText and sends an enter key, which starts each search.
 */
package com.lorberex.beyondteaching.fragment.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.lorberex.beyondteaching.AppTest;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.activity.user_profile.UserProfileActivity;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The networks tab (users grid, paging, follow, dismiss) and search users. */
public class NetworkTest extends AppTest {

    @Test
    public void networksTabListsUsersPagesFollowsAndDismisses() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        View tab = openTab(home, R.id.imgBtmNetworks, NetworkFragment.class).getView();
        RecyclerView users = tab.findViewById(R.id.rv_network_userlist);
        // The first page holds five suggestions, listed in the order asserted below.
        waitFor(() -> count(users) == 5);
        assertEquals(Arrays.asList("Hugo Martin", "Grace Liu", "Farid Haddad", "David Kim", "Clara Diaz"),
                column(users, R.id.suggested_username));
        assertEquals("Follow", text(row(users, 0), R.id.btn_follow_suggested_usr));
        // Anna follows fewer than 10 people: the row that asks for more shows.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_usercount).getVisibility());

        // The bottom of the screen loads the next page; after the last one ("402") nothing changes.
        TouchDetectableScrollView scroll = tab.findViewById(R.id.ll_network_frag_root);
        scrollToBottom(scroll);
        // The first scroll to the bottom adds the one remaining user, giving 6 rows.
        waitFor(() -> count(users) == 6);
        assertEquals("Ben Okafor", text(row(users, 5), R.id.suggested_username));
        scrollToBottom(scroll);
        // settle is used instead of waitFor because the expected result is no change, so there is
        // no condition to wait on.
        settle();
        assertEquals(6, count(users));

        // Follow Hugo, dismiss Grace: both leave the suggestions.
        click(row(users, 0), R.id.btn_follow_suggested_usr);
        // A follow removes the row: 6 becomes 5, and the next user moves to index 0.
        waitFor(() -> count(users) == 5);
        assertEquals("Grace Liu", text(row(users, 0), R.id.suggested_username));
        click(row(users, 0), R.id.imgDelete);
        waitFor(() -> count(users) == 4);

        // The server kept both: the tab opened again suggests the other four.
        View again = openTab(home, R.id.imgBtmNetworks, NetworkFragment.class).getView();
        RecyclerView fresh = again.findViewById(R.id.rv_network_userlist);
        waitFor(() -> count(fresh) == 4);
        assertEquals(Arrays.asList("Farid Haddad", "David Kim", "Clara Diaz", "Ben Okafor"),
                column(fresh, R.id.suggested_username));
    }

    @Test
    public void searchFindsUsersByNameAndPages() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        openTab(home, R.id.imgBtmNetworks, NetworkFragment.class);
        click(home, R.id.btnSearch);
        NetworkSearchActivity search = next(home, NetworkSearchActivity.class);
        RecyclerView results = search.findViewById(R.id.search_results_list);

        submit(search, "grace");
        waitFor(() -> count(results) == 1);
        assertEquals("Grace Liu", text(row(results, 0), R.id.suggested_username));

        // "a" is in seven names: the first page holds five, the bottom of the screen adds the rest,
        // after the last row, also when a row above it was just unfollowed.
        submit(search, "a");
        // Seven names match, and the first page shows five of them.
        waitFor(() -> count(results) == 5);
        assertEquals("Hugo Martin", text(row(results, 0), R.id.suggested_username));
        assertEquals("Emma Novak", text(row(results, 3), R.id.suggested_username));
        assertEquals("UnFollow", text(row(results, 3), R.id.btn_follow_suggested_usr));
        click(row(results, 3), R.id.btn_follow_suggested_usr);
        // In search results an unfollow keeps the row and only flips the label, unlike the
        // networks tab, where followed rows leave.
        waitFor(() -> "Follow".equals(text(row(results, 3), R.id.btn_follow_suggested_usr)));
        scrollToBottom(search.findViewById(R.id.nested_scrolling));
        waitFor(() -> count(results) > 5);
        // 5 plus the 2 from the next page gives 7, appended after the last row while the
        // unfollowed row stays at index 3.
        settle();
        assertEquals(Arrays.asList("Hugo Martin", "Grace Liu", "Farid Haddad", "Emma Novak", "David Kim", "Clara Diaz", "Ben Okafor"),
                column(results, R.id.suggested_username));
    }

    @Test
    public void followFromASearchedProfileLeavesOtherNetworkRows() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        RecyclerView users = openTab(home, R.id.imgBtmNetworks, NetworkFragment.class).getView().findViewById(R.id.rv_network_userlist);
        waitFor(() -> count(users) == 5);
        click(home, R.id.btnSearch);
        NetworkSearchActivity search = next(home, NetworkSearchActivity.class);
        RecyclerView results = search.findViewById(R.id.search_results_list);
        submit(search, "grace");
        waitFor(() -> count(results) == 1);
        row(results, 0).performClick();
        UserProfileActivity grace = next(search, UserProfileActivity.class);
        waitFor(() -> "Grace Liu".equals(text(grace, R.id.txt_username)));
        click(grace, R.id.btn_follow_user);
        waitFor(() -> text(grace, R.id.btn_follow_user).equals("UNFOLLOW"));
        settle();
        // The follow made on the profile opened from a search result is reflected in that result's
        // row.
        assertEquals("UnFollow", text(row(results, 0), R.id.btn_follow_suggested_usr));
        // The networks tab under the search still shows Hugo, the row at the same index.
        assertEquals("Hugo Martin", text(row(users, 0), R.id.suggested_username));
    }

    @Test
    public void followAndDismissActOnTheTappedRows() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        RecyclerView users = openTab(home, R.id.imgBtmNetworks, NetworkFragment.class).getView().findViewById(R.id.rv_network_userlist);
        waitFor(() -> count(users) == 5);

        // A follow the server answers with an error changes nothing; tapped again, it works.
        server.fail("api/follow", 500);
        click(row(users, 0), R.id.btn_follow_suggested_usr);
        waitFor(() -> server.requests("api/follow") == 1);
        // The failed follow leaves nothing to wait on, so the request count gates settle, and all
        // five rows must remain.
        settle();
        assertEquals(5, count(users));
        server.mend("api/follow");
        click(row(users, 0), R.id.btn_follow_suggested_usr);
        // After the endpoint is restored, the same tap removes the row and the next user shifts to
        // index 0.
        waitFor(() -> count(users) == 4);
        assertEquals("Grace Liu", text(row(users, 0), R.id.suggested_username));

        // Follow Grace and dismiss Farid before either reply arrives: just those two leave.
        View grace = row(users, 0), farid = row(users, 1);
        grace.findViewById(R.id.btn_follow_suggested_usr).performClick();
        farid.findViewById(R.id.imgDelete).performClick();
        // 4 rows minus the followed one and the dismissed one leaves 2.
        waitFor(() -> count(users) == 2);
        settle();
        assertEquals(Arrays.asList("David Kim", "Clara Diaz"), column(users, R.id.suggested_username));
    }

    @Test
    public void followingAllButOneReloadsTheSuggestionsOnce() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        RecyclerView users = openTab(home, R.id.imgBtmNetworks, NetworkFragment.class).getView().findViewById(R.id.rv_network_userlist);
        waitFor(() -> count(users) == 5);
        // Each pass follows the top row and waits for the count to drop: 5 to 4, 3, 2 and then 1.
        for (int left = 4; left >= 1; left--) {
            click(row(users, 0), R.id.btn_follow_suggested_usr);
            // The lambda needs an effectively final copy of the loop counter.
            final int rows = left;
            waitFor(() -> count(users) == rows);
        }
        // One row left: two seconds on, the suggestions load again from the first page, Clara and
        // then Ben.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> count(users) > 1);
        settle();
        assertEquals(Arrays.asList("Clara Diaz", "Ben Okafor"), column(users, R.id.suggested_username));
    }

    @Test
    public void lostConnectionStopsTheLoadingPlaceholders() {
        // Both list endpoints are set to fail before sign-in, so the very first loads already meet
        // the failure.
        server.fail("api/network_users", 0);
        server.fail("api/search_users", 0);
        HomeActivity home = signIn("anna@example.com", "secret123");
        View tab = openTab(home, R.id.imgBtmNetworks, NetworkFragment.class).getView();
        // The shimmer placeholder must be hidden once the failed load returns.
        waitFor(() -> tab.findViewById(R.id.shimmer_view_container).getVisibility() == View.GONE);

        click(home, R.id.btnSearch);
        NetworkSearchActivity search = next(home, NetworkSearchActivity.class);
        submit(search, "grace");
        // The ProgressBar is looked up inside the floating search view, which builds its own child
        // views.
        ProgressBar progress = find(search.findViewById(R.id.floating_search_view), ProgressBar.class);
        waitFor(() -> server.requests("api/search_users") == 1);
        // The request count is awaited first, so the progress check runs only after the failed
        // reply.
        waitFor(() -> progress.getVisibility() != View.VISIBLE);
    }

    @Test
    public void searchOfflineSaysSo() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        openTab(home, R.id.imgBtmNetworks, NetworkFragment.class);
        click(home, R.id.btnSearch);
        NetworkSearchActivity search = next(home, NetworkSearchActivity.class);
        ConnectivityManager cm = (ConnectivityManager) search.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The activity's ConnectivityManager now reports a disconnected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        submit(search, "grace");
        // The snackbar is read right after submit, with no wait, so the connection message must
        // appear while submit handles the key.
        assertEquals(search.getString(R.string.INTERNET_CONNECTION_MESSAGE), snackbar(search));
    }

    /** Types the query into the search bar and presses the keyboard's search key. */
    private static void submit(NetworkSearchActivity search, String query) {
        // The EditText is found within the custom search view rather than by id; assertNotNull
        // fails early if that view has none.
        EditText input = find(search.findViewById(R.id.floating_search_view), EditText.class);
        assertNotNull(input);
        input.requestFocus();
        input.setText(query);
        // Only the down event of the enter key is sent, and idling afterwards runs the search it
        // triggers.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(getMainLooper()).idle();
    }
}
