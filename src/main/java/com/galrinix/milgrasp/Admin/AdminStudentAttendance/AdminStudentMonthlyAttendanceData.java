/*
 * Represents one entry of a monthly attendance listing, read by Gson from the JSON keys date,
 * present, fromdate, dayname and id, and storable as a Realm row; every value stays a String, so
 * callers parse any date or flag themselves.
 */
package com.galrinix.milgrasp.Admin.AdminStudentAttendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AdminStudentMonthlyAttendanceData extends RealmObject {

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("present")
    @Expose
    private String present;

    @SerializedName("fromdate")
    @Expose
    private String fromdate;

    @SerializedName("dayname")
    @Expose
    private String dayname;

    @SerializedName("id")
    @Expose
    private String id;

    @PrimaryKey
    private String rid;

    /**
     * Realm needs this public no-argument constructor to build instances.
     */
    public AdminStudentMonthlyAttendanceData() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPresent() {
        return present;
    }

    public void setPresent(String present) {
        this.present = present;
    }

    public String getFromdate() {
        return fromdate;
    }

    public void setFromdate(String fromdate) {
        this.fromdate = fromdate;
    }

    public String getDayname() {
        return dayname;
    }

    public void setDayname(String dayname) {
        this.dayname = dayname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
