/*
 * Tests a post's detail screen as reached from the feed, with a second account viewing another
 * user's blog post in row 1. The first test walks through each action (a like that fails and then
 * counts, follow, bookmark, share, an article link, report). It then returns to the feed to check
 * the row follows, and reopens the post to check its kept states and a related post. The second
 * opens the post image full screen, runs the download service by hand, and checks the file in
 * Downloads and that the closed screen ignores later broadcasts. The third checks that no action
 * does anything after the post fails to load.
 */
package com.lorberex.beyondteaching.activity.newsdetails;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.lorberex.beyondteaching.AppTest;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.service.BackgroundNotificationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A post's detail screen and its actions; its image full screen and the download. */
public class NewsDetailTest extends AppTest {

    /**
     * Row 1's heading in the feed, which is also the title the detail screen must show.
     */
    private static final String TITLE = "Five ways to run a reading club";

    /** From the feed, David opens Anna's blog post (row 1). */
    private NewsDetailsActivity openAnnasPost(HomeActivity home) {
        View row = row(feed(home), 1);
        assertEquals(TITLE, text(row, R.id.txt_title_home));
        click(row, R.id.txt_title_home);
        NewsDetailsActivity detail = next(home, NewsDetailsActivity.class);
        // The detail loads the post from the server after it opens, so the title is waited for.
        waitFor(() -> text(detail, R.id.detailNewsTitle).equals(TITLE));
        return detail;
    }

    @Test
    public void detailShowsThePostItsActionsWorkAndTheFeedRowFollows() {
        HomeActivity home = signIn("david@example.com", "secret123");
        NewsDetailsActivity detail = openAnnasPost(home);
        assertEquals("Anna Berg", text(detail, R.id.txtAuthorName));
        assertEquals("1 Likes", text(detail, R.id.txtLikes));
        assertEquals("Follow", text(detail, R.id.btnFollow));
        WebView article = detail.findViewById(R.id.webView);
        // The article body is given to the WebView as data with a base URL, so it is read back
        // from that load.
        assertTrue(shadowOf(article).getLastLoadDataWithBaseURL().data.contains("Here are five things that worked in my school."));

        // A like the server fails changes nothing; the next one counts.
        server.fail("api/like", 500);
        click(detail, R.id.txtLikes);
        waitFor(() -> server.requests("api/like") == 1);
        settle();
        assertEquals("1 Likes", text(detail, R.id.txtLikes));
        server.mend("api/like");
        click(detail, R.id.txtLikes);
        waitFor(() -> text(detail, R.id.txtLikes).equals("2 Likes"));
        // The author (Anna) is followed, not the user whose id is the post's.
        click(detail, R.id.btnFollow);
        waitFor(() -> text(detail, R.id.btnFollow).equals("UnFollow"));
        assertEquals("You are now following Anna Berg", snackbar(detail));
        click(detail, R.id.ib_detail_bookmark);
        waitFor(() -> "Added to your bookmarks".equals(snackbar(detail)));
        // The bookmark button's drawable is looked up inside main_content.
        assertEquals(R.drawable.ic_bookmark_active, drawableRes(detail.findViewById(R.id.main_content), R.id.ib_detail_bookmark));

        click(detail, R.id.txtShare);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The link ends in posts/2, where the feed's first post shares posts/1.
        assertEquals(TITLE + " " + server.baseUrl() + "posts/2", share.getStringExtra(Intent.EXTRA_TEXT));

        // A link in the article opens in the browser.
        assertTrue(shadowOf(article).getWebViewClient().shouldOverrideUrlLoading(article, "https://www.example.org/exams"));
        assertEquals("https://www.example.org/exams", shadowOf(detail).getNextStartedActivity().getDataString());

        click(detail, R.id.ib_report);
        pickPopupItem(0);
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        reasons.getListView().performItemClick(null, 0, 0);
        waitFor(() -> "Thank you, the post has been reported and hidden from you".equals(snackbar(detail)));

        // Back in the feed, the row shows the like and the bookmark.
        click(detail, R.id.ib_back_icon);
        assertTrue(detail.isFinishing());
        RecyclerView feed = home.findViewById(R.id.recyclerview_home);
        // The feed row shows the like only after the detail closes, so its text is waited for.
        waitFor(() -> text(row(feed, 1), R.id.txt_likes).equals("2 Likes"));
        assertEquals(R.drawable.ic_bookmark_active, drawableRes(row(feed, 1), R.id.img_favorite));
        assertEquals(R.drawable.ic_like_active, drawableOf(row(feed, 1), R.id.txt_likes));

        // Opened again, the post keeps its states, and a related post opens in its place.
        NewsDetailsActivity again = openAnnasPost(home);
        assertEquals("UnFollow", text(again, R.id.btnFollow));
        RecyclerView related = again.findViewById(R.id.rvMoreUserBlogs);
        waitFor(() -> related.getAdapter().getItemCount() > 0);
        String relatedTitle = text(row(related, 0), R.id.txt_more_news);
        assertNotEquals(TITLE, relatedTitle);
        // A related post replaces the screen: the current detail finishes and a new detail opens
        // with the related post's title.
        row(related, 0).performClick();
        assertTrue(again.isFinishing());
        NewsDetailsActivity relatedDetail = next(again, NewsDetailsActivity.class);
        waitFor(() -> text(relatedDetail, R.id.detailNewsTitle).equals(relatedTitle));
    }

