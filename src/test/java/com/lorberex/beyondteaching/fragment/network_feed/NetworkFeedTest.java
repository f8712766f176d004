/*
 * Drives the feeds tab end to end against the test server: each test signs Anna in, opens the tab
 * and waits until the feed shows the expected number of rows. It then taps rows and checks titles,
 * like labels, drawables, toasts and the server's request counts. The counts follow from the
 * server's seed data: with nothing added the feed has four posts, and publishAs adds more.
 * publishAs goes through post, which sends raw form-encoded HTTP calls to the same server outside
 * the app. server.fail and server.mend wrap a single action so the test can check what a failed
 * reply leaves on screen, then carry on.
 */
package com.lorberex.beyondteaching.fragment.network_feed;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorberex.beyondteaching.AppTest;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.activity.newsdetails.NewsDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The feeds tab lists blog posts and pages, with like, bookmark, share and report. */
public class NetworkFeedTest extends AppTest {

    @Test
    public void feedsTabListsBlogPostsAndPagesWithLikeBookmarkShareAndReport() throws IOException {
        // Ben has written two more posts, so the feed has two pages.
        publishAs("ben@example.com", "Marking made lighter");
        publishAs("ben@example.com", "Field trips on a budget");
        HomeActivity home = signIn("anna@example.com", "secret123");
        View tab = openTab(home, R.id.imgBtmFeeds, NetworkFeedFragment.class).getView();
        assertEquals("NETWORK FEEDS", text(home, R.id.txt_home_title));
        assertEquals(View.VISIBLE, home.findViewById(R.id.fab_write_blog).getVisibility());
        RecyclerView feed = tab.findViewById(R.id.recyclerview_feed);
        // Four seeded posts plus the two just published make six. The first page shows five,
        // newest first, so the two new posts lead.
        waitFor(() -> count(feed) == 5);
        assertEquals(Arrays.asList("Field trips on a budget", "Marking made lighter", "Five ways to run a reading club",
                "Puzzles that make fractions click", "A science experiment for every week"), column(feed, R.id.txt_title_home));
        assertEquals("Ben Okafor", text(row(feed, 0), R.id.txt_name));

        // Reaching the bottom of the nested scroll view loads the next page, which holds only the
        // sixth post.
        scrollToBottom(tab.findViewById(R.id.nested_scrolling));
        waitFor(() -> count(feed) == 6);
        assertEquals("Starting a school choir from scratch", text(row(feed, 5), R.id.txt_title_home));
        // A second scroll must not add rows, because there is no third page. settle lets any
        // request it started finish before the count is checked, so a late duplicate page would
        // fail the assert.
        scrollToBottom(tab.findViewById(R.id.nested_scrolling));
        settle();
        assertEquals(6, count(feed));

        // Like and bookmark "Five ways to run a reading club" (one like so far).
        assertEquals("1 Likes", text(row(feed, 2), R.id.txt_likes));
        // Tapping the label raises row 2 from 1 to 2 likes. The toast and the active icon are
        // checked only after the label has changed.
        click(row(feed, 2), R.id.txt_likes);
        waitFor(() -> "2 Likes".equals(text(row(feed, 2), R.id.txt_likes)));
        assertEquals("You liked this post", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_like_active, drawableOf(row(feed, 2), R.id.txt_likes));
        click(row(feed, 2), R.id.img_favorite);
        waitFor(() -> "Added to your bookmarks".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.ic_bookmark_active, drawableRes(row(feed, 2), R.id.img_favorite));

        // Share: a chooser with the title and the post's address.
        click(row(feed, 2), R.id.txt_share);
        // The share tap starts a chooser. The text being shared sits in the Intent held under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Only the prefix is compared because the post's id follows "posts/". Passing shared as
        // the message prints the actual text if the check fails.
        assertTrue(shared, shared.startsWith("Five ways to run a reading club " + server.baseUrl() + "posts/"));

        // Report "Puzzles that make fractions click": it leaves the feed.
        pickRowMenu(row(feed, 3), 0);
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        pickFromList(reasons.getListView(), 0);
        // The reported post is removed, so the row count drops from 6 to 5.
        waitFor(() -> count(feed) == 5);
        assertFalse(column(feed, R.id.txt_title_home).contains("Puzzles that make fractions click"));
    }

    @Test
    public void postLikedInItsDetailShowsLikedInTheFeedRow() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        View tab = openTab(home, R.id.imgBtmFeeds, NetworkFeedFragment.class).getView();
        RecyclerView feed = tab.findViewById(R.id.recyclerview_feed);
        // No extra posts are published here, so the feed holds only the four seeded posts on one
        // page.
        waitFor(() -> count(feed) == 4);
        assertEquals("A science experiment for every week", text(row(feed, 2), R.id.txt_title_home));
        assertEquals("0 Likes", text(row(feed, 2), R.id.txt_likes));

