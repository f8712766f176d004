package com.lorberex.beyondteaching.activity.newsdetails;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorberex.beyondteaching.AppTest;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.home.HomeActivity;

import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the news detail, jobs and bookmarks tests (jobs 21-27): the lists of the screens,
 * their rows, popup menus, snackbars and the drawable an image view shows.
 */
public abstract class ContentTestBase extends AppTest {

    /** The feed list of the Home screen, once its first page has arrived. */
    protected static RecyclerView feed(HomeActivity home) {
        RecyclerView feed = home.findViewById(R.id.recyclerview_home);
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        return feed;
    }

    /** The list laid out so that its rows exist (binding a list's last row may ask for a page). */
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

    protected static void click(View root, int id) {
        assertNotNull(root.findViewById(id));
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The drawable resource an image view shows. */
    protected static int drawableRes(View root, int id) {
        Drawable d = ((ImageView) root.findViewById(id)).getDrawable();
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    /** Picks the item at index of the popup menu shown last. */
    protected static void pickPopupItem(int index) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup menu", popup);
        ListView list = find(popup.getContentView(), ListView.class, View.NO_ID);
        assertNotNull(list);
        list.performItemClick(list.getChildAt(index), index, list.getItemIdAtPosition(index));
        shadowOf(getMainLooper()).idle();
    }

    /** The text of the latest snackbar shown in the activity's window, or null. */
    protected static String snackbar(Activity a) {
        TextView[] last = new TextView[1];
        walk(a.getWindow().getDecorView(), v -> {
            if (v.getId() == android.support.design.R.id.snackbar_text) last[0] = (TextView) v;
        });
        return last[0] == null ? null : last[0].getText().toString();
    }

    private static <T extends View> T find(View root, Class<T> type, int id) {
        Object[] found = new Object[1];
        walk(root, v -> {
            if (found[0] == null && type.isInstance(v) && (id == View.NO_ID || v.getId() == id)) found[0] = v;
        });
        return type.cast(found[0]);
    }

    private static void walk(View v, java.util.function.Consumer<View> visit) {
        visit.accept(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), visit);
        }
    }
}
