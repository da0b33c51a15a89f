/*
 * Holds one class's summary row as mapped by Gson, with every value, counts included, kept as a
 * String as it appears in the JSON. ClassWiseAdapter reads these getters and supplies "NA" or "0"
 * where a value is null.
 */
package com.galrinix.milgrasp.Admin.AdminQuickStudent.ClassWiseTab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassWiseData {
    /**
     * The JSON key "class" cannot be a Java field name because class is a reserved word, so the
     * field is _class and SerializedName maps the key onto it.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("house")
    @Expose
    private String house;
    /**
     * Counts are stored as strings, so they are shown as sent, and any arithmetic on them needs
     * parsing first.
     */
    @SerializedName("s_count")
    @Expose
    private String s_count;

    @SerializedName("shiftname")
    @Expose
    private String shiftname;

    @SerializedName("male_count")
    @Expose
    private String maleCount;

    @SerializedName("female_count")
    @Expose
    private String femaleCount;

    @SerializedName("boarder_count")
    @Expose
    private String boarderCount;

    @SerializedName("day_boarder_count")
    @Expose
    private String dayBoarderCount;

    public String getShiftname() {
        return shiftname;
    }

    public void setShiftname(String shiftname) {
        this.shiftname = shiftname;
    }

    public String getS_count() {
        return s_count;
    }

    public void setS_count(String s_count) {
        this.s_count = s_count;
    }

    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getMaleCount() {
        return maleCount;
    }

    public void setMaleCount(String maleCount) {
        this.maleCount = maleCount;
    }

    public String getFemaleCount() {
        return femaleCount;
    }

    public void setFemaleCount(String femaleCount) {
        this.femaleCount = femaleCount;
    }

    public String getBoarderCount() {
        return boarderCount;
    }

    public void setBoarderCount(String boarderCount) {
        this.boarderCount = boarderCount;
    }

    public String getDayBoarderCount() {
        return dayBoarderCount;
    }

    public void setDayBoarderCount(String dayBoarderCount) {
        this.dayBoarderCount = dayBoarderCount;
    }
}
