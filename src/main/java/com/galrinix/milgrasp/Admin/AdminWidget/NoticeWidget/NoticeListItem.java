/*
 * Public-field holder for one widget row. The views factory writes and reads these fields
 * directly, with no checks.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.NoticeWidget;

public class NoticeListItem {
    public String title;
    public String datetime;
    public String description;
    public String featureid;
    public String approvalstatus;
    public String pic;
    public String classvalue;
    public String date;
    public String utype;
    public String uname;
}
