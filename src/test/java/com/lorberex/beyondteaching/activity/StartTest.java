/*
 * Drives the launcher walkthrough under Robolectric. It builds OnBoardingActivity and checks that
 * the pager has three pages with one dot view per page. It then moves the pager and idles the main
 * looper before each dot check, and finally clicks Sign in and Join now, expecting each to start
 * its own screen. A dot counts as selected only by its text size.
 */
package com.lorberex.beyondteaching.activity;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorberex.beyondteaching.AppTest;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.authentication.SignInActivity;
import com.lorberex.beyondteaching.activity.authentication.SignupActivity;
import com.lorberex.beyondteaching.activity.onboarding.OnBoardingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The walkthrough, Sign in and Join now. */
public class StartTest extends AppTest {

    @Test
    public void walkthroughShowsThreePagesWithDotsAndOpensSignInAndJoinNow() {
        OnBoardingActivity start = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        ViewPager pager = start.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        LinearLayout dots = start.findViewById(R.id.ll_dotview);
        assertEquals(3, dots.getChildCount());
        assertDotSelected(dots, 0);
        // Going to page 2 and then back to 1 also proves that the previous big dot shrinks again,
        // not only that a new one grows.
        pager.setCurrentItem(2);
        // Idling lets any work posted by the page change run before the sizes are read.
        shadowOf(getMainLooper()).idle();
        assertDotSelected(dots, 2);
        pager.setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        assertDotSelected(dots, 1);
        // Both clicks come from the same launcher, so each next call checks the activity that
        // click started.
        click(start, R.id.txt_signin);
        assertNotNull(next(start, SignInActivity.class));
        click(start, R.id.btn_join_now);
        assertNotNull(next(start, SignupActivity.class));
    }

    /** The selected page's dot is the big one (45 against 35). */
    private static void assertDotSelected(LinearLayout dots, int selected) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            // Text size is a float, so it is compared with a 0.01 tolerance; with selected 1, dots
            // 0 and 2 must read 35 and dot 1 must read 45.
            assertEquals("dot " + i, i == selected ? 45f : 35f,
                    ((TextView) dots.getChildAt(i)).getTextSize(), 0.01f);
        }
    }
}
