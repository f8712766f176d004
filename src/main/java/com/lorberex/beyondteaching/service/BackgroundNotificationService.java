/*
 * Builds a Retrofit client on base_url, fetches the image with a blocking call on the worker
 * thread, streams the body to a file, and drives one notification (NOTIFICATION_ID) through
 * started, percentage, then done or failed. onHandleIntent sets notificationManager and
 * notificationBuilder before downloadImage, and saveImage and onDownloadComplete reuse those
 * fields, so they only work after it. A non-success reply or any IOException while fetching or
 * writing ends in a "Download failed" notification and sends no broadcast.
 */
package com.lorberex.beyondteaching.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.newsdetails.DownloadImageActivity;
import com.lorberex.beyondteaching.api_helper.RetrofitInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Downloads the news image named by the "image" extra into the public Downloads directory, under
 * the name DownloadImageActivity checks (the part of the URL after base_url), showing the progress
 * as a notification. When the file is written it sends the local broadcast
 * DownloadImageActivity.PROGRESS_UPDATE with "downloadComplete" true. Intents are handled one at a
 * time on the IntentService's worker thread.
 */
public class BackgroundNotificationService extends IntentService {

    private static final String TAG = BackgroundNotificationService.class.getSimpleName();
    private static final int NOTIFICATION_ID = 0;

    /**
     * The same base as DownloadImageActivity's base_url.
     */
    private String base_url = System.getProperty("beyondteaching.image_base_url",
            "http://www.news-host.example/adminpanel/images/news/");

    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;

    public BackgroundNotificationService() {
        super("BackgroundNotificationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = getString(R.string.default_notification_channel_id);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Oreo a notification posted to a channel id that has no channel is not shown, so
            // the channel is created before the first notify.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // setOnlyAlertOnce keeps the many later notify calls on the same id from alerting again;
        // every later update edits and reposts this one builder.
        notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notification_status)
                .setContentTitle("Download")
                .setContentText("Downloading Image")
                .setOnlyAlertOnce(true)
                .setAutoCancel(true);
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

        downloadImage(intent.getStringExtra("image"));
    }

    private void downloadImage(String imageUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(base_url)
                .build();
        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);

        try {
            // execute() blocks until the reply, which the IntentService worker thread allows;
            // transport errors arrive as IOException and reach the catch below.
            Response<ResponseBody> response = retrofitInterface.downloadImage(imageUrl).execute();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // The file name is what follows base_url in imageUrl, so the extra is expected to
            // begin with base_url; for base_url + "a.jpg" the file is Downloads/a.jpg.
            saveImage(response.body(), imageUrl.split(base_url)[1]);
            onDownloadComplete();
        } catch (IOException e) {
            Log.d(TAG, "downloadImage: " + e);
            // setProgress(0, 0, false) removes the bar so only the failure text shows.
            notificationBuilder.setProgress(0, 0, false);
            notificationBuilder.setContentText("Download failed");
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        }
    }

    /**
     * Writes the body to <Downloads>/fileName, updating the notification as the percentage grows
     * (an indeterminate bar when the size is unknown).
     */
    private void saveImage(ResponseBody body, String fileName) throws IOException {
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        directory.mkdirs();
        File outputFile = new File(directory, fileName);

        // contentLength is -1 when the reply carries no length, which selects the indeterminate
        // bar below.
        long fileSize = body.contentLength();
        long total = 0;
        // -1 differs from every percent the loop can compute, so the first chunk always posts an
        // update.
        int lastProgress = -1;
        byte[] data = new byte[4096];
        int count;

        InputStream input = body.byteStream();
        OutputStream output = new FileOutputStream(outputFile);
        try {
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
                total += count;
                // Multiplying in long before dividing keeps large files from overflowing; with
                // fileSize 200000, total 4096 gives 409600 / 200000 = 2. With an unknown size
                // progress stays 0, so a single indeterminate update is posted.
                int progress = fileSize > 0 ? (int) (total * 100 / fileSize) : 0;
                // Posting only when the percent changes caps a download at 101 progress updates
                // however many 4096-byte chunks arrive.
                if (progress != lastProgress) {
                    lastProgress = progress;
                    notificationBuilder.setProgress(100, progress, fileSize <= 0);
                    notificationBuilder.setContentText("Downloading Image " + (fileSize > 0 ? progress + "%" : ""));
                    notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                }
            }
            output.flush();
        } finally {
            // The finally closes the file and the response stream on a read or write error too,
            // before the IOException reaches downloadImage.
            output.close();
            input.close();
        }
    }

    private void onDownloadComplete() {
        // Clears the bar so the finished notification shows text only.
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText("Image Downloaded");
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());

        // Local broadcasts reach only receivers registered with LocalBroadcastManager in this
        // process.
        Intent intent = new Intent(DownloadImageActivity.PROGRESS_UPDATE);
        intent.putExtra("downloadComplete", true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
