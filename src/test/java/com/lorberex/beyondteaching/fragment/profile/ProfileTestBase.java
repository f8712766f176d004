package com.lorberex.beyondteaching.fragment.profile;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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

/** Helpers of the profile tests (jobs 33-40): the profile tab, rows, row menus and snackbars. */
public abstract class ProfileTestBase extends AppTest {

    /** Opens the profile tab of Home and waits until the profile and who-viewed-me are shown. */
    protected static MyProfileFragment openMyProfile(HomeActivity home) {
        click(home, R.id.imgBtmProfile);
        MyProfileFragment profile = (MyProfileFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertNotNull(profile);
        waitFor(() -> profile.getView().findViewById(R.id.shimmer_view_container).getVisibility() == View.GONE
                && !text(profile.getView(), R.id.txt_username).isEmpty());
        return profile;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list laid out so that its rows exist. */
    protected static RecyclerView laidOut(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    protected static View row(View root, int listId, int position) {
        RecyclerView.ViewHolder holder = laidOut(root, listId).findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Scrolls the screen's scroll view from its top to its bottom, as a person would. */
    protected static void scrollToBottom(View scrollView) {
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        scrollView.layout(0, 0, 1080, 150);
        scrollView.scrollTo(0, 0);
        scrollView.scrollTo(0, 1000000);
        shadowOf(getMainLooper()).idle();
    }

    /** Opens a row's popup menu (img_menu) and picks the item at index (0 Edit, 1 Delete). */
    protected static void pickRowMenu(View row, int index) {
        row.findViewById(R.id.img_menu).performClick();
        shadowOf(getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        ListView list = findList(popup.getContentView());
        assertNotNull(list);
        list.performItemClick(list.getChildAt(index), index, list.getItemIdAtPosition(index));
        shadowOf(getMainLooper()).idle();
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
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
