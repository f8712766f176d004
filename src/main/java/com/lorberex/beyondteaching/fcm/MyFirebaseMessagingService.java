/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived downloads the
 * picture named by the payload's "image" URL on the calling thread, keeps it in the bitmap field
 * and passes it to sendNotification. sendNotification builds the notification from the "title",
 * "message", "type" and "message_id" keys. The "type" value picks which screen a tap opens and
 * whether the picture is shown large or as the icon. Any failure while downloading or posting is
 * caught, so a bad payload shows nothing rather than throwing.
 */
package com.lorberex.beyondteaching.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.util.Log;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.jobdetail.DetailJobActivity;
import com.lorberex.beyondteaching.activity.newsdetails.NewsDetailsActivity;
import com.lorberex.beyondteaching.activity.user_profile.UserProfileActivity;
import com.lorberex.beyondteaching.utility.AppConstants;
import com.lorberex.beyondteaching.utils.NotificationUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    private NotificationUtils notificationUtils;
    private NotificationManager notifManager;
    private Bitmap bitmap;
    private Intent mIntentBroadcast;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null)
            return;
        Log.d(TAG, "onMessageReceived: " + remoteMessage.getData());
        remoteMessage.getNotification();

        // Only messages with a data payload are handled, so a notification-only message posts
        // nothing here; exceptions from the download or the posting are swallowed.
        if (remoteMessage.getData().size() > 0) {
            try {
                // getBitmapfromUrl returns null for a missing, invalid or unreachable image URL,
                // and that null is passed on as the picture.
                bitmap = getBitmapfromUrl(remoteMessage.getData().get("image"));
                sendNotification(remoteMessage, bitmap);
            } catch (Exception e) {

            }

        }
    }

    private void sendNotification(RemoteMessage messageBody, Bitmap bitmap) {
        Intent intent;
        PendingIntent pendingIntent = null;
        // Empty until read from the resource; the same id names both the builder's channel and the
        // channel created on Android O and later.
        String channelId = "";

        try {
            channelId = getString(R.string.default_notification_channel_id);
            // message_id must parse as an int or nothing is posted. It is the notification's id
            // and its tap's request code, so a repeated id replaces the earlier notification.
            int notificationId = Integer.parseInt(messageBody.getData().get("message_id"));
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId);

            notificationBuilder.setContentTitle(messageBody.getData().get("title"));
            notificationBuilder.setContentText(Html.fromHtml(messageBody.getData().get("message")));
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
            notificationBuilder.setSound(defaultSoundUri);

            // Type is matched ignoring case. A missing "type" key throws and is caught below, so
            // nothing is posted, while an unmatched type leaves pendingIntent null and the
            // notification has no tap action.
            if (messageBody.getData().get("type").equalsIgnoreCase("news")) {

                intent = new Intent(this, NewsDetailsActivity.class);
                // The detail screens read the message_id string as "id"; the follow branch passes
                // it as "user_id" instead.
                intent.putExtra("id", messageBody.getData().get("message_id"));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // FLAG_ONE_SHOT lets the tap intent fire once; with notificationId as request
                // code, messages with different ids do not share one PendingIntent.
                pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                        PendingIntent.FLAG_ONE_SHOT);

                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));

            } else if (messageBody.getData().get("type").equalsIgnoreCase("jobs")) {
                intent = new Intent(this, DetailJobActivity.class);
                intent.putExtra("id", messageBody.getData().get("message_id"));
                intent.putExtra("type", "job");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                        PendingIntent.FLAG_ONE_SHOT);

                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));

            } else if (messageBody.getData().get("type").equalsIgnoreCase("follow")) {
                intent = new Intent(this, UserProfileActivity.class);
                intent.putExtra("user_id", messageBody.getData().get("message_id"));
                intent.putExtra(AppConstants.TYPE, "follow");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pendingIntent = PendingIntent.getActivity(this, notificationId, intent,
                        PendingIntent.FLAG_ONE_SHOT);

                // Follow notifications show the picture as the large icon rather than the
                // big-picture style used for news and jobs.
                notificationBuilder.setLargeIcon(bitmap);
            }

            notificationBuilder.setContentIntent(pendingIntent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setSmallIcon(R.drawable.ic_notification_status);
                notificationBuilder.setColor(getResources().getColor(R.color.colorBlack));
            } else {
                notificationBuilder.setSmallIcon(R.drawable.ic_notification_status);
                notificationBuilder.setColor(getResources().getColor(R.color.colorBlack));
            }
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists keeps its importance and only updates
                // its name, so repeating this for each message leaves the channel's settings in
                // place.
                NotificationChannel channel = new NotificationChannel(channelId,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
            notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build());

        } catch (Exception e) {
            Log.d(TAG, "sendNotification: " + e);
        }
    }

    /**
     * Fetches and decodes an image over HTTP, blocking the calling thread. Returns null when the
     * URL is null or malformed, the connection fails, or BitmapFactory cannot decode the stream.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }
}
