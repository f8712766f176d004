package com.lorberex.beyondteaching.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorberex.beyondteaching.AppTest;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the Home tests: the feed's rows, the share sheet, the selected tab. */
abstract class HomeTestBase extends AppTest {

    /**
     * The row at position, after a layout pass of the scroll view around the list (Home's lists
     * page from that scroll view, so this replaces AppTest's pass of the list alone).
     */
    protected static View row(RecyclerView rv, int position) {
        View scroll = rv;
        while (!(scroll instanceof TouchDetectableScrollView)) scroll = (View) scroll.getParent();
        layout(scroll);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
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

    static void assertSelectedTab(HomeActivity home, int id) {
        for (int tab : new int[]{R.id.imgBtmNews, R.id.imgBtmNetworks, R.id.imgBtmProfile, R.id.imgBtmChat, R.id.imgBtmJob, R.id.imgBtmFeeds}) {
            assertEquals("tab " + home.getResources().getResourceEntryName(tab), tab == id, home.findViewById(tab).isSelected());
        }
    }
}
