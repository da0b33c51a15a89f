/*
 * A single shared instance whose print calls all do nothing. Callers can therefore call them in
 * any order without first checking for a printer; every argument is ignored, nothing is returned
 * and nothing is thrown.
 */
package com.galrinix.milgrasp.utils;

import android.graphics.Bitmap;

/**
 * The built-in receipt printer of the school's counter devices, reached through the device's own
 * print service. The screens print only when the application says the device has one
 * (RealmApplicationClass.isAidl()); on any other device there is no print service and these calls
 * print nothing.
 */
public class AidlUtil {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no lock.
     */
    private static final AidlUtil INSTANCE = new AidlUtil();

    public static AidlUtil getInstance() {
        return INSTANCE;
    }

    public void initPrinter() {
        // no print service on this device
    }

    public void printText(String content, float size, boolean isBold, boolean isUnderLine, String typeface) {
        // no print service on this device
    }

    public void printBitmap(Bitmap bitmap, int orientation, String caption) {
        // no print service on this device
    }

    public void printBarCode(String data, int symbology, int height, int width, int textPosition) {
        // no print service on this device
    }
}
