/*
 * Holds one log entry as five strings fixed at construction. Nothing parses or checks them, so
 * datetime keeps whatever text the caller passed.
 */
package com.galrinix.milgrasp.Parent.ParentSupportTicket;

/**
 * One entry of a ticket's status log (rest_api_support getSupportLogsById): what was done, by
 * whom, when, from which platform, and the message left with it.
 */
public class SupportTicketLogData {

    /**
     * All five fields are final and are only read through the getters, so an entry never changes
     * after it is built.
     */
    private final String activity, user, datetime, platform, message;

    public SupportTicketLogData(String activity, String user, String datetime, String platform, String message) {
        this.activity = activity;
        this.user = user;
        this.datetime = datetime;
        this.platform = platform;
        this.message = message;
    }

    public String getActivity() {
        return activity;
    }

    public String getUser() {
        return user;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getPlatform() {
        return platform;
    }

    public String getMessage() {
        return message;
    }
}
