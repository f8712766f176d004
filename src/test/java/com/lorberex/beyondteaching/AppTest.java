package com.lorberex.beyondteaching;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorberex.beyondteaching.activity.authentication.SignInActivity;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.activity.onboarding.OnBoardingActivity;
import com.lorberex.beyondteaching.rxjava.MainBus;
import com.lorberex.beyondteaching.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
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
     * Also gives the next test a new MainBus: the bus is process-wide and HomeActivity never leaves
     * it, so this test's screens would otherwise go on receiving the next test's events.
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

    /** Waits for the activity to start the next screen, asserts its class and creates it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** From the launcher: Sign in with the given account, and returns the Home screen. */
    protected static HomeActivity signIn(String login, String password) {
        OnBoardingActivity start = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        click(start, R.id.txt_signin);
        SignInActivity signIn = next(start, SignInActivity.class);
        type(signIn, R.id.signin_edtEmailPhone, login);
        type(signIn, R.id.signin_edtPwd, password);
        click(signIn, R.id.signin_btnLogin);
        return next(signIn, HomeActivity.class);
    }
}
