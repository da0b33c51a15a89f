/*
 * Realm record for one cached channel name: rid is the primary key, which getMute fills with
 * distinct millisecond-based values, and on holds the channel string, which Gson also maps under
 * the key "on".
 */
package com.galrinix.milgrasp.Admin.AdminSetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AdminSettingMuteData extends RealmObject {
    @PrimaryKey
    private long rid;

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    @SerializedName("on")
    @Expose
    private String on;

    public String getOn() {
        return on;
    }

    public void setOn(String on) {
        this.on = on;
    }
}
