package com.lorberex.beyondteaching;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorberex.beyondteaching.activity.authentication.SignInActivity;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.activity.onboarding.OnBoardingActivity;
import com.lorberex.beyondteaching.customview.TouchDetectableScrollView;
import com.lorberex.beyondteaching.fragment.home.HomeFragment;
import com.lorberex.beyondteaching.fragment.profile.MyProfileFragment;
import com.lorberex.beyondteaching.rxjava.MainBus;
import com.lorberex.beyondteaching.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: a fresh server replacement on 127.0.0.1 for each test, the app pointed at
 * it, and helpers that drive the real screens from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("beyondteaching.base_url", server.baseUrl());
    }

    /**
     * Also gives the next test a new MainBus: the bus is process-wide and a screen leaves it only
     * when destroyed, so this test's screens would otherwise go on receiving the next test's events.
     */
    @After
    public void stopServer() throws Exception {
        server.stop();
        Field bus = MainBus.class.getDeclaredField("ourInstance");
        bus.setAccessible(true);
        Constructor<MainBus> fresh = MainBus.class.getDeclaredConstructor();
        fresh.setAccessible(true);
        bus.set(null, fresh.newInstance());
    }

    // ---- Waiting ----

    /** Idles the main looper until the condition holds (replies arrive on OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Idles the main looper for 1.5 s, for checks that a reply changes nothing more. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    // ---- Screens ----

    /** Waits for the activity to start another screen and returns the intent it started. */
    protected static Intent waitForStart(Activity from) {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits for the activity to start the next screen, asserts its class and creates it. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent started = waitForStart(from);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /** Creates and starts the screen of this class from the intent. */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    // ---- Views ----

    /** Types the text into the activity's EditText with this id. */
    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the activity's view with this id and lets the main looper run what it posted. */
    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks the view with this id under root (a list row, a page). */
    protected static void click(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull(v);
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The text of the activity's TextView with this id. */
    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view of this type under root, root included (depth first), or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The drawable resource the ImageView with this id under root shows, or 0. */
    protected static int drawableRes(View root, int id) {
        Drawable d = ((ImageView) root.findViewById(id)).getDrawable();
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    /** The drawable resource of the left compound drawable of the TextView with this id under root. */
    protected static int drawableOf(View root, int id) {
        return shadowOf(((TextView) root.findViewById(id)).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    // ---- Sign in and Home ----

    /** From the launcher's Sign in to the Sign in screen. */
    protected static SignInActivity openSignIn() {
        OnBoardingActivity start = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        click(start, R.id.txt_signin);
        return next(start, SignInActivity.class);
    }

    /** From the launcher: Sign in with the given account, and returns the Home screen. */
    protected static HomeActivity signIn(String login, String password) {
        SignInActivity signIn = openSignIn();
        type(signIn, R.id.signin_edtEmailPhone, login);
        type(signIn, R.id.signin_edtPwd, password);
        click(signIn, R.id.signin_btnLogin);
        return next(signIn, HomeActivity.class);
    }

    /** The page Home shows: the fragment in its content frame. */
    protected static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Taps a bottom tab of Home and returns the fragment it shows, of the expected class. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T openTab(HomeActivity home, int tabId, Class<T> expected) {
        click(home, tabId);
        Fragment shown = shown(home);
        assertTrue("shown: " + shown, expected.isInstance(shown));
        return (T) shown;
    }

    /** Opens the profile tab of Home and waits until the profile and who-viewed-me are shown. */
    protected static MyProfileFragment openMyProfile(HomeActivity home) {
        MyProfileFragment profile = openTab(home, R.id.imgBtmProfile, MyProfileFragment.class);
        waitFor(() -> profile.getView().findViewById(R.id.shimmer_view_container).getVisibility() == View.GONE
                && !text(profile.getView(), R.id.txt_username).isEmpty());
        return profile;
    }

    /** The feed list of the shown HomeFragment, once the server's first page is in it. */
    protected static RecyclerView feed(HomeActivity home) {
        waitFor(() -> shown(home) instanceof HomeFragment && shown(home).getView() != null);
        RecyclerView rv = shown(home).getView().findViewById(R.id.recyclerview_home);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        layout(shown(home).getView().findViewById(R.id.nested_scrolling));
        return rv;
    }

    /** The row at position of Home's drawer (0 is the header with the user). */
    protected static View drawerRow(HomeActivity home, int position) {
        return row(home.findViewById(R.id.drawer_recyclerview), position);
    }

    /** Taps the entry of Home's (open) drawer with this label. */
    protected static void drawerItem(HomeActivity home, String label) {
        RecyclerView drawer = home.findViewById(R.id.drawer_recyclerview);
        for (int i = 1; i < count(drawer); i++) {
            View row = drawerRow(home, i);
            if (label.equals(text(row, R.id.rowText))) {
                row.performClick();
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no drawer entry " + label);
    }

    /** Opens Home's drawer and taps the entry with this label. */
    protected static void tapDrawer(HomeActivity home, String label) {
        click(home, R.id.ib_drawer_icon);
        drawerItem(home, label);
    }

    /** The name in the drawer's header: the signed-in user. */
    protected static String drawerName(HomeActivity home) {
        return text(drawerRow(home, 0), R.id.txtHeaderName);
    }

    /** The labels of the drawer's entries. */
    protected static List<String> drawerLabels(HomeActivity home) {
        RecyclerView drawer = home.findViewById(R.id.drawer_recyclerview);
        List<String> labels = new ArrayList<>();
        for (int i = 1; i < count(drawer); i++) labels.add(text(drawerRow(home, i), R.id.rowText));
        return labels;
    }

    // ---- Lists ----

    /** A layout pass at screen size (1080x1920), so that lists bind their rows. */
    protected static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * The list laid out tall, so that its rows exist and are bound in order (binding a list's last
     * row may ask for the next page).
     */
    protected static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** The list with this id under root, laid out. */
    protected static RecyclerView laidOut(View root, int listId) {
        return laidOut((RecyclerView) root.findViewById(listId));
    }

    /** The row at position, after a layout pass of the list. */
    protected static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = laidOut(rv).findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The row at position of the list with this id under root. */
    protected static View row(View root, int listId, int position) {
        return row((RecyclerView) root.findViewById(listId), position);
    }

    /** How many rows the list's adapter holds. */
    protected static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    /** The text of one view of every row, in order. */
    protected static List<String> column(RecyclerView rv, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count(rv); i++) texts.add(text(row(rv, i), id));
        return texts;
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

    // ---- Menus ----

    /** Clicks the item at index of a list (a popup menu, a dialog's choices). */
    protected static void pickFromList(ListView list, int index) {
        list.performItemClick(list.getChildAt(index), index, list.getItemIdAtPosition(index));
        shadowOf(getMainLooper()).idle();
    }

    /** Picks the item at index of the popup menu shown last. */
    protected static void pickPopupItem(int index) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup menu", popup);
        ListView list = find(popup.getContentView(), ListView.class);
        assertNotNull(list);
        pickFromList(list, index);
    }

    /** Opens a row's popup menu (img_menu) and picks the item at index. */
    protected static void pickRowMenu(View row, int index) {
        click(row, R.id.img_menu);
        pickPopupItem(index);
    }

    // ---- Snackbars ----

    /** The text of the snackbar shown last in the activity's window, or null. */
    protected static String snackbar(Activity a) {
        shadowOf(getMainLooper()).idle();
        List<String> shown = snackbars(a.getWindow().getDecorView(), new ArrayList<>());
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** Waits until the activity shows a snackbar with this text. */
    protected static void waitForSnackbar(Activity a, String text) {
        waitFor(() -> snackbars(a.getWindow().getDecorView(), new ArrayList<>()).contains(text));
    }

    /** Adds the texts of the snackbars under v to found, in view order, and returns found. */
    private static List<String> snackbars(View v, List<String> found) {
        if (v.getId() == android.support.design.R.id.snackbar_text) {
            found.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) snackbars(g.getChildAt(i), found);
        }
        return found;
    }
}
