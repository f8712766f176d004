/*
 * Adapts Glide to the image picker's ImageLoader contract by loading local file paths into an
 * ImageView.
 */
package com.lorberex.beyondteaching.rich_text_editor;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Using Glide
 */

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, final ImageView imageView, int width, int height) {
        // The path is treated as a local file and wrapped as a file Uri. Width and height are
        // ignored, so Glide sizes the image from the target view.
        Glide.with(activity)                             //配置上下文
                .load(Uri.fromFile(new File(path)))      //设置图片路径
                .into(imageView);
    }

    /**
     * The empty body leaves Glide's caches untouched when this is called.
     */
    @Override
    public void clearMemoryCache() {
        //这里是清除缓存的方法,根据需要自己实现
    }
}
