/*
 * Holds one week entry, made of a week label, start and end strings and a month name, which Gson
 * reads from JSON through the serialized names below. Realm can store it through the rid primary
 * key. All values are kept as plain Strings, with no parsing or validation.
 */
package com.galrinix.milgrasp.Admin.AdminWallet.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class WeekOnlyModel  extends RealmObject implements Serializable {

    /**
     * rid has no Gson annotations, so JSON parsing does not fill it and neither constructor sets
     * it. The caller must assign it with setRid, and Realm keeps at most one row per rid value.
     */
    @PrimaryKey
    private String rid;

    @SerializedName("month_name")
    @Expose
    private String month_name;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getMonth_name() {
        return month_name;
    }

    public void setMonth_name(String month_name) {
        this.month_name = month_name;
    }

    @SerializedName("week_names")
    @Expose
    private String weekNames;
    /**
     * The JSON keys are spelled "weakstart" and "weakend", and the fields and accessors copy that
     * spelling. Renaming the annotation value would stop these fields from being filled.
     */
    @SerializedName("weakstart")
    @Expose
    private String weakstart;
    @SerializedName("weakend")
    @Expose
    private String weakend;

    public String getWeekNames() {
        return weekNames;
    }

    public void setWeekNames(String weekNames) {
        this.weekNames = weekNames;
    }

    public String getWeakstart() {
        return weakstart;
    }

    public void setWeakstart(String weakstart) {
        this.weakstart = weakstart;
    }

    public String getWeakend() {
        return weakend;
    }

    public void setWeakend(String weakend) {
        this.weakend = weakend;
    }
    public WeekOnlyModel() {
    }

    /**
     * The parameter order (week names, start, end, month) differs from the field declaration
     * order. Callers must pass the month name last.
     */
    public WeekOnlyModel(String weekNames, String weakstart, String weakend, String month_name) {
        this.weekNames = weekNames;
        this.weakstart = weakstart;
        this.weakend = weakend;
        this.month_name = month_name;
    }



}
