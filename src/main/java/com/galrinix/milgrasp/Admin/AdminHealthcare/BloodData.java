/*
 * Holds a blood group name and its count as strings, set in the constructor and changeable through
 * setters; the dashboard blood adapter reads both for each row.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare;

public class BloodData {

    private String bloodName;
    private String bloodCount;

    public BloodData(String bloodName, String bloodCount) {
        this.bloodName = bloodName;
        this.bloodCount = bloodCount;
    }

    public String getBloodname() {
        return bloodName;
    }

    public void setBloodname(String bloodname) {
        this.bloodName = bloodname;
    }

    public String getBloodCount() {
        return bloodCount;
    }

    public void setBloodCount(String bloodCount) {
        this.bloodCount = bloodCount;
    }

}
