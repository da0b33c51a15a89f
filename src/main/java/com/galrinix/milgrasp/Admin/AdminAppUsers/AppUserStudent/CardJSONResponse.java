package com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserStudent;

/**
 * Reply of the smart-card block/unblock call (changeSmartCardStatus), declared in AppUserApiInterface; no screen reads a member of it.
 */
public class CardJSONResponse {
}
