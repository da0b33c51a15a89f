/*
 * Holds the four text fields of one what's-new entry, set through the constructor and read or
 * replaced through the getters and setters. WhatsNewAdapter reads them to fill one row.
 */
package com.galrinix.milgrasp;

public class WhatsNewModel {

    private String feature, update_details, version, update_date;

    /**
     * Arguments are stored in the order feature, details, version, date. Callers passing them in
     * another order put text in the wrong row fields.
     */
    public WhatsNewModel(String feature, String update_details, String version, String update_date) {
        this.feature = feature;
        this.update_details = update_details;
        this.version = version;
        this.update_date = update_date;

    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getUpdate_details() {
        return update_details;
    }

    public void setUpdate_details(String update_details) {
        this.update_details = update_details;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }
}