    @Test
    public void postImageOpensFullScreenAndDownloadsIntoDownloads() {
        // Image URLs are expected to start with this property's value, pointing them at the test
        // server. The permission grant lets the download write to external storage.
        System.setProperty("beyondteaching.image_base_url", server.baseUrl() + "images/news/");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "reading.png");
        assertFalse(saved.exists());

        NewsDetailsActivity detail = openAnnasPost(signIn("david@example.com", "secret123"));
        click(detail, R.id.backdrop);
        // waitForStart returns the intent the detail started, and the full-screen activity is
        // built and set up from it.
        ActivityController<DownloadImageActivity> shown = Robolectric.buildActivity(DownloadImageActivity.class, waitForStart(detail)).setup();
        DownloadImageActivity image = shown.get();
        assertEquals(View.VISIBLE, image.findViewById(R.id.btn_download).getVisibility());

        click(image, R.id.btn_download);
        // The download starts a service whose "image" extra is the image's full URL.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        assertEquals(server.baseUrl() + "images/news/reading.png", started.getStringExtra("image"));
        // The service works on its own thread; its broadcast hides the button.
        Robolectric.buildService(BackgroundNotificationService.class, started).create().startCommand(0, 1);
        waitFor(() -> image.findViewById(R.id.btn_download).getVisibility() == View.GONE);
        assertTrue(saved.length() > 0);

        // Once closed, the screen takes no more of the download's broadcasts.
        shown.pause().stop().destroy();
        ShadowToast.reset();
        LocalBroadcastManager.getInstance(image).sendBroadcast(new Intent(DownloadImageActivity.PROGRESS_UPDATE).putExtra("downloadComplete", true));
        settle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aPostThatFailsToLoadLeavesItsButtonsIdle() {
        HomeActivity home = signIn("david@example.com", "secret123");
        // The failure is set before the tap, so the detail's only load of the post fails.
        server.fail("api/news_detail", 500);
        click(row(feed(home), 1), R.id.txt_title_home);
        NewsDetailsActivity detail = next(home, NewsDetailsActivity.class);
        waitFor(() -> server.requests("api/news_detail") == 1);
        settle();
        click(detail, R.id.txtLikes);
        click(detail, R.id.btnFollow);
        click(detail, R.id.ib_detail_bookmark);
        click(detail, R.id.txtShare);
        click(detail, R.id.backdrop);
        // None of the tapped actions reaches the server or starts an activity.
        assertEquals(0, server.requests("api/like") + server.requests("api/follow") + server.requests("api/bookmark"));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
