/*
 * Stand-in for the image cropper com.theartofdev.edmodo.cropper.CropImage (Android Image Cropper),
 * which can't be had here. There is no crop screen: start() opens an image picker
 * (ACTION_GET_CONTENT, image/*) for result under CROP_IMAGE_ACTIVITY_REQUEST_CODE, and the Uri
 * of the picked image, the result Intent's data, is the result.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    private CropImage() {
    }

    /**
     * The app passes null: the image is picked first.
     */
    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder();
    }

    /**
     * Null when data is null or names no image (a cancelled pick).
     */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        return new ActivityResult(data.getData());
    }

    public static final class ActivityBuilder {

        private ActivityBuilder() {
        }

        /**
         * No crop window here, so there are no guidelines to draw.
         */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {

        private final Uri uri;

        private ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
