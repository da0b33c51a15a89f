/*
 * Holds one shift's counts as strings, shown exactly as received, with Gson annotations that map
 * each field to its JSON key. The dashboard activity builds instances by hand through the
 * constructor from parsed JSON rather than through Gson.
 */
package com.galrinix.milgrasp.Admin.AdminStudent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdminStudentShiftData {
    @SerializedName("shiftname")
    @Expose
    private String shiftname;

    /**
     * The constructor does not set this field, so getCount returns null until setCount is called.
     */
    @SerializedName("count")
    @Expose
    private String count;

    @SerializedName("male_count")
    @Expose
    private String maleCount;

    @SerializedName("female_count")
    @Expose
    private String femaleCount;

    @SerializedName("boarder_count")
    @Expose
    private String boarder_count;

    @SerializedName("day_boarder_count")
    @Expose
    private String day_boarder_count;

    /**
     * All five parameters are Strings, so passing them in the wrong order still compiles. Callers
     * must keep the order: name, male, female, boarder, day boarder.
     */
    public AdminStudentShiftData(String shiftname, String maleCount, String femaleCount, String boarder_count, String day_boarder_count) {
        this.shiftname = shiftname;
        this.maleCount = maleCount;
        this.femaleCount = femaleCount;
        this.boarder_count = boarder_count;
        this.day_boarder_count = day_boarder_count;
    }

    public String getBoarder_count() {
        return boarder_count;
    }

    public void setBoarder_count(String boarder_count) {
        this.boarder_count = boarder_count;
    }

    public String getDay_boarder_count() {
        return day_boarder_count;
    }

    public void setDay_boarder_count(String day_boarder_count) {
        this.day_boarder_count = day_boarder_count;
    }

    public String getShiftname() {
        return shiftname;
    }

    public void setShiftname(String shiftname) {
        this.shiftname = shiftname;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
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
}
