// Stand-in for Mobile Vision's frame (play-services-vision): holds the bitmap to scan.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public class Frame {
    final Bitmap bitmap;

    private Frame(Bitmap bitmap) { this.bitmap = bitmap; }

    public static class Builder {
        private Bitmap bitmap;

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        /**
         * With no bitmap set this still builds; Mobile Vision's builder throws.
         */
        public Frame build() { return new Frame(bitmap); }
    }
}
