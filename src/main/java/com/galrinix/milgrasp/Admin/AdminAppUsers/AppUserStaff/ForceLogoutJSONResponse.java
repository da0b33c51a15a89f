package com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserStaff;

/**
 * Reply of the force-logout call (setForceLogout), declared in AppUserApiInterface; no screen reads a member of it.
 */
public class ForceLogoutJSONResponse {
}
