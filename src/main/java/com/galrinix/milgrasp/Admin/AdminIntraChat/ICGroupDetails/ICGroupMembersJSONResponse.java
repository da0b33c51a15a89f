/*
 * Both fields can be null. The boxed error stays null rather than false when the key is absent,
 * and response stays null rather than empty, so callers need to test each before using the users.
 */
package com.galrinix.milgrasp.Admin.AdminIntraChat.ICGroupDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson body of the IntraChat member lists (chat-user search, members to add to a group): "error"
 * and the users in "response".
 */
public class ICGroupMembersJSONResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("response")
    private List<ICGroupCreateMemberData> response;

    public Boolean getError() {
        return error;
    }

    public List<ICGroupCreateMemberData> getResponse() {
        return response;
    }
}
