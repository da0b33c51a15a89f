/*
 * Holds one staff member on the attendance sheet. The identity fields and the "present" mark come
 * from the JSON, and two client-side flags record what the sheet will submit. The class is
 * Serializable so that lists of these objects can travel in intent extras.
 */
package com.galrinix.milgrasp.Admin.AdminStaffAttendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One staff member of the attendance sheet: who they are and whether they are present ("1"),
 * absent ("0") or on leave ("L"); selected is what the sheet submits.
 */
public class AdminStaffAttendanceEditData implements Serializable {

    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("employeecode")
    @Expose
    private String employeecode;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("pic")
    @Expose
    private String pic;
    /**
     * The value stays as the server's string; readers treat "1" as present and "L" as on leave.
     */
    @SerializedName("present")
    @Expose
    private String present;
    /**
     * These flags carry no JSON annotations and start as false. The app sets them through the
     * setters as the user marks the sheet.
     */
    private boolean selected;
    private boolean onLeave;

    public String getBarcode() {
        return barcode;
    }

    public String getEmployeecode() {
        return employeecode;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getPic() {
        return pic;
    }

    public String getPresent() {
        return present;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isOnLeave() {
        return onLeave;
    }

    public void setOnLeave(boolean onLeave) {
        this.onLeave = onLeave;
    }
}
