package com.lorberex.beyondteaching.activity;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.lorberex.beyondteaching.AppTest;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.authentication.SignInActivity;
import com.lorberex.beyondteaching.activity.authentication.SignupActivity;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.activity.onboarding.OnBoardingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 1: the walkthrough, Sign in and Join now; job 2 through the sign-in helper. */
public class StartTest extends AppTest {

    @Test
    public void walkthroughShowsThreePagesWithDotsAndOpensSignInAndJoinNow() {
        OnBoardingActivity start = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        ViewPager pager = start.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) start.findViewById(R.id.ll_dotview)).getChildCount());
        click(start, R.id.txt_signin);
        assertNotNull(next(start, SignInActivity.class));
        click(start, R.id.btn_join_now);
        assertNotNull(next(start, SignupActivity.class));
    }

    @Test
    public void signInByEmailOpensHome() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        assertNotNull(home);
    }
}
