/*
 * Checks the followers and followings lists opened from a profile's counts, both for the signed-in
 * user and for another user reached through the networks tab, and the follow button on each row.
 * Tests open their own profile, and openList taps a count and returns the
 * FollowersFollowingActivity that the tap starts. The failure cases make the backend answer follow
 * requests with a 500 and later restore it. Because a failed follow changes nothing on screen,
 * those tests wait on the server's request count, then settle before asserting.
 */
package com.lorberex.beyondteaching.fragment.network;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorberex.beyondteaching.AppTest;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.followers_followings.FollowersFollowingActivity;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.activity.user_profile.UserProfileActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The followers and followings lists, own and another user's, and following from a list. */
public class FollowersTest extends AppTest {

    @Test
    public void ownAndAnotherUsersListsAndFollowFromAList() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        View profile = openMyProfile(home).getView();

        // My followers, newest first; Anna follows Emma back.
        FollowersFollowingActivity followers = openList(home, profile, R.id.txt_followers);
        assertEquals("FOLLOWERS", text(followers, R.id.txt_title));
        RecyclerView rows = followers.findViewById(R.id.rv_follwers_list);
        // The list fills after the server replies, so the test waits for all three rows before
        // reading them.
        waitFor(() -> count(rows) == 3);
        assertEquals(Arrays.asList("Emma Novak", "Clara Diaz", "Ben Okafor"), column(rows, R.id.suggested_username));
        // The labels follow the follow state: only the first follower is followed back, so only
        // that row offers UnFollow.
        assertEquals(Arrays.asList("UnFollow", "Follow", "Follow"), column(rows, R.id.btn_follow_suggested_usr));

        FollowersFollowingActivity followings = openList(home, profile, R.id.txt_following);
        assertEquals("FOLLOWINGS", text(followings, R.id.txt_title));
        RecyclerView mine = followings.findViewById(R.id.rv_follwers_list);
        waitFor(() -> count(mine) == 1);
        assertEquals("Emma Novak", text(row(mine, 0), R.id.suggested_username));

        // Clara's followers, from her profile opened on the networks tab: follow Ben from there.
        RecyclerView users = openTab(home, R.id.imgBtmNetworks, NetworkFragment.class).getView().findViewById(R.id.rv_network_userlist);
        waitFor(() -> count(users) == 5);
        // The fifth suggested user is the one whose profile is opened next.
        assertEquals("Clara Diaz", text(row(users, 4), R.id.suggested_username));
        row(users, 4).performClick();
        UserProfileActivity clara = next(home, UserProfileActivity.class);
        waitFor(() -> "Clara Diaz".equals(text(clara, R.id.txt_username)));
        // Tapping the followers count on another user's profile opens that user's list, started
        // from their profile screen.
        click(clara, R.id.txt_followers);
        FollowersFollowingActivity hers = next(clara, FollowersFollowingActivity.class);
        assertEquals("FOLLOWERS", text(hers, R.id.txt_title));
        RecyclerView herRows = hers.findViewById(R.id.rv_follwers_list);
        waitFor(() -> count(herRows) == 1);
        assertEquals("Ben Okafor", text(row(herRows, 0), R.id.suggested_username));
        assertEquals("Follow", text(row(herRows, 0), R.id.btn_follow_suggested_usr));
        click(row(herRows, 0), R.id.btn_follow_suggested_usr);
        waitFor(() -> "UnFollow".equals(text(row(herRows, 0), R.id.btn_follow_suggested_usr)));
        // Following from another user's list flips the button but keeps the row, so the count
        // stays at one.
        assertEquals(1, count(herRows));

