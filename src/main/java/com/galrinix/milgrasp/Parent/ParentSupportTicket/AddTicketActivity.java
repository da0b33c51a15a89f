package com.galrinix.milgrasp.Parent.ParentSupportTicket;

import com.galrinix.milgrasp.SupportDesk.SupportAddTicket;

/**
 * Raising a new support ticket from the ticket lists: the support desk's add-ticket screen.
 */
public class AddTicketActivity extends SupportAddTicket {
}
