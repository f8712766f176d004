package com.lorberex.beyondteaching.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.lorberex.beyondteaching.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 20: search news from Home. */
public class HomeSearchTest extends HomeTestBase {

    @Test
    public void aWordFindsPostsAndAWordWithNoMatchSaysSo() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        feed(home);
        click(home, R.id.btnSearch);
        HomeSearchActivity search = next(home, HomeSearchActivity.class);
        RecyclerView results = search.findViewById(R.id.search_results_list);

        search(search, "xylophone");
        waitFor(() -> snackbar(search) != null);
        assertEquals("No data found", snackbar(search));
        assertEquals(0, results.getAdapter().getItemCount());

        search(search, "choir");
        waitFor(() -> results.getAdapter().getItemCount() > 0);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("Starting a school choir from scratch", text(row(results, 0), R.id.txt_title_home));
    }

    /** Types the word in the search bar and presses the keyboard's search key. */
    private static void search(HomeSearchActivity search, String word) {
        EditText input = search.findViewById(com.arlib.floatingsearchview.R.id.search_bar_text);
        input.setText(word);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