        click(row(feed, 2), R.id.txt_title_home);
        NewsDetailsActivity detail = next(home, NewsDetailsActivity.class);
        // The detail screen loads its like count on its own, so the test waits for it. Only the
        // leading digit is checked because the label differs from the feed's "N Likes".
        waitFor(() -> text(detail, R.id.txtLikes).startsWith("0"));
        click(detail, R.id.txtLikes);
        waitFor(() -> text(detail, R.id.txtLikes).startsWith("1"));
        // After going back, the row must show the like made on the detail screen, moving from 0 to
        // 1 with the active icon.
        click(detail, R.id.ib_back_icon);
        waitFor(() -> "1 Likes".equals(text(row(feed, 2), R.id.txt_likes)));
        assertEquals(R.drawable.ic_like_active, drawableOf(row(feed, 2), R.id.txt_likes));
        // The other rows are as they were.
        assertEquals(Arrays.asList("Five ways to run a reading club", "Puzzles that make fractions click",
                "A science experiment for every week", "Starting a school choir from scratch"), column(feed, R.id.txt_title_home));
        // Row 0 keeps its one like, which shows that only the post liked in the detail changed.
        assertEquals("1 Likes", text(row(feed, 0), R.id.txt_likes));
    }

    @Test
    public void likesAndBookmarksActOnTheTappedPostsAndPagingFollowsTheLastPost() throws IOException {
        publishAs("ben@example.com", "Marking made lighter");
        publishAs("ben@example.com", "Field trips on a budget");
        HomeActivity home = signIn("anna@example.com", "secret123");
        View tab = openTab(home, R.id.imgBtmFeeds, NetworkFeedFragment.class).getView();
        RecyclerView feed = tab.findViewById(R.id.recyclerview_feed);
        waitFor(() -> count(feed) == 5);
        assertEquals("Five ways to run a reading club", text(row(feed, 2), R.id.txt_title_home));
        assertEquals("1 Likes", text(row(feed, 2), R.id.txt_likes));
        // Anna's own like is the one on "Puzzles that make fractions click".
        assertEquals("1 Likes", text(row(feed, 3), R.id.txt_likes));

        // A like or bookmark the server answers with an error changes nothing.
        server.fail("api/like", 500);
        server.fail("api/bookmark", 500);
        click(row(feed, 2), R.id.txt_likes);
        click(row(feed, 2), R.id.img_favorite);
        waitFor(() -> server.requests("api/like") == 1 && server.requests("api/bookmark") == 1);
        settle();
        assertEquals("1 Likes", text(row(feed, 2), R.id.txt_likes));
        assertEquals(R.drawable.ic_bookmark_inactive, drawableRes(row(feed, 2), R.id.img_favorite));
        server.mend("api/like");
        server.mend("api/bookmark");

        // Like one post and unlike the other before either reply arrives: each post counts its own.
        View five = row(feed, 2), fractions = row(feed, 3);
        five.findViewById(R.id.txt_likes).performClick();
        fractions.findViewById(R.id.txt_likes).performClick();
        waitFor(() -> server.requests("api/like") == 3);
        settle();
        assertEquals("2 Likes", text(row(feed, 2), R.id.txt_likes));
        assertEquals("0 Likes", text(row(feed, 3), R.id.txt_likes));

        // The bottom of the screen then loads the posts after the last one.
        scrollToBottom(tab.findViewById(R.id.nested_scrolling));
        waitFor(() -> count(feed) > 5);
        settle();
        assertEquals(Arrays.asList("Field trips on a budget", "Marking made lighter", "Five ways to run a reading club",
                "Puzzles that make fractions click", "A science experiment for every week", "Starting a school choir from scratch"),
                column(feed, R.id.txt_title_home));
    }

    @Test
    public void feedThatCannotLoadStopsItsPlaceholder() {
        // The feed request fails from the start. The test passes only once the shimmer container
        // is GONE.
        server.fail("api/blog_feed", 0);
        HomeActivity home = signIn("anna@example.com", "secret123");
        View tab = openTab(home, R.id.imgBtmFeeds, NetworkFeedFragment.class).getView();
        waitFor(() -> tab.findViewById(R.id.shimmer_view_container).getVisibility() == View.GONE);
    }

    /** Another user signs in to the server and publishes a blog post, as their own app would. */
    private void publishAs(String email, String title) throws IOException {
        // Signs in with the same password Anna uses and reads the session token from
        // data.token_security.
        JsonObject signIn = post("api/signin", null, "email_phone", email, "password", "secret123");
        String token = signIn.getAsJsonObject("data").get("token_security").getAsString();
        // The token goes out as the Secret-Key header. The description is the title wrapped in a
        // paragraph tag.
        JsonObject published = post("api/publish_blog", token, "title", title,
                "description", "<p>" + title + ", from a teacher who tried it.</p>", "type", "blog", "images", "");
        // getAsString accepts the response code whether the JSON holds it as a number or as a
        // string.
        assertEquals("200", published.get("responseCode").getAsString());
    }

    /**
     * fields alternates name and value, so an odd count fails on fields[i + 1]. A null token sends
     * no Secret-Key header.
     */
    private JsonObject post(String path, String token, String... fields) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            if (body.length() > 0) body.append('&');
            // Only values are URL-encoded. For example, "<p>Marking made lighter" becomes
            // "%3Cp%3EMarking+made+lighter", while names are written as given.
            body.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        // Without setDoOutput the connection cannot write a request body.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) c.setRequestProperty("Secret-Key", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException for an error status, so a failed seed call fails
        // the test. The "\A" delimiter makes next() return the whole body as one token.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return new JsonParser().parse(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }
}
