package com.lorberex.beyondteaching.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorberex.beyondteaching.AppTest;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;
import com.lorberex.beyondteaching.fragment.home.HomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the Home tests: the shown page, the feed's rows, the share sheet, the snackbar. */
abstract class HomeTestBase extends AppTest {

    static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The feed list of the shown HomeFragment, once the server's first page is in it. */
    static RecyclerView feed(HomeActivity home) {
        waitFor(() -> shown(home) instanceof HomeFragment && shown(home).getView() != null);
        RecyclerView rv = shown(home).getView().findViewById(R.id.recyclerview_home);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        layout(shown(home).getView().findViewById(R.id.nested_scrolling));
        return rv;
    }

    /** A layout pass, so that lists bind their rows. */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The row at position, after a layout pass of the scroll view around the list. */
    static View row(RecyclerView rv, int position) {
        View scroll = rv;
        while (!(scroll instanceof TouchDetectableScrollView)) scroll = (View) scroll.getParent();
        layout(scroll);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void tap(View row, int id) {
        row.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The share sheet the activity opened: asserts a chooser over ACTION_SEND, returns the SEND intent. */
    static Intent shareSheet(Activity from) {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertNotNull("no share sheet", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    /** The text of the snackbar shown in the activity's window, or null. */
    static String snackbar(Activity a) {
        TextView t = find(a.getWindow().getDecorView(), android.support.design.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, int id) {
        if (v.getId() == id) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets pending replies arrive for a moment, for checks that nothing more comes. */
    static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    static void assertSelectedTab(HomeActivity home, int id) {
        for (int tab : new int[]{R.id.imgBtmNews, R.id.imgBtmNetworks, R.id.imgBtmProfile, R.id.imgBtmChat, R.id.imgBtmJob, R.id.imgBtmFeeds}) {
            assertEquals("tab " + home.getResources().getResourceEntryName(tab), tab == id, home.findViewById(tab).isSelected());
        }
    }
}
