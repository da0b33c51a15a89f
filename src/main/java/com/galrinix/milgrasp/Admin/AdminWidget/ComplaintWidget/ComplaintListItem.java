/*
 * Holds the display strings for one row of the complaint widget's list, filled from stored or
 * fetched complaint records.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.ComplaintWidget;

public class ComplaintListItem {
    public String status;
    public String discription;
    public String from_username;
    public String subject;
    public String ticket_no;
    public String image;
    public String timeline;
}
