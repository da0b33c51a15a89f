/*
 * Gson maps "support_tickets" to supportTickets. A reply without that key gives a null list rather
 * than an empty one.
 */
package com.galrinix.milgrasp.Parent.ParentSupportTicket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the ticket lists: the error flag and one page of tickets.
 */
public class SupportTicketJsonResponse {

    /**
     * Boxed Boolean: a reply without "error" gives null, not false.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("support_tickets")
    @Expose
    private List<SupportTicket> supportTickets = null;

    public Boolean getError() {
        return error;
    }

    public List<SupportTicket> getSupportTickets() {
        return supportTickets;
    }
}
