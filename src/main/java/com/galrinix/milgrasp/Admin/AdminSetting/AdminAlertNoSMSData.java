package com.galrinix.milgrasp.Admin.AdminSetting;

/**
 * One entry of the "nosms" list of AdminAlertJSONResponse.
 */
public class AdminAlertNoSMSData {
}
