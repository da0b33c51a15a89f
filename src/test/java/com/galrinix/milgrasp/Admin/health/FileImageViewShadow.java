/*
 * Replaces ImageView.setImageURI, in tests that register this shadow, with a decode of the URI's
 * file path through BitmapFactory.
 */
package com.galrinix.milgrasp.Admin.health;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

/**
 * Robolectric's legacy graphics cannot open an image file through ImageDecoder (ImageView.setImageURI
 * of a file throws there); this reads a file URI with BitmapFactory, which it can, and shows it.
 */
@Implements(ImageView.class)
public class FileImageViewShadow extends ShadowView {

    /**
     * Robolectric injects the ImageView this shadow stands for.
     */
    @RealObject
    private ImageView view;

    @Implementation
    protected void setImageURI(Uri uri) {
        // A null URI clears the image. Only the path is used, and BitmapFactory.decodeFile returns
        // null for a file it cannot decode, which also clears the image.
        view.setImageBitmap(uri == null ? null : BitmapFactory.decodeFile(uri.getPath()));
    }
}
