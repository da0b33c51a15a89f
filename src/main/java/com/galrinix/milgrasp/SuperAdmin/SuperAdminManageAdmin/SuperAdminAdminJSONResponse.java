/*
 * Gson model of a user-list reply: the error flag and the users on that page; each is null when
 * its key is missing from the JSON.
 */
package com.galrinix.milgrasp.SuperAdmin.SuperAdminManageAdmin;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of a user list (Common/filterparent/): the error flag and one page of users.
 */
public class SuperAdminAdminJSONResponse {

    @SerializedName("error")
    private Boolean error;
    @SerializedName("parentlist")
    private List<SuperAdminAdminData> parentList;

    public Boolean getError() {
        return error;
    }

    public List<SuperAdminAdminData> getParentList() {
        return parentList;
    }
}
