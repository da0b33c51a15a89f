/*
 * Reuses DashboardSearchSupportTicketAdapter unchanged. Its only code is a constructor that passes
 * the context and the ticket list on, so any change to the ticket card there shows in both lists.
 */
package com.galrinix.milgrasp.Parent.ParentSupportTicket;

import android.content.Context;

import com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff.DashboardSearchSupportTicketAdapter;

import java.util.List;

/**
 * The rows of the user's own ticket lists: the same ticket card (contacts, comments, status log)
 * as the staff search's ticket list.
 */
public class SupportTicketAdapter extends DashboardSearchSupportTicketAdapter {

    public SupportTicketAdapter(Context context, List<SupportTicket> supportTicketList) {
        super(context, supportTicketList);
    }
}
