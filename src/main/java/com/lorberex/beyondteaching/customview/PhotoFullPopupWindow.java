package com.lorberex.beyondteaching.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.lorberex.beyondteaching.R;

/**
 * Shows a photo full screen over parent as soon as it is made: the given Bitmap, or else the
 * image at imageUrl loaded with Glide. The close button dismisses it.
 */
public class PhotoFullPopupWindow extends PopupWindow {

    public PhotoFullPopupWindow(Context context, int layout, View parent, String imageUrl, Bitmap bitmap) {
        super(LayoutInflater.from(context).inflate(layout, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        View view = getContentView();
        ImageView image = view.findViewById(R.id.image);
        ImageButton ib_close = view.findViewById(R.id.ib_close);

        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        } else {
            Glide.with(context).load(imageUrl).into(image);
        }

        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
