package com.galrinix.milgrasp.Admin.AdminZoom.ui;

/**
 * Reply to sending an online class's details by SMS or e-mail (sendSMSToOnlineClasses,
 * sendEMAILToOnlineClasses); its callers read nothing from it.
 */
public class AdminSendZoomEmailSmsJsonResponse {
}
