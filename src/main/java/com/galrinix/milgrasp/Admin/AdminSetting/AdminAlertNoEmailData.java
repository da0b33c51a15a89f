package com.galrinix.milgrasp.Admin.AdminSetting;

/**
 * One entry of the "noemail" list of AdminAlertJSONResponse.
 */
public class AdminAlertNoEmailData {
}
