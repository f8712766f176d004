/*
 * Tests the news search screen opened from Home's search button. search() types a word into the
 * floating search bar and sends an Enter key event, and the results list fills from the server's
 * reply. One test covers a word with no match and a word with a single match. The other checks
 * that a failed like or bookmark leaves a result untouched, and that a report removes the reported
 * result even while another result is liked.
 */
package com.lorberex.beyondteaching.activity.home;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.lorberex.beyondteaching.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Search news from Home. */
public class HomeSearchTest extends HomeTestBase {

    @Test
    public void aWordFindsPostsAndAWordWithNoMatchSaysSo() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        feed(home);
        click(home, R.id.btnSearch);
        HomeSearchActivity search = next(home, HomeSearchActivity.class);
        RecyclerView results = search.findViewById(R.id.search_results_list);

        search(search, "xylophone");
        // A miss shows a snackbar and an empty list; the snackbar is waited for because it appears
        // only after the reply.
        waitFor(() -> snackbar(search) != null);
        assertEquals("No data found", snackbar(search));
        assertEquals(0, results.getAdapter().getItemCount());

        search(search, "choir");
        waitFor(() -> results.getAdapter().getItemCount() > 0);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("Starting a school choir from scratch", text(row(results, 0), R.id.txt_title_home));
    }

    @Test
    public void resultActionsActOnTheirOwnPostAndSurviveAServerError() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        feed(home);
        click(home, R.id.btnSearch);
        HomeSearchActivity search = next(home, HomeSearchActivity.class);
        RecyclerView results = search.findViewById(R.id.search_results_list);
        search(search, "school");
        // At least two results are needed so the report and the like act on different rows. found
        // is kept to check that the count drops by exactly one.
        waitFor(() -> results.getAdapter().getItemCount() > 1);
        int found = results.getAdapter().getItemCount();
        String first = text(row(results, 0), R.id.txt_title_home);
        String second = text(row(results, 1), R.id.txt_title_home);
        String likes = text(row(results, 0), R.id.txt_likes);

        // A like or bookmark the server answers with an error changes nothing.
        server.fail("api/like", 500);
        click(row(results, 0), R.id.txt_likes);
        waitFor(() -> server.requests("api/like") == 1);
        settle();
        assertEquals(likes, text(row(results, 0), R.id.txt_likes));
        server.fail("api/bookmark", 500);
        click(row(results, 0), R.id.img_favorite);
        waitFor(() -> server.requests("api/bookmark") == 1);
        settle();
        assertEquals(R.drawable.ic_bookmark_inactive, drawableRes(row(results, 0), R.id.img_favorite));

        // The first result is reported while the second is liked: the first leaves.
        server.mend("api/like");
        pickRowMenu(row(results, 0), 0);
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        click(row(results, 1), R.id.txt_likes);
        waitFor(() -> server.requests("api/like") == 2 && ShadowToast.getTextOfLatestToast() != null);
        reasons.getListView().performItemClick(null, 0, 0);
        waitFor(() -> results.getAdapter().getItemCount() == found - 1);
        assertEquals(second, text(row(results, 0), R.id.txt_title_home));
    }

    /** Types the word in the search bar and presses the keyboard's search key. */
    private static void search(HomeSearchActivity search, String word) {
        EditText input = search.findViewById(com.arlib.floatingsearchview.R.id.search_bar_text);
        input.setText(word);
        // Only the ACTION_DOWN of Enter is sent, and that is what starts the search.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
