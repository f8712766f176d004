/*
 * Feeds data messages straight into MyFirebaseMessagingService and reads back what it posted
 * through Robolectric's notification manager shadow. The push helper builds the data map with a
 * type, message_id, title, message and an image URL on the test server. It then looks the
 * notification up by the numeric message_id, so each id must parse as an integer, and different
 * ids keep notifications apart. tap reads the intent saved in the notification's PendingIntent and
 * checks which activity it targets; the test then launches that activity to check that the named
 * item loads. The token test deletes the instance id so that onTokenRefresh stores a different
 * token in Prefs.
 */
package com.lorberex.beyondteaching.fcm;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.lorberex.beyondteaching.AppTest;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.jobdetail.DetailJobActivity;
import com.lorberex.beyondteaching.activity.newsdetails.NewsDetailsActivity;
import com.lorberex.beyondteaching.activity.user_profile.UserProfileActivity;
import com.lorberex.beyondteaching.storage.Prefs;
import com.lorberex.beyondteaching.utility.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The run plays the push service. A data message of each type posts a notification whose
 * tap opens the news post, the job or the user's profile named in it; a new token is saved.
 */
public class PushNotificationTest extends AppTest {

    @Test
    public void dataMessagesPostNotificationsThatOpenTheirScreens() {
        signIn("anna@example.com", "secret123");

        Notification news = push("news", "1", "New news", "<b>Emma</b> posted news", "images/news/exams.png");
        assertEquals("New news", news.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The message's bold tags are dropped from the text: "<b>Emma</b> posted news" shows as
        // "Emma posted news".
        assertEquals("Emma posted news", news.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull("the picture from the server", news.extras.get(Notification.EXTRA_PICTURE));
        // A second news message before the first is tapped: each notification opens its own post.
        Notification later = push("news", "3", "New news", "Library funding", "images/news/exams.png");
        Intent tap = tap(news, NewsDetailsActivity.class);
        assertEquals("1", tap.getStringExtra("id"));
        // Launching the tapped intent checks that id 1 loads that post's title.
        assertShows(launch(NewsDetailsActivity.class, tap), R.id.detailNewsTitle, "Exam timetable for the summer published");
        assertEquals("3", tap(later, NewsDetailsActivity.class).getStringExtra("id"));

        // A jobs message opens DetailJobActivity with type "job" alongside the id.
        Intent job = tap(push("jobs", "3", "New job", "A school is hiring", "images/jobs/stmarys.png"), DetailJobActivity.class);
        assertEquals("3", job.getStringExtra("id"));
        assertEquals("job", job.getStringExtra("type"));
        assertShows(launch(DetailJobActivity.class, job), R.id.tv_job_title, "Science Technician");

        Notification follow = push("follow", "2", "New follower", "Ben Okafor started following you", "images/users/ben.png");
        // A follow notification shows the follower's photo as its large icon, and its tap names
        // the user under "user_id" rather than "id".
        assertNotNull("the follower's photo", follow.getLargeIcon());
        Intent profile = tap(follow, UserProfileActivity.class);
        assertEquals("2", profile.getStringExtra("user_id"));
        assertShows(launch(UserProfileActivity.class, profile), R.id.txt_username, "Ben Okafor");
    }

    @Test
    public void tokenRefreshSavesTheNewToken() {
        Context context = RuntimeEnvironment.getApplication();
        // The old token is read before deleteInstanceId, so the test can show that the refresh
        // saves a different one.
        String old = FirebaseInstanceId.getInstance().getToken();
        FirebaseInstanceId.getInstance().deleteInstanceId();

        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();

        String saved = Prefs.getString(context, AppConstants.DEVICE_TOKEN, "");
        assertEquals(FirebaseInstanceId.getInstance().getToken(), saved);
        assertNotEquals(old, saved);
    }

    /** Hands a data message to the service as the push service would; returns what it posted. */
    private Notification push(String type, String id, String title, String message, String image) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("message_id", id);
        data.put("title", title);
        data.put("message", message);
        // The image URL points at the test server, so the service can fetch the picture it
        // attaches.
        data.put("image", server.baseUrl() + image);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data, null));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Integer.parseInt throws NumberFormatException for a non-numeric id, so every message id
        // passed here must be numeric.
        Notification posted = shadowOf(manager).getNotification(Integer.parseInt(id));
        assertNotNull("no notification for " + type, posted);
        return posted;
    }

    /** What tapping the notification starts. */
    private static Intent tap(Notification notification, Class<? extends Activity> expected) {
        // getSavedIntent returns the intent the PendingIntent wraps, without sending it.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void assertShows(Activity screen, int id, String expected) {
        // The screen loads its item asynchronously, so the text is waited for rather than read
        // once.
        waitFor(() -> expected.equals(text(screen, id)));
    }
}
