package com.galrinix.milgrasp.Admin.AdminSetting;

/**
 * One entry of the "nonotification" and "disabledfeatures" lists of AdminAlertJSONResponse; only
 * the size of a list is read.
 */
public class AdminAlertNoNotificationData {
}
