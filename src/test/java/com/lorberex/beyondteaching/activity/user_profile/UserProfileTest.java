/*
 * Exercises UserProfileActivity for users other than the signed-in one, reached from the "viewed"
 * list on Anna's profile or from her followings. The tests check the compact and full layouts and
 * that follow and unfollow change both the button label and the follower count. They also check
 * the mail intents of the contact buttons and the followers list. The second test shows that the
 * follow state starts from what is already stored on the server. It also shows that a failed
 * profile load and a failed follow leave the button as it was, until the endpoint answers normally
 * again.
 */
package com.lorberex.beyondteaching.activity.user_profile;

import android.content.Intent;
import android.view.View;

import com.lorberex.beyondteaching.AppTest;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.followers_followings.FollowersFollowingActivity;
import com.lorberex.beyondteaching.activity.home.HomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Another user's profile, opened from who viewed me: follow, unfollow, hire me, email me, followers. */
public class UserProfileTest extends AppTest {

    @Test
    public void anotherUsersProfileFollowUnfollowContactAndFollowers() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        View p = openMyProfile(home).getView();
        // Both viewed entries must be bound before row 0, Clara, is read.
        waitFor(() -> laidOut(p, R.id.recyclerview_viewed).getAdapter().getItemCount() == 2);
        row(p, R.id.recyclerview_viewed, 0).findViewById(R.id.txt_name).performClick();
        UserProfileActivity clara = next(home, UserProfileActivity.class);
        // Waiting for the name confirms the profile has loaded before any layout is checked.
        waitFor(() -> text(clara, R.id.txt_username).equals("Clara Diaz"));

        // compact at first, the full profile on demand; no edit controls
        assertEquals(View.VISIBLE, clara.findViewById(R.id.ll_view_compact_profile).getVisibility());
        assertEquals(View.GONE, clara.findViewById(R.id.ll_full_profile).getVisibility());
        // The camera button stays hidden because the profile is not the signed-in user's own.
        assertEquals(View.GONE, clara.findViewById(R.id.btn_camera).getVisibility());
        click(clara, R.id.btn_view_full_profile);
        assertEquals(View.VISIBLE, clara.findViewById(R.id.ll_full_profile).getVisibility());
        assertEquals("Head of Science at St. Mary's College", text(clara, R.id.txt_occupation));
        assertEquals("Head of Science. Hands-on experiments every week.", text(clara, R.id.txt_about));
        assertEquals("1\nPosts", text(clara, R.id.txt_userpost));
        // Counts show as the number, a newline, then the label.
        assertEquals("1\nFollowers", text(clara, R.id.txt_followers));

        // follow, then unfollow
        assertEquals("FOLLOW", text(clara, R.id.btn_follow_user));
        click(clara, R.id.btn_follow_user);
        waitFor(() -> text(clara, R.id.btn_follow_user).equals("UNFOLLOW"));
        // Each toggle moves the count: 1 becomes 2 on follow and goes back to 1 on unfollow.
        assertEquals("2\nFollowers", text(clara, R.id.txt_followers));
        click(clara, R.id.btn_follow_user);
        waitFor(() -> text(clara, R.id.btn_follow_user).equals("FOLLOW"));
        assertEquals("1\nFollowers", text(clara, R.id.txt_followers));

        // hire me and email me: mails to her address
        click(clara, R.id.btn_user_hire_me);
        // Both contact buttons start an ACTION_SENDTO intent to Clara's mailto address; hire me
        // also carries the subject "Job offer".
        Intent hire = shadowOf(clara).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, hire.getAction());
        assertEquals("mailto:clara@example.com", hire.getDataString());
        assertEquals("Job offer", hire.getStringExtra(Intent.EXTRA_SUBJECT));
        click(clara, R.id.btn_user_email_me);
        Intent mail = shadowOf(clara).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:clara@example.com", mail.getDataString());

        // her followers: Ben
        click(clara, R.id.txt_followers);
        FollowersFollowingActivity followers = next(clara, FollowersFollowingActivity.class);
        View list = followers.getWindow().getDecorView();
        // Clara's one follower, shown as 1 before the follow, is expected to be Ben.
        waitFor(() -> laidOut(list, R.id.rv_follwers_list).getAdapter().getItemCount() == 1);
        assertEquals("Ben Okafor", text(row(list, R.id.rv_follwers_list, 0), R.id.suggested_username));
    }

    @Test
    public void followCountsFromFollowingsAndFollowWithoutProfileOrWithAFailedReply() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        View p = openMyProfile(home).getView();
        waitFor(() -> laidOut(p, R.id.recyclerview_viewed).getAdapter().getItemCount() == 2);

        // Emma, whom Anna follows, from Anna's followings: 1 follower, 0 after unfollowing, 1 again
        p.findViewById(R.id.txt_following).performClick();
        FollowersFollowingActivity followings = next(home, FollowersFollowingActivity.class);
        View list = followings.getWindow().getDecorView();
        waitFor(() -> laidOut(list, R.id.rv_follwers_list).getAdapter().getItemCount() == 1);
        row(list, R.id.rv_follwers_list, 0).performClick();
        UserProfileActivity emma = next(followings, UserProfileActivity.class);
        waitFor(() -> text(emma, R.id.txt_username).equals("Emma Novak"));
        // The button starts at UNFOLLOW because Anna already follows Emma; toggling takes the
        // count from 1 to 0 and back to 1.
        assertEquals("UNFOLLOW", text(emma, R.id.btn_follow_user));
        assertEquals("1\nFollowers", text(emma, R.id.txt_followers));
        click(emma, R.id.btn_follow_user);
        waitFor(() -> text(emma, R.id.btn_follow_user).equals("FOLLOW"));
        assertEquals("0\nFollowers", text(emma, R.id.txt_followers));
        click(emma, R.id.btn_follow_user);
        waitFor(() -> text(emma, R.id.btn_follow_user).equals("UNFOLLOW"));
        assertEquals("1\nFollowers", text(emma, R.id.txt_followers));

        // Clara's profile fails to load: a follow answered with an error changes nothing, and a
        // later follow still goes through
        server.fail("api/user_profile", 500);
        row(p, R.id.recyclerview_viewed, 0).findViewById(R.id.txt_name).performClick();
        UserProfileActivity clara = next(home, UserProfileActivity.class);
        // Request counts run over the whole test, so with Emma's profile loaded earlier, 2 means
        // Clara's load has been tried.
        waitFor(() -> server.requests("api/user_profile") == 2);
        server.fail("api/follow", 500);
        click(clara, R.id.btn_follow_user);
        // Emma's two toggles made the first two follow requests, so 3 means this click's request
        // has been sent.
        waitFor(() -> server.requests("api/follow") == 3);
        // settle lets the error reply be handled before the label is read; the label stays FOLLOW.
        settle();
        assertEquals("FOLLOW", text(clara, R.id.btn_follow_user));
        server.mend("api/follow");
        click(clara, R.id.btn_follow_user);
        // Once the endpoint is mended the same button follows, so the failed reply left the button
        // usable.
        waitFor(() -> text(clara, R.id.btn_follow_user).equals("UNFOLLOW"));
    }
}
