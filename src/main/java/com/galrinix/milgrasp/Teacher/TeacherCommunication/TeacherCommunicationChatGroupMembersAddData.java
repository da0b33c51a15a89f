/*
 * Holds a person offered for adding to a group; only fullname and phone can be read back.
 */
package com.galrinix.milgrasp.Teacher.TeacherCommunication;

import com.google.gson.annotations.SerializedName;

/**
 * A person who may be added to a chat group (name and phone), ticked when chosen.
 */
public class TeacherCommunicationChatGroupMembersAddData {
    @SerializedName("fullname")
    private String fullname;
    @SerializedName("phone")
    private String phone;
    @SerializedName("pic")
    private String pic;
    @SerializedName("id")
    private String id;
    /**
     * selected is not mapped from JSON. It starts at the constructor's value and changes only
     * through setSelected.
     */
    private boolean selected;

    /**
     * pic and id are stored here, but the class has no getters for them.
     */
    public TeacherCommunicationChatGroupMembersAddData(String fullname, String phone, String pic, String id, boolean selected) {
        this.fullname = fullname;
        this.phone = phone;
        this.pic = pic;
        this.id = id;
        this.selected = selected;
    }

    public String getFullname() {
        return fullname;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
