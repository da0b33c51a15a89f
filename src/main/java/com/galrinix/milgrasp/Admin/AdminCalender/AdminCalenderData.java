/*
 * Represents one calendar remark record that Gson fills from a JSON reply and that Realm can store
 * as a row. Each JSON key maps to a String field through @SerializedName, so numeric and flag
 * values also arrive as text. The rid key carries neither Gson annotation and has no JSON key of
 * its own. If Gson is built to read only @Expose fields, rid stays null until setRid is called.
 */
package com.galrinix.milgrasp.Admin.AdminCalender;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AdminCalenderData extends RealmObject {

    /**
     * Realm's primary key for this type, so two objects with the same rid refer to one stored row.
     */
    @PrimaryKey
    private String rid;

    @SerializedName("featureid")
    @Expose
    private String featureid;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("s_pic")
    @Expose
    private String sPic;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    /**
     * The JSON key "class" is a Java keyword, so the field takes a leading underscore.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("student")
    @Expose
    private String student;
    @SerializedName("note")
    @Expose
    private String note;
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("ip")
    @Expose
    private String ip;

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("usertype")
    @Expose
    private String usertype;
    /**
     * Holds text, not a boolean; the search adapter shows its parent icon only when this equals
     * "1".
     */
    @SerializedName("isparant")
    @Expose
    private String isparant;
    /**
     * Holds text; the search adapter treats "1" as a positive remark and any other value,
     * including a missing one, as negative.
     */
    @SerializedName("remarktype")
    @Expose
    private String remarktype;

    /**
     * The field and its accessors use the spelling positve while the JSON key is "positive", so
     * callers must use getPositve and setPositve.
     */
    @SerializedName("positive")
    @Expose
    private String positve;


    @SerializedName("negative")
    @Expose
    private String negative;

    /**
     * Counts such as negative and total arrive as strings and must be parsed before any
     * arithmetic.
     */
    @SerializedName("total")
    @Expose
    private String total;

    /**
     * The JSON key "private" is a Java keyword, so the field is named isprivate.
     */
    @SerializedName("private")
    @Expose
    private String isprivate;

    public String getFeatureid() {
        return featureid;
    }

    public void setFeatureid(String featureid) {
        this.featureid = featureid;
    }


    public String getIsprivate() {
        return isprivate;
    }

    public void setIsprivate(String isprivate) {
        this.isprivate = isprivate;
    }


    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getSPic() {
        return sPic;
    }

    public void setSPic(String sPic) {
        this.sPic = sPic;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    /**
     * Named with a trailing underscore so it does not clash with Object.getClass(), which is final
     * and returns the runtime type.
     */
    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public String getStudent() {
        return student;
    }

    public void setStudent(String student) {
        this.student = student;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }


    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }


    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    /**
     * Declared below its accessors, but Gson and Realm go by the annotations, not by where the
     * field sits.
     */
    @SerializedName("user")
    @Expose
    private String user;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getIsparant() {
        return isparant;
    }

    public void setIsparant(String isparant) {
        this.isparant = isparant;
    }


    public String getRemarktype() {
        return remarktype;
    }

    public void setRemarktype(String remarktype) {
        this.remarktype = remarktype;
    }


    public String getPositve() {
        return positve;
    }

    public void setPositve(String positve) {
        this.positve = positve;
    }


    public String getNegative() {
        return negative;
    }

    public void setNegative(String negative) {
        this.negative = negative;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
