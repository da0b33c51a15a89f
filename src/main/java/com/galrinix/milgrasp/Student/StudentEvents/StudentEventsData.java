/*
 * Holds one event record as it comes from the server's JSON and as Realm stores it locally. Gson
 * fills the annotated fields by their JSON keys, and Realm persists the same fields because the
 * class extends RealmObject. The adapter reads it through the getters to fill rows, build share
 * text and pass extras to the detail screen.
 */
package com.galrinix.milgrasp.Student.StudentEvents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Common.CommonValidation;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StudentEventsData extends RealmObject {

    /**
     * Shown in each row as the post timestamp.
     */
    @SerializedName("datetime")
    @Expose
    private String datetime;
    /**
     * Avatar URL of the person who posted the event.
     */
    @SerializedName("pic")
    @Expose
    private String pic;
    @SerializedName("approval")
    @Expose
    private String approval;
    @SerializedName("ip")
    @Expose
    private String ip;
    @SerializedName("user")
    @Expose
    private String user;

    @SerializedName("usertype")
    @Expose
    private String usertype;

    /**
     * Realm's key for this object. It has no JSON annotation, so it is filled only when the JSON
     * carries a matching field name or the caller sets it, and objects saved with the same rid are
     * treated as one record.
     */
    @PrimaryKey
    private String rid;

    //For Interested Not Interested
    @SerializedName("intrested")
    @Expose
    private String intrested;
    @SerializedName("notintrested")
    @Expose
    private String notintrested;

    private String name;


    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("forclass")
    @Expose
    private String forclass;

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("fromdate")
    @Expose
    private String fromdate;
    @SerializedName("todate")
    @Expose
    private String todate;
    /**
     * One string holding several image URLs separated by "|-|" or commas, which the adapter splits
     * into its image strip.
     */
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("pdeadline")
    @Expose
    private String pdeadline;
    @SerializedName("prequired")
    @Expose
    private String prequired;

    /**
     * Realm and Gson both need a public no-argument constructor to create instances.
     */
    public StudentEventsData() {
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getForclass() {
        return forclass;
    }

    public void setForclass(String forclass) {
        this.forclass = forclass;
    }

    public String getFromdate() {
        return fromdate;
    }

    public void setFromdate(String fromdate) {
        this.fromdate = fromdate;
    }

    public String getTodate() {
        return todate;
    }

    public void setTodate(String todate) {
        this.todate = todate;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrequired() {
        return prequired;
    }

    public void setPrequired(String prequired) {
        this.prequired = prequired;
    }

    public String getPdeadline() {
        return pdeadline;
    }

    public void setPdeadline(String pdeadline) {
        this.pdeadline = pdeadline;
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

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getApproval() {
        return approval;
    }

    public void setApproval(String approval) {
        this.approval = approval;
    }

    public String getIntrested() {
        // Returns the value through getNonNullStringCustom with an empty fallback, unlike the
        // plain getters above.
        return CommonValidation.getNonNullStringCustom(intrested, "");
    }

    public void setIntrested(String intrested) {
        this.intrested = intrested;
    }

    public String getNotintrested() {
        return CommonValidation.getNonNullStringCustom(notintrested, "");
    }

    public void setNotintrested(String notintrested) {
        this.notintrested = notintrested;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
