/*
 * Holds one to-do row, used both as the Gson target for entries in the server's to-do JSON and as
 * a Realm object in the fragment's offline cache. Each JSON key maps to a field through
 * @SerializedName. The Realm key rid has no JSON mapping and is filled in by the caller before a
 * row is stored. Task, subtask and total-count fields sit side by side, so one object can carry a
 * task, one of its subtasks, or list totals.
 */
package com.galrinix.milgrasp.Student.StudentToDo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AdminToDoDataStudent extends RealmObject {
    @Expose
    @SerializedName("task")
    private String task;
    @Expose
    @SerializedName("serial")
    private String serial;

    /**
     * Realm primary key: copyToRealmOrUpdate overwrites a stored row with the same rid instead of
     * adding a second one. The fragment copies id into it, so the cache keeps one row per server
     * id.
     */
    @PrimaryKey
    private String rid;

    @Expose
    @SerializedName("substatus")
    private String substatus;

    @Expose
    @SerializedName("subdatime")
    private String subdatime;

    @Expose
    @SerializedName("subtask")
    private String subtask;

    @Expose
    @SerializedName("taskid")
    private String taskid;

    @Expose
    @SerializedName("subtaskserial")
    private String subtaskserial;

    @Expose
    @SerializedName("subtaskid")
    private String subtaskid;

    /**
     * Dates and statuses stay as the raw strings the server sends; nothing here parses them.
     */
    @Expose
    @SerializedName("datetime")
    private String datetime;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("id")
    private String id;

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

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }




    public String getSubtaskid() {
        return subtaskid;
    }

    public void setSubtaskid(String subtaskid) {
        this.subtaskid = subtaskid;
    }

    public String getSubtaskserial() {
        return subtaskserial;
    }

    public void setSubtaskserial(String subtaskserial) {
        this.subtaskserial = subtaskserial;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getSubtask() {
        return subtask;
    }

    public void setSubtask(String subtask) {
        this.subtask = subtask;
    }

    public String getSubdatime() {
        return subdatime;
    }

    public void setSubdatime(String subdatime) {
        this.subdatime = subdatime;
    }

    public String getSubstatus() {
        return substatus;
    }

    public void setSubstatus(String substatus) {
        this.substatus = substatus;
    }

    /**
     * The counts are ints, so a key missing from the JSON leaves them at 0 rather than null.
     */
    @Expose
    @SerializedName("totalcount")
    private int totalcount;

    public int getTotalpending() {
        return totalpending;
    }

    public void setTotalpending(int totalpending) {
        this.totalpending = totalpending;
    }

    @Expose
    @SerializedName("totalpending")
    private int totalpending;

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public int getTotalcomplete() {
        return totalcomplete;
    }

    public void setTotalcomplete(int totalcomplete) {
        this.totalcomplete = totalcomplete;
    }

    @Expose
    @SerializedName("totalcompleted")
    private int totalcomplete;
}
