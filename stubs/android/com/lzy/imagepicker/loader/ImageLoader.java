/*
 * Stand-in for the image picker's com.lzy.imagepicker.loader.ImageLoader (ImagePicker), which
 * can't be had here: the interface that rich_text_editor.GlideImageLoader implements.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
