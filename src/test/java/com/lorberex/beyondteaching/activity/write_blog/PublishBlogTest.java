/*
 * Drives PublishBlogActivity from the network feed's write button to the feed that lists the
 * published post. The editor is a WebView driven by JavaScript commands, so after each toolbar
 * action the test checks the last script the page evaluated. The page's HTML is supplied by
 * calling returnHtml directly. Publishing needs both a title and a non-empty body. On success the
 * screen finishes and opens HomeActivity with type "publish_blog", showing the network feed with
 * the new post first.
 */
package com.lorberex.beyondteaching.activity.write_blog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.lorberex.beyondteaching.AppTest;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.fragment.network_feed.NetworkFeedFragment;
import com.lorberex.beyondteaching.utility.AppConstants;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Write a blog post (title, cover image, formatted text with a link and a table), publish it. */
public class PublishBlogTest extends AppTest {

    @Test
    public void writeAndPublishAPostThenTheFeedShowsIt() throws IOException {
        HomeActivity home = signIn("anna@example.com", "secret123");
        // The write button sits on the network feed tab, so that tab is opened first.
        openTab(home, R.id.imgBtmFeeds, NetworkFeedFragment.class);
        click(home, R.id.fab_write_blog);
        PublishBlogActivity write = next(home, PublishBlogActivity.class);
        assertEquals("Anna Berg", text(write, R.id.txt_author_name));
        type(write, R.id.edt_title, "Our school garden");

        // The cover image, from the device's picker.
        click(write, R.id.btn_add_image);
        Intent pick = shadowOf(write).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The picker result carries a URI to a real PNG file, so the activity can load it into the
        // cover view.
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(smallPng())));
        assertEquals(View.VISIBLE, write.findViewById(R.id.img_cover).getVisibility());

        // The editor: bold from the menu, a link and a table; each goes to the page as its command.
        WebView page = write.findViewById(R.id.wv_container);
        click(write, R.id.iv_action);
        // The action button opens the panel that holds the formatting buttons.
        assertEquals(View.VISIBLE, write.findViewById(R.id.fl_action).getVisibility());
        click(write, R.id.iv_action_bold);
        // Each command is checked right after its click, because getLastEvaluatedJavascript
        // returns only the latest script.
        assertEquals("RE.exec(\"bold\",null);", shadowOf(page).getLastEvaluatedJavascript());
        click(write, R.id.iv_action_insert_link);
        type(write, R.id.et_address, "https://example.com/garden");
        type(write, R.id.et_display_text, "Garden club");
        click(write, R.id.btn_ok);
        // The link is sent as two quoted arguments: the address first, then the display text.
        assertEquals("RE.insertLink(\"https://example.com/garden\",\"Garden club\");", shadowOf(page).getLastEvaluatedJavascript());
        click(write, R.id.iv_action_table);
        type(write, R.id.et_rows, "2");
        type(write, R.id.et_cols, "3");
        click(write, R.id.btn_ok);
        // Rows 2 and columns 3 from the dialog become insertTable(2,3).
        assertEquals("RE.insertTable(2,3);", shadowOf(page).getLastEvaluatedJavascript());
        // The page hands its HTML back, as it does after every change.
        write.returnHtml("<p><b>We planted beans.</b> Join the <a href=\"https://example.com/garden\">Garden club</a></p>"
                + "<table><tr><td>Beans</td><td>Peas</td><td>Kale</td></tr><tr><td>3</td><td>2</td><td>1</td></tr></table>");

        click(write, R.id.btn_publish);
        HomeActivity after = next(write, HomeActivity.class);
        // The home screen is opened with TYPE "publish_blog", and the tab it then shows is titled
        // NETWORK FEEDS.
        assertEquals("publish_blog", after.getIntent().getStringExtra(AppConstants.TYPE));
        assertTrue(write.isFinishing());
        View tab = shown(after).getView();
        assertEquals("NETWORK FEEDS", text(after, R.id.txt_home_title));
        RecyclerView feed = tab.findViewById(R.id.recyclerview_feed);
        // The feed is expected to hold 5 posts once the new one is listed, with the new one first.
        waitFor(() -> count(feed) == 5);
        View first = row(feed, 0);
        assertEquals("Our school garden", text(first, R.id.txt_title_home));
        assertEquals("Anna Berg", text(first, R.id.txt_name));
        // The description is the body's text without its tags, so the bold and link markup reduce
        // to plain words; startsWith leaves room for the table text that follows.
        assertTrue(text(first, R.id.txt_desc_home).startsWith("We planted beans. Join the Garden club"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_news).getVisibility());
    }

    @Test
    public void publishingNeedsATitleAndABody() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        openTab(home, R.id.imgBtmFeeds, NetworkFeedFragment.class);
        click(home, R.id.fab_write_blog);
        PublishBlogActivity write = next(home, PublishBlogActivity.class);

        // A body with an empty title fails with the title message first.
        write.returnHtml("<p>A body without a title</p>");
        click(write, R.id.btn_publish);
        assertEquals("Please Enter Title", snackbar(write));

        type(write, R.id.edt_title, "A title without a body");
        // A body holding only an empty paragraph counts as no description.
        write.returnHtml("<p><br></p>");
        click(write, R.id.btn_publish);
        assertEquals("Please Enter Description", snackbar(write));
        // Neither failed attempt starts another screen.
        assertNull(shadowOf(write).getNextStartedActivity());
    }

    /** A small PNG in a temporary file, as the picker would hand back. */
    private static File smallPng() throws IOException {
        // An 8x8 bitmap filled green keeps the file small; the quality of 100 has no effect on
        // PNG, which is lossless.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        File file = File.createTempFile("cover", ".png");
        // deleteOnExit removes the temp file when the JVM exits.
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
