/*
 * Picks display colours. getTextColor reads a colour resource, while three instance methods and
 * one static method each draw a uniform random entry from their own hex-string palette and parse
 * it into an ARGB int. A private helper picks from a resource array found by name.
 */
package com.galrinix.milgrasp.Common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import com.galrinix.milgrasp.R;

import java.util.Random;

public class RandomColors {

    /**
     * Static so that the static getRandomFlatColorDark can read it without an instance.
     */
    static String[] flatColorsDark = {"#10ac84", "#ee5253", "#ff9f43", "#2e86de", "#d35400", "#0abde3", "#341f97", "#8395a7", "#222f3e", "#f368e0"};

    public static int getTextColor(Context context) {
        return context.getResources().getColor(R.color.colorText);
    }

    String[] colors = {"#F44336", "#E91E63", "#9C27B0",
            "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A",
            "#FFC107", "#FF9800", "#FF5722", "#795548", "#9E9E9E", "#607D8B"};

    /**
     * nextInt(length) yields 0 to length-1, so for this 15-entry palette the index never goes out
     * of bounds.
     */
    public int getRandomColor() {
        Random rnd = new Random();
        int color = rnd.nextInt(colors.length);
        return Color.parseColor(colors[color]);
    }

    String[] flatColors = {"#1dd1a1", "#10ac84", "#ff6b6b", "#ee5253", "#feca57", "#ff9f43", "#54a0ff", "#2e86de", "#e67e22", "#d35400", "#48dbfb", "#0abde3", "#5f27cd", "#341f97", "#c8d6e5", "#8395a7", "#576574", "#222f3e", "#ff9ff3", "#f368e0"};

    public int getRandomFlatColor() {
        Random rnd = new Random();
        int color = rnd.nextInt(flatColors.length);
        return Color.parseColor(flatColors[color]);
    }

    String[] flatColorsLight = {"#1dd1a1", "#ff6b6b", "#feca57", "#54a0ff", "#e67e22", "#48dbfb", "#5f27cd", "#c8d6e5", "#576574", "#ff9ff3"};

    public int getRandomFlatColorLight() {
        Random rnd = new Random();
        int color = rnd.nextInt(flatColorsLight.length);
        return Color.parseColor(flatColorsLight[color]);
    }

    public static int getRandomFlatColorDark() {
        Random rnd = new Random();
        int color = rnd.nextInt(flatColorsDark.length);
        return Color.parseColor(flatColorsDark[color]);
    }

    @SuppressLint("ResourceType")
    private int getRandomMaterialColor(Context context, String typeColor) {
        int returnColor = Color.GRAY;
        // The array is found by building its name, so typeColor "500" searches for an array named
        // mdcolor_500 in this app's package.
        int arrayId = context.getResources().getIdentifier("mdcolor_" + typeColor, "array", context.getPackageName());

        // getIdentifier returns 0 when no such array exists, which leaves the gray default.
        if (arrayId != 0) {
            TypedArray colors = context.getResources().obtainTypedArray(arrayId);
            // Math.random is below 1, so with 10 entries a draw of 0.73 gives index 7, and the
            // index never reaches length.
            int index = (int) (Math.random() * colors.length());
            returnColor = colors.getColor(index, Color.GRAY);
            // recycle releases the TypedArray once the colour has been read; the array must not be
            // used after this.
            colors.recycle();
        }
        return returnColor;
    }
}
