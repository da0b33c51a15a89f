package com.galrinix.milgrasp.FirbasePushNotification;

/**
 * The "result" object of the approval-check reply (CheckArrovalJSONData); the app reads only the
 * reply's error and approval fields, so it carries none of its own.
 */
class CheckApprovalData {
}
