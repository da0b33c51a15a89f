package com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserParent;

/**
 * Reply of a parent's children (getChildInfo), declared in AppUserApiInterface; no screen reads a member of it.
 */
public class ChildInfoJSONResponse {
}
