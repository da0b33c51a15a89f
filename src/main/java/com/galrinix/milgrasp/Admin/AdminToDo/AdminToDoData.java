/*
 * Holds one to-do row in a shape that both Gson and Realm use: the task, its sub-task fields and
 * the list's complete, pending and total counts. Gson fills the fields by their serialized names
 * when a reply is parsed, and Realm stores the same object keyed by rid. Every public getter and
 * setter goes through a realmGet$ or realmSet$ method. On an object managed by Realm, the proxy's
 * overrides of those methods read and write the stored row; on a plain object they touch the
 * fields here.
 */
package com.galrinix.milgrasp.Admin.AdminToDo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galrinix_milgrasp_Admin_AdminToDo_AdminToDoDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A to-do task (with its sub-task fields and the list totals), as the server sends it and as cached offline.
 */
public class AdminToDoData extends RealmObject implements com_galrinix_milgrasp_Admin_AdminToDo_AdminToDoDataRealmProxyInterface {

    /**
     * Expose only matters when the Gson instance parsing this was built to skip unexposed fields;
     * every field here carries it, so none is dropped either way.
     */
    @SerializedName("datetime")
    @Expose
    private String datetime;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Realm primary key: two stored rows can never share a rid, so an object with an rid already
     * in the Realm cannot be added as a second row beside the stored one.
     */
    @PrimaryKey
    @SerializedName("rid")
    @Expose
    private String rid;
    @SerializedName("serial")
    @Expose
    private String serial;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Spelled "subdatime" as in the JSON key. Realm names its column after the Java field, so
     * renaming the field changes the stored schema even if the SerializedName value is kept.
     */
    @SerializedName("subdatime")
    @Expose
    private String subdatime;
    @SerializedName("substatus")
    @Expose
    private String substatus;
    @SerializedName("subtask")
    @Expose
    private String subtask;
    @SerializedName("subtaskid")
    @Expose
    private String subtaskid;
    @SerializedName("subtaskserial")
    @Expose
    private String subtaskserial;
    @SerializedName("task")
    @Expose
    private String task;
    @SerializedName("taskid")
    @Expose
    private String taskid;
    /**
     * The three totals are ints, so a key missing from the JSON leaves 0 rather than null; a reply
     * with only "totalcount": 4 gives totalcount 4, totalcomplete 0 and totalpending 0.
     */
    @SerializedName("totalcomplete")
    @Expose
    private int totalcomplete;
    @SerializedName("totalcount")
    @Expose
    private int totalcount;
    @SerializedName("totalpending")
    @Expose
    private int totalpending;

    /**
     * Realm builds managed objects as proxy subclasses through this constructor; the instanceof
     * check lets only such a proxy inject its object context, while a plain new AdminToDoData()
     * skips it.
     */
    public AdminToDoData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reading through realmGet$datetime rather than the field is what lets a managed proxy answer
     * from the database; a managed object may only be read on the thread of the Realm that
     * returned it.
     */
    public String getDatetime() {
        return realmGet$datetime();
    }

    /**
     * On a managed object this write needs an open Realm write transaction; on an unmanaged one it
     * only sets the field.
     */
    public void setDatetime(String datetime) {
        realmSet$datetime(datetime);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getRid() {
        return realmGet$rid();
    }

    public void setRid(String rid) {
        realmSet$rid(rid);
    }

    public String getSerial() {
        return realmGet$serial();
    }

    public void setSerial(String serial) {
        realmSet$serial(serial);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public String getSubdatime() {
        return realmGet$subdatime();
    }

    public String getSubstatus() {
        return realmGet$substatus();
    }

    public String getSubtask() {
        return realmGet$subtask();
    }

    public String getSubtaskid() {
        return realmGet$subtaskid();
    }

    public void setSubtaskid(String subtaskid) {
        realmSet$subtaskid(subtaskid);
    }

    public String getSubtaskserial() {
        return realmGet$subtaskserial();
    }

    public void setSubtaskserial(String subtaskserial) {
        realmSet$subtaskserial(subtaskserial);
    }

    public String getTask() {
        return realmGet$task();
    }

    public void setTask(String task) {
        realmSet$task(task);
    }

    public int getTotalcomplete() {
        return realmGet$totalcomplete();
    }

    public void setTotalcomplete(int totalcomplete) {
        realmSet$totalcomplete(totalcomplete);
    }

    public int getTotalcount() {
        return realmGet$totalcount();
    }

    public void setTotalcount(int totalcount) {
        realmSet$totalcount(totalcount);
    }

    public int getTotalpending() {
        return realmGet$totalpending();
    }

    public void setTotalpending(int totalpending) {
        realmSet$totalpending(totalpending);
    }

    /**
     * These realmGet$/realmSet$ pairs implement the Realm proxy interface; the bodies here serve
     * unmanaged objects and a managed proxy overrides them, so logic put in them would not run for
     * stored rows.
     */
    @Override
    public String realmGet$datetime() {
        return datetime;
    }

    @Override
    public void realmSet$datetime(String value) {
        this.datetime = value;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public String realmGet$rid() {
        return rid;
    }

    @Override
    public void realmSet$rid(String value) {
        this.rid = value;
    }

    @Override
    public String realmGet$serial() {
        return serial;
    }

    @Override
    public void realmSet$serial(String value) {
        this.serial = value;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String value) {
        this.status = value;
    }

    @Override
    public String realmGet$subdatime() {
        return subdatime;
    }

    @Override
    public void realmSet$subdatime(String value) {
        this.subdatime = value;
    }

    @Override
    public String realmGet$substatus() {
        return substatus;
    }

    @Override
    public void realmSet$substatus(String value) {
        this.substatus = value;
    }

    @Override
    public String realmGet$subtask() {
        return subtask;
    }

    @Override
    public void realmSet$subtask(String value) {
        this.subtask = value;
    }

    @Override
    public String realmGet$subtaskid() {
        return subtaskid;
    }

    @Override
    public void realmSet$subtaskid(String value) {
        this.subtaskid = value;
    }

    @Override
    public String realmGet$subtaskserial() {
        return subtaskserial;
    }

    @Override
    public void realmSet$subtaskserial(String value) {
        this.subtaskserial = value;
    }

    @Override
    public String realmGet$task() {
        return task;
    }

    @Override
    public void realmSet$task(String value) {
        this.task = value;
    }

    @Override
    public String realmGet$taskid() {
        return taskid;
    }

    @Override
    public void realmSet$taskid(String value) {
        this.taskid = value;
    }

    @Override
    public int realmGet$totalcomplete() {
        return totalcomplete;
    }

    @Override
    public void realmSet$totalcomplete(int value) {
        this.totalcomplete = value;
    }

    @Override
    public int realmGet$totalcount() {
        return totalcount;
    }

    @Override
    public void realmSet$totalcount(int value) {
        this.totalcount = value;
    }

    @Override
    public int realmGet$totalpending() {
        return totalpending;
    }

    @Override
    public void realmSet$totalpending(int value) {
        this.totalpending = value;
    }
}