        // Anna now follows Ben as well.
        View again = openMyProfile(home).getView();
        RecyclerView now = openList(home, again, R.id.txt_following).findViewById(R.id.rv_follwers_list);
        waitFor(() -> count(now) == 2);
        assertEquals(Arrays.asList("Ben Okafor", "Emma Novak"), column(now, R.id.suggested_username));
    }

    @Test
    public void emptyListsSayWhose() {
        // David has no followers; Hugo follows nobody.
        HomeActivity home = signIn("david@example.com", "secret123");
        FollowersFollowingActivity own = openList(home, openMyProfile(home).getView(), R.id.txt_followers);
        waitFor(() -> own.findViewById(R.id.no_data_found).getVisibility() == View.VISIBLE);
        // An empty own list uses my_followers_no_results, while another user's empty followings
        // below use user_followings_no_results, so the text says whose list is empty.
        assertEquals(own.getString(R.string.my_followers_no_results), text(own, R.id.no_data_found));

        RecyclerView users = openTab(home, R.id.imgBtmNetworks, NetworkFragment.class).getView().findViewById(R.id.rv_network_userlist);
        waitFor(() -> count(users) > 0);
        assertEquals("Hugo Martin", text(row(users, 0), R.id.suggested_username));
        row(users, 0).performClick();
        UserProfileActivity hugo = next(home, UserProfileActivity.class);
        click(hugo, R.id.txt_following);
        FollowersFollowingActivity his = next(hugo, FollowersFollowingActivity.class);
        waitFor(() -> his.findViewById(R.id.no_data_found).getVisibility() == View.VISIBLE);
        assertEquals(his.getString(R.string.user_followings_no_results), text(his, R.id.no_data_found));
        // The empty message comes with no rows at all, so the name column is an empty list.
        assertEquals(Collections.emptyList(), column(his.findViewById(R.id.rv_follwers_list), R.id.suggested_username));
    }

    @Test
    public void followFromListsWithTwoTapsAtOnceAndAFailedReply() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        View profile = openMyProfile(home).getView();
        RecyclerView rows = openList(home, profile, R.id.txt_followers).findViewById(R.id.rv_follwers_list);
        waitFor(() -> count(rows) == 3);

        // A follow the server answers with an error changes nothing.
        server.fail("api/follow", 500);
        click(row(rows, 1), R.id.btn_follow_suggested_usr);
        // The failed follow leaves nothing on screen to wait for, so the test waits on the request
        // count and then lets the reply be handled.
        waitFor(() -> server.requests("api/follow") == 1);
        settle();
        assertEquals(Arrays.asList("UnFollow", "Follow", "Follow"), column(rows, R.id.btn_follow_suggested_usr));
        // Restoring the endpoint lets the next follows succeed.
        server.mend("api/follow");

        // Following Clara and Ben back with two taps before the first reply updates both rows.
        row(rows, 1).findViewById(R.id.btn_follow_suggested_usr).performClick();
        row(rows, 2).findViewById(R.id.btn_follow_suggested_usr).performClick();
        // 1 failed request plus 2 new ones gives 3.
        waitFor(() -> server.requests("api/follow") == 3);
        settle();
        assertEquals(Arrays.asList("UnFollow", "UnFollow", "UnFollow"), column(rows, R.id.btn_follow_suggested_usr));

        // Unfollowing both of them at once from my followings removes their rows and keeps Emma's.
        RecyclerView mine = openList(home, profile, R.id.txt_following).findViewById(R.id.rv_follwers_list);
        // Three followings: the two followed back just now plus the one that was already followed.
        waitFor(() -> count(mine) == 3);
        row(mine, 0).findViewById(R.id.btn_follow_suggested_usr).performClick();
        row(mine, 1).findViewById(R.id.btn_follow_suggested_usr).performClick();
        // 3 earlier requests plus the 2 unfollows gives 5.
        waitFor(() -> server.requests("api/follow") == 5);
        settle();
        // In a followings list an unfollow removes the row, unlike the followers list above, where
        // only the label changed.
        assertEquals(Collections.singletonList("Emma Novak"), column(mine, R.id.suggested_username));
    }

    /** Taps a count of the profile (followers or following) and returns the list it opens. */
    private static FollowersFollowingActivity openList(HomeActivity home, View profile, int countId) {
        profile.findViewById(countId).performClick();
        // Idling lets the click's start of the list screen be recorded before next looks for it.
        shadowOf(getMainLooper()).idle();
        return next(home, FollowersFollowingActivity.class);
    }
}
