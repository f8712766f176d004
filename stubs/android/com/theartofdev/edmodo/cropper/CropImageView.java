/*
 * Stand-in for the image cropper's com.theartofdev.edmodo.cropper.CropImageView, which can't be
 * had here. Only its Guidelines setting, which CropImage's builder takes.
 */
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        ON
    }
}
