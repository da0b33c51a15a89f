/*
 * Holds one work-calendar entry as Gson reads it from JSON and as Realm stores it locally, keyed
 * by rid, which has no SerializedName or Expose. Each other field carries a SerializedName giving
 * its JSON key, which is how start_date reaches startDate, and Expose, which lets a Gson instance
 * set to honour only exposed fields read and write it. Every public getter and setter goes through
 * a matching realmGet$ or realmSet$ method instead of touching the field. A Realm-managed subclass
 * that overrides that pair can send reads and writes to the database, while an unmanaged object
 * just uses its own fields. Most values, dates and flags included, are kept as raw strings with no
 * parsing; only three totals are Integer.
 */
package com.galrinix.milgrasp.Admin.AdminWorkCalendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galrinix_milgrasp_Admin_AdminWorkCalendar_AdminWorkCalendarDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class AdminWorkCalendarData extends RealmObject
        implements com_galrinix_milgrasp_Admin_AdminWorkCalendar_AdminWorkCalendarDataRealmProxyInterface {
    /**
     * Realm's primary key: no two stored objects may share a rid, and copying a second object with
     * the same value into Realm fails unless an update-style copy is used, which overwrites the
     * stored row instead. A Gson instance that only handles exposed fields leaves it null after
     * parsing, so rid has to be assigned before more than one parsed record is stored.
     */
    @PrimaryKey
    private String rid;
    /**
     * The field name and JSON key match here, but Gson goes by the SerializedName value, so a
     * field can be renamed without breaking parsing as long as the annotation is left alone; the
     * same holds for every field below.
     */
    @Expose
    @SerializedName("assign_id")
    private String assign_id;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("featureid")
    private String featureid;
    @Expose
    @SerializedName("branch")
    private String branch;
    @Expose
    @SerializedName("academicyear")
    private String academicyear;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Dates stay as the text the server sent, so nothing here checks their format or that the due
     * date follows the start date. A Realm sort or comparison on these fields works character by
     * character, which matches time order only when every value uses one zero-padded layout with
     * the year first.
     */
    @Expose
    @SerializedName("start_date")
    private String startDate;
    @Expose
    @SerializedName("due_date")
    private String dueDate;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("priority")
    private String priority;
    @Expose
    @SerializedName("dateadded")
    private String dateadded;
    @Expose
    @SerializedName("datefinished")
    private String datefinished;
    /**
     * Kept as opaque text; any meaning of the repeat interval is left to the code that reads it.
     */
    @Expose
    @SerializedName("repeat_every")
    private String repeatEvery;
    /**
     * isPublic and isPrivate are separate strings, and this class sets no relation between them,
     * so each has to be read on its own.
     */
    @Expose
    @SerializedName("is_public")
    private String isPublic;
    @Expose
    @SerializedName("is_private")
    private String isPrivate;
    @Expose
    @SerializedName("added_from")
    private String addedFrom;
    @Expose
    @SerializedName("assigned_to")
    private String assignedTo;
    @Expose
    @SerializedName("user")
    private String user;
    @Expose
    @SerializedName("ip")
    private String ip;
    @Expose
    @SerializedName("datetime")
    private String datetime;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("pic")
    private String pic;
    @Expose
    @SerializedName("tags")
    private String tags;

    /**
     * The follower fields each hold a single string; if several followers are packed into one
     * value, splitting it and pairing names with pictures is up to the reader, since nothing here
     * keeps the three in step.
     */
    @Expose
    @SerializedName("followers")
    private String followers;
    @Expose
    @SerializedName("reporting_head")
    private String reportingHead;
    @Expose
    @SerializedName("followersnames")
    private String followersnames;
    @Expose
    @SerializedName("followerspics")
    private String followerspics;


    /**
     * Unlike the other fields these are boxed Integers: a key missing from the JSON leaves null
     * rather than 0, so code that unboxes them into int must check for null first. A JSON value
     * that is not a whole number makes Gson's parse fail instead of storing it.
     */
    @Expose
    @SerializedName("totalInProcess")
    private Integer totalInProcess;
    @Expose
    @SerializedName("totalCompleted")
    private Integer totalCompleted;
    @Expose
    @SerializedName("totalOpen")
    private Integer totalOpen;
    /**
     * These counts are strings, so Gson takes a JSON number here as its text, for example 7
     * becomes "7", and any arithmetic needs an explicit parse, which fails on empty or non-numeric
     * text.
     */
    @Expose
    @SerializedName("open")
    private String open;
    @Expose
    @SerializedName("completed")
    private String completed;
    @Expose
    @SerializedName("inprocess")
    private String inprocess;
    @Expose
    @SerializedName("total")
    private String total;

    /**
     * When Realm builds a managed subclass instance, this attaches its object context during
     * construction; an object made with plain new is not a RealmObjectProxy, so nothing happens.
     */
    public AdminWorkCalendarData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reading through realmGet$rid instead of the field lets a managed subclass override the
     * lookup; on an unmanaged object the result is just the field value, which may be null.
     */
    public String getRid() {
        return realmGet$rid();
    }

    /**
     * Realm does not allow changing the primary key of an object it already manages, so call this
     * only before the object is stored.
     */
    public void setRid(String rid) {
        realmSet$rid(rid);
    }

    public String getAssign_id() {
        return realmGet$assign_id();
    }

    public void setAssign_id(String assign_id) {
        realmSet$assign_id(assign_id);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getFeatureid() {
        return realmGet$featureid();
    }

    public void setFeatureid(String featureid) {
        realmSet$featureid(featureid);
    }

    public String getBranch() {
        return realmGet$branch();
    }

    public void setBranch(String branch) {
        realmSet$branch(branch);
    }

    public String getAcademicyear() {
        return realmGet$academicyear();
    }

    public void setAcademicyear(String academicyear) {
        realmSet$academicyear(academicyear);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    /**
     * Returns the start date exactly as received, with no parsing, so it can be null or in
     * whatever layout the server sent.
     */
    public String getStartDate() {
        return realmGet$startDate();
    }

    public void setStartDate(String startDate) {
        realmSet$startDate(startDate);
    }

    public String getDueDate() {
        return realmGet$dueDate();
    }

    public void setDueDate(String dueDate) {
        realmSet$dueDate(dueDate);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public String getPriority() {
        return realmGet$priority();
    }

    public void setPriority(String priority) {
        realmSet$priority(priority);
    }

    public String getDateadded() {
        return realmGet$dateadded();
    }

    public void setDateadded(String dateadded) {
        realmSet$dateadded(dateadded);
    }

    public String getDatefinished() {
        return realmGet$datefinished();
    }

    public void setDatefinished(String datefinished) {
        realmSet$datefinished(datefinished);
    }

    public String getRepeatEvery() {
        return realmGet$repeatEvery();
    }

    public void setRepeatEvery(String repeatEvery) {
        realmSet$repeatEvery(repeatEvery);
    }

    public String getIsPublic() {
        return realmGet$isPublic();
    }

    public void setIsPublic(String isPublic) {
        realmSet$isPublic(isPublic);
    }

    public String getIsPrivate() {
        return realmGet$isPrivate();
    }

    public void setIsPrivate(String isPrivate) {
        realmSet$isPrivate(isPrivate);
    }

    public String getAddedFrom() {
        return realmGet$addedFrom();
    }

    public void setAddedFrom(String addedFrom) {
        realmSet$addedFrom(addedFrom);
    }

    public String getAssignedTo() {
        return realmGet$assignedTo();
    }

    public void setAssignedTo(String assignedTo) {
        realmSet$assignedTo(assignedTo);
    }

    public String getUser() {
        return realmGet$user();
    }

    public void setUser(String user) {
        realmSet$user(user);
    }

    public String getIp() {
        return realmGet$ip();
    }

    public void setIp(String ip) {
        realmSet$ip(ip);
    }

    public String getDatetime() {
        return realmGet$datetime();
    }

    public void setDatetime(String datetime) {
        realmSet$datetime(datetime);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getPic() {
        return realmGet$pic();
    }

    public void setPic(String pic) {
        realmSet$pic(pic);
    }

    public String getTags() {
        return realmGet$tags();
    }

    public void setTags(String tags) {
        realmSet$tags(tags);
    }


    public String getFollowers() {
        return realmGet$followers();
    }

    public void setFollowers(String followers) {
        realmSet$followers(followers);
    }

    public String getReportingHead() {
        return realmGet$reportingHead();
    }

    public void setReportingHead(String reportingHead) {
        realmSet$reportingHead(reportingHead);
    }

    public String getFollowersnames() {
        return realmGet$followersnames();
    }

    public void setFollowersnames(String followersnames) {
        realmSet$followersnames(followersnames);
    }

    public String getFollowerspics() {
        return realmGet$followerspics();
    }

    public void setFollowerspics(String followerspics) {
        realmSet$followerspics(followerspics);
    }

    /**
     * May return null when the key was absent, so callers should not auto-unbox the result without
     * a check.
     */
    public Integer getTotalInProcess() {
        return realmGet$totalInProcess();
    }

    public void setTotalInProcess(Integer totalInProcess) {
        realmSet$totalInProcess(totalInProcess);
    }

    public Integer getTotalCompleted() {
        return realmGet$totalCompleted();
    }

    public void setTotalCompleted(Integer totalCompleted) {
        realmSet$totalCompleted(totalCompleted);
    }

    public Integer getTotalOpen() {
        return realmGet$totalOpen();
    }

    public void setTotalOpen(Integer totalOpen) {
        realmSet$totalOpen(totalOpen);
    }


    public String getOpen() {
        return realmGet$open();
    }

    public void setOpen(String open) {
        realmSet$open(open);
    }

    public String getCompleted() {
        return realmGet$completed();
    }

    public void setCompleted(String completed) {
        realmSet$completed(completed);
    }

    public String getInprocess() {
        return realmGet$inprocess();
    }

    public void setInprocess(String inprocess) {
        realmSet$inprocess(inprocess);
    }

    public String getTotal() {
        return realmGet$total();
    }

    public void setTotal(String total) {
        realmSet$total(total);
    }

    /**
     * The base implementation reads the plain field; a managed subclass that overrides it reads
     * the stored value instead, so code reading the field directly would miss database values.
     */
    @Override
    public String realmGet$rid() {
        return this.rid;
    }

    /**
     * Writes the field only; on a managed object Realm expects writes inside a write transaction
     * and throws if none is open.
     */
    @Override
    public void realmSet$rid(String rid) {
        this.rid=rid;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id=id;
    }

    @Override
    public String realmGet$assign_id() {
        return this.assign_id;
    }

    @Override
    public void realmSet$assign_id(String assign_id) {
        this.assign_id=assign_id;
    }

    @Override
    public String realmGet$featureid() {
        return this.featureid;
    }

    @Override
    public void realmSet$featureid(String featureid) {
        this.featureid=featureid;
    }

    @Override
    public String realmGet$branch() {
        return this.branch;
    }

    @Override
    public void realmSet$branch(String branch) {
        this.branch=branch;
    }

    @Override
    public String realmGet$academicyear() {
        return this.academicyear;
    }

    @Override
    public void realmSet$academicyear(String academicyear) {
        this.academicyear=academicyear;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title=title;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description=description;
    }

    @Override
    public String realmGet$startDate() {
        return this.startDate;
    }

    @Override
    public void realmSet$startDate(String startDate) {
        this.startDate=startDate;
    }

    @Override
    public String realmGet$dueDate() {
        return this.dueDate;
    }

    @Override
    public void realmSet$dueDate(String dueDate) {
        this.dueDate=dueDate;
    }

    @Override
    public String realmGet$status() {
        return this.status;
    }

    @Override
    public void realmSet$status(String status) {
        this.status=status;
    }

    @Override
    public String realmGet$priority() {
        return this.priority;
    }

    @Override
    public void realmSet$priority(String priority) {
        this.priority=priority;
    }

    @Override
    public String realmGet$dateadded() {
        return this.dateadded;
    }

    @Override
    public void realmSet$dateadded(String dateadded) {
        this.dateadded=dateadded;
    }

    @Override
    public String realmGet$datefinished() {
        return this.datefinished;
    }

    @Override
    public void realmSet$datefinished(String datefinished) {
        this.datefinished=datefinished;
    }

    @Override
    public String realmGet$repeatEvery() {
        return this.repeatEvery;
    }

    @Override
    public void realmSet$repeatEvery(String repeatEvery) {
        this.repeatEvery=repeatEvery;
    }

    @Override
    public String realmGet$isPublic() {
        return this.isPublic;
    }

    @Override
    public void realmSet$isPublic(String isPublic) {
        this.isPublic=isPublic;
    }

    @Override
    public String realmGet$isPrivate() {
        return this.isPrivate;
    }

    @Override
    public void realmSet$isPrivate(String isPrivate) {
        this.isPrivate=isPrivate;
    }

    @Override
    public String realmGet$addedFrom() {
        return this.addedFrom;
    }

    @Override
    public void realmSet$addedFrom(String addedFrom) {
        this.addedFrom=addedFrom;
    }

    @Override
    public String realmGet$assignedTo() {
        return this.assignedTo;
    }

    @Override
    public void realmSet$assignedTo(String assignedTo) {
        this.assignedTo=assignedTo;
    }

    @Override
    public String realmGet$user() {
        return this.user;
    }

    @Override
    public void realmSet$user(String user) {
        this.user=user;
    }

    @Override
    public String realmGet$ip() {
        return this.ip;
    }

    @Override
    public void realmSet$ip(String ip) {
        this.ip=ip;
    }

    @Override
    public String realmGet$datetime() {
        return this.datetime;
    }

    @Override
    public void realmSet$datetime(String datetime) {
        this.datetime=datetime;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name=name;
    }

    @Override
    public String realmGet$pic() {
        return this.pic;
    }

    @Override
    public void realmSet$pic(String pic) {
        this.pic=pic;
    }

    @Override
    public String realmGet$tags() {
        return this.tags;
    }

    @Override
    public void realmSet$tags(String tags) {
        this.tags=tags;
    }

    /**
     * open, completed, inprocess and total pass through as strings with no conversion to or from
     * the Integer totals further down, so the two kinds of counts are not kept equal by this
     * class.
     */
    @Override
    public String realmGet$open() {
        return this.open;
    }

    @Override
    public void realmSet$open(String open) {
        this.open=open;
    }

    @Override
    public String realmGet$completed() {
        return this.completed;
    }

    @Override
    public void realmSet$completed(String completed) {
        this.completed=completed;
    }

    @Override
    public String realmGet$inprocess() {
        return this.inprocess;
    }

    @Override
    public void realmSet$inprocess(String inprocess) {
        this.inprocess=inprocess;
    }

    @Override
    public String realmGet$total() {
        return this.total;
    }

    @Override
    public void realmSet$total(String total) {
        this.total=total;
    }

    /**
     * Each follower-related accessor pair reads or writes only its own field, so updating
     * followers leaves followersnames and followerspics unchanged.
     */
    @Override
    public String realmGet$followers() {
        return this.followers;
    }

    @Override
    public void realmSet$followers(String followers) {
        this.followers=followers;
    }

    @Override
    public String realmGet$reportingHead() {
        return this.reportingHead;
    }

    @Override
    public void realmSet$reportingHead(String reportingHead) {
        this.reportingHead=reportingHead;
    }

    @Override
    public String realmGet$followersnames() {
        return this.followersnames;
    }

    @Override
    public void realmSet$followersnames(String followersnames) {
        this.followersnames=followersnames;
    }

    @Override
    public String realmGet$followerspics() {
        return this.followerspics;
    }

    @Override
    public void realmSet$followerspics(String followerspics) {
        this.followerspics=followerspics;
    }

    /**
     * Returns the boxed value as stored, null included; there is no default of zero.
     */
    @Override
    public Integer realmGet$totalInProcess() {
        return this.totalInProcess;
    }

    @Override
    public void realmSet$totalInProcess(Integer totalInProcess) {
        this.totalInProcess=totalInProcess;
    }

    @Override
    public Integer realmGet$totalCompleted() {
        return this.totalCompleted;
    }

    @Override
    public void realmSet$totalCompleted(Integer totalCompleted) {
        this.totalCompleted=totalCompleted;
    }

    /**
     * Same null behaviour as the other totals; the setter accepts null and stores it as is.
     */
    @Override
    public Integer realmGet$totalOpen() {
        return this.totalOpen;
    }

    @Override
    public void realmSet$totalOpen(Integer totalOpen) {
        this.totalOpen=totalOpen;
    }
}
