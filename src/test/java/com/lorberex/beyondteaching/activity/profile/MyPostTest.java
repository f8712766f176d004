/*
 * Drives the posts list through the real screens of a signed-in user, against the server data the
 * base test uses. Each test reaches MyPostActivity, either from the post count on the user's own
 * profile or from another user's profile. The tests check the list's rows, a like made in
 * NewsDetailsActivity showing up back in the list, paging by scroll, and the empty-list message.
 * Rows and texts are read only after waitFor sees an adapter count or a text, because the list
 * fills only once the server replies.
 */
package com.lorberex.beyondteaching.activity.profile;

import android.view.View;

import com.lorberex.beyondteaching.AppTest;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.activity.newsdetails.NewsDetailsActivity;
import com.lorberex.beyondteaching.activity.user_profile.UserProfileActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** My posts and another user's posts (paged); a like in a post's detail shows in the list. */
public class MyPostTest extends AppTest {

    @Test
    public void myPostsShowMineAndALikeInTheDetailUpdatesTheRow() {
        // Anna is expected to have one post with one like, which fixes the count of 1 and the "1
        // Likes" checked below.
        HomeActivity home = signIn("anna@example.com", "secret123");
        openMyProfile(home).getView().findViewById(R.id.txt_userpost).performClick();
        MyPostActivity mine = next(home, MyPostActivity.class);
        // The decor view is kept so the same list can be read again after returning from the
        // detail screen.
        View list = mine.getWindow().getDecorView();
        assertEquals("FEEDS", text(mine, R.id.txt_title));
        // Row 0 is read only once the adapter holds its one item.
        waitFor(() -> laidOut(list, R.id.recyclerview_feed).getAdapter().getItemCount() == 1);
        View post = row(list, R.id.recyclerview_feed, 0);
        assertEquals("Five ways to run a reading club", text(post, R.id.txt_title_home));
        assertEquals("1 Likes", text(post, R.id.txt_likes));

        // like it in its detail; back in the list its row shows the like
        post.findViewById(R.id.txt_title_home).performClick();
        NewsDetailsActivity detail = next(mine, NewsDetailsActivity.class);
        // Waiting for "1 Likes" first makes sure the detail has loaded before the click, so the
        // click adds one and the expected text is 1 + 1 = "2 Likes".
        waitFor(() -> text(detail, R.id.txtLikes).equals("1 Likes"));
        click(detail, R.id.txtLikes);
        waitFor(() -> text(detail, R.id.txtLikes).equals("2 Likes"));
        detail.onBackPressed();
        // The row is looked up again on each check rather than through the old post view, so a
        // rebound row is still found.
        waitFor(() -> text(row(list, R.id.recyclerview_feed, 0), R.id.txt_likes).equals("2 Likes"));
    }

    @Test
    public void anotherUsersPostsArePaged() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        // the feed's first row is Emma's news; her name opens her profile
        View feed = home.getWindow().getDecorView();
        // Only a non-empty feed is required here; the first row is then expected to be Emma's.
        waitFor(() -> laidOut(feed, R.id.recyclerview_home).getAdapter().getItemCount() > 0);
        View first = row(feed, R.id.recyclerview_home, 0);
        assertEquals("Emma Novak", text(first, R.id.txt_name));
        first.findViewById(R.id.txt_name).performClick();
        UserProfileActivity emma = next(home, UserProfileActivity.class);
        // The profile's count, "6\nPosts", matches the six rows the paged list shows once both
        // pages are in.
        waitFor(() -> text(emma, R.id.txt_userpost).equals("6\nPosts"));

        click(emma, R.id.txt_userpost);
        MyPostActivity posts = next(emma, MyPostActivity.class);
        View list = posts.getWindow().getDecorView();
        // 5 on the first page; scrolling to the bottom asks for the 6th
        waitFor(() -> laidOut(list, R.id.recyclerview_feed).getAdapter().getItemCount() == 5);
        // Scrolling the nested scroll view to its bottom is what asks for the second page here.
        scrollToBottom(posts.findViewById(R.id.nested_scrolling));
        waitFor(() -> laidOut(list, R.id.recyclerview_feed).getAdapter().getItemCount() == 6);
        // Row 0 and row 5 check that the second page's post is added after the first five rather
        // than replacing them.
        assertEquals("Exam timetable for the summer published", text(row(list, R.id.recyclerview_feed, 0), R.id.txt_title_home));
        assertEquals("School sports day ideas", text(row(list, R.id.recyclerview_feed, 5), R.id.txt_title_home));
        // The empty-list message stays hidden once rows exist.
        assertEquals(View.GONE, posts.findViewById(R.id.no_data_found).getVisibility());
    }

    @Test
    public void noPostsYetSaysSo() {
        // David is expected to have no posts, so the screen shows its empty message instead of
        // rows.
        HomeActivity home = signIn("david@example.com", "secret123");
        openMyProfile(home).getView().findViewById(R.id.txt_userpost).performClick();
        MyPostActivity mine = next(home, MyPostActivity.class);
        waitFor(() -> mine.findViewById(R.id.no_data_found).getVisibility() == View.VISIBLE);
        // The text is compared with the string resource, so the check follows the resource's
        // wording.
        assertEquals(mine.getString(R.string.my_post_no_results), text(mine, R.id.no_data_found));
    }
}
