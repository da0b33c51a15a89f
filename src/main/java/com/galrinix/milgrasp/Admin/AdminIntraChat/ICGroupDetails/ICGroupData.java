/*
 * The Firebase Realtime Database builds this holder through
 * DataSnapshot.getValue(ICGroupData.class), which needs the public no-argument constructor. A
 * child key missing from a group entry leaves its field null, and every value, the member count
 * included, is kept as a string.
 */
package com.galrinix.milgrasp.Admin.AdminIntraChat.ICGroupDetails;

/**
 * One IntraChat group of the signed-in user, as kept under groups/&lt;chat id&gt;/&lt;group id&gt;: the
 * group's id (the key of its messages under group_messages), its name, member count and icon.
 */
public class ICGroupData {

    private String groupid, groupname, totalmembers, groupthumbimage;

    public ICGroupData() {
    }

    public String getGroupid() {
        return groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getTotalmembers() {
        return totalmembers;
    }

    public String getGroupthumbimage() {
        return groupthumbimage;
    }
}
