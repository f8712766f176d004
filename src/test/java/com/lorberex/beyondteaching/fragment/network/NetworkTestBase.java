package com.lorberex.beyondteaching.fragment.network;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorberex.beyondteaching.AppTest;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the network and network feed tests (jobs 28-32): tabs, list rows, paging, snackbars. */
public abstract class NetworkTestBase extends AppTest {

    /** Taps a bottom tab of Home and returns the fragment it shows, of the expected class. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T openTab(HomeActivity home, int tabId, Class<T> expected) {
        click(home, tabId);
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue("shown: " + shown, expected.isInstance(shown));
        return (T) shown;
    }

    protected static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    /** The list laid out so that its rows exist (and are bound, in order). */
    protected static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    protected static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = laidOut(rv).findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of one view of every row, in order. */
    protected static List<String> column(RecyclerView rv, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count(rv); i++) texts.add(text(row(rv, i), id));
        return texts;
    }

    /** Taps a view of a row. */
    protected static void tap(RecyclerView rv, int position, int id) {
        View v = row(rv, position).findViewById(id);
        assertNotNull(v);
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Scrolls the screen's scroll view (laid out short, so that there is something to scroll) from
     * its top to its bottom, as a person would, and back to the top, so that the window's own
     * layout afterwards moves nothing and reports no second bottom.
     */
    protected static void scrollToBottom(TouchDetectableScrollView sv) {
        sv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        sv.layout(0, 0, 1080, 150);
        sv.scrollTo(0, 0);
        sv.scrollTo(0, 1000000);
        assertTrue("nothing to scroll", sv.getScrollY() > 0);
        sv.scrollTo(0, 0);
        shadowOf(getMainLooper()).idle();
    }

    /** Idles the main looper a while, for a reply that is to change nothing. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The text of the snackbar shown in the activity's window, or null. */
    protected static String snackbar(Activity a) {
        TextView t = find(a.getWindow().getDecorView(), android.support.design.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    private static TextView find(View v, int id) {
        if (v.getId() == id && v instanceof TextView) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
