/*
 * Shows one news image full screen and lets the user save it. The image URL arrives as the "image"
 * intent extra, and Glide displays it. The download button hands the same URL to
 * BackgroundNotificationService once WRITE_EXTERNAL_STORAGE is granted, either at once or after
 * the permission dialog. A local broadcast receiver, registered in onCreate and unregistered in
 * onDestroy, listens for PROGRESS_UPDATE and hides the button when a download reports completion.
 * The button is also hidden up front when a file with the image's name already sits in the public
 * Downloads folder.
 */
package com.lorberex.beyondteaching.activity.newsdetails;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.BaseActivity;
import com.lorberex.beyondteaching.customview.CustomImageView;
import com.lorberex.beyondteaching.service.BackgroundNotificationService;
import com.bumptech.glide.Glide;

import java.io.File;

public class DownloadImageActivity extends BaseActivity {

    /**
     * Request code matched in onRequestPermissionsResult to tell this storage request apart from
     * any other request.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    @BindView(R.id.img_save)
    CustomImageView img_save;

    @BindView(R.id.btn_backpress)
    ImageButton btn_backpress;

    @BindView(R.id.btn_download)
    ImageButton btn_download;

    /**
     * Base path used to cut the file name out of the image URL; a JVM system property can override
     * it, and otherwise the given default applies.
     */
    String base_url = System.getProperty("beyondteaching.image_base_url", "http://www.news-host.example/adminpanel/images/news/");
    /**
     * Action name shared by the local broadcasts this screen listens for.
     */
    public static final String PROGRESS_UPDATE = "progress_update";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_download_image);
        ButterKnife.bind(this);

        btn_backpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Glide.with(this)
                .load(getIntent().getStringExtra("image"))
                .into(img_save);

        // If the "image" extra is missing or lacks base_url, split returns one element and [1]
        // throws. The empty catch then skips both the click listener and the receiver
        // registration, so the button does nothing. split treats base_url as a regex, so its dots
        // match any character.
        try {

            // the saved file is named after the part of the image URL that follows the base path
            checkDownloadImage(getIntent().getStringExtra("image").split(base_url)[1]);

            btn_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkPermission()){
                        startImageDownload();
                    } else {
                        requestPermission();
                    }
                }
            });
            registerReceiver();

        } catch (Exception e){

        }
    }

    private boolean checkPermission(){
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    private void registerReceiver() {
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(PROGRESS_UPDATE);
        bManager.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a broadcast whose downloadComplete extra is true has any effect; any other
            // broadcast on this action reads the default false and is ignored.
            if (intent.getAction().equals(PROGRESS_UPDATE)) {
                boolean downloadComplete = intent.getBooleanExtra("downloadComplete", false);
                if (downloadComplete) {
                    Toast.makeText(DownloadImageActivity.this, "Image has been saved to gallery", Toast.LENGTH_SHORT).show();
                    btn_download.setVisibility(View.GONE);
                }
            }
        }
    };


    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty grantResults array is treated as a denial, the same as an explicit
                // refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startImageDownload();
                } else {
                    Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Passes the full original URL to the service, not the trimmed file name.
     */
    private void startImageDownload() {
        Intent intent = new Intent(this, BackgroundNotificationService.class);
        intent.putExtra("image", getIntent().getStringExtra("image"));
        startService(intent);
    }

    /**
     * For an image URL of base_url + "a1.jpg", fileName is "a1.jpg" and the check is for
     * Downloads/a1.jpg. Only existence is tested, not size or content.
     */
    public void checkDownloadImage(String fileName){
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getPath()+File.separator
                +fileName);

        if(file.exists()){
            btn_download.setVisibility(View.GONE);
        }
    }
}
