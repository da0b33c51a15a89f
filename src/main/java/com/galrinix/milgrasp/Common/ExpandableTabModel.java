/*
 * Holds one status entry: its label, its count as a string, and two colour values kept as hex-code
 * strings. The constructor sets all four, and each can be changed later through its setter.
 */
package com.galrinix.milgrasp.Common;

public class ExpandableTabModel {

    /**
     * The colour fields are plain strings and nothing here parses them. A caller that turns them
     * into colours, for example with Color.parseColor, must handle a malformed value itself.
     */
    private String status,staus_count,bg_color_hex_code,font_color_hex_code;

    public ExpandableTabModel(String status, String staus_count, String bg_color_hex_code, String font_color_hex_code) {
        this.status = status;
        this.staus_count = staus_count;
        this.bg_color_hex_code = bg_color_hex_code;
        this.font_color_hex_code = font_color_hex_code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStaus_count() {
        return staus_count;
    }

    public void setStaus_count(String staus_count) {
        this.staus_count = staus_count;
    }

    public String getBg_color_hex_code() {
        return bg_color_hex_code;
    }

    public void setBg_color_hex_code(String bg_color_hex_code) {
        this.bg_color_hex_code = bg_color_hex_code;
    }

    public String getFont_color_hex_code() {
        return font_color_hex_code;
    }

    public void setFont_color_hex_code(String font_color_hex_code) {
        this.font_color_hex_code = font_color_hex_code;
    }
}
