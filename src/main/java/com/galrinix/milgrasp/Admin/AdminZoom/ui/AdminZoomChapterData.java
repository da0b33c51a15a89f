/*
 * Holds one chapter as Gson reads it from a JSON response; id and chapter_name stay null when the
 * response leaves out those keys.
 */
package com.galrinix.milgrasp.Admin.AdminZoom.ui;

import com.google.gson.annotations.SerializedName;

/**
 * One chapter of the chosen classes and subjects (getChapterByClass "chapter_data").
 */
public class AdminZoomChapterData {

    @SerializedName("id")
    private String id;

    @SerializedName("chapter_name")
    private String chapter_name;

    public String getId() {
        return id;
    }

    public String getChapterName() {
        return chapter_name;
    }
}
