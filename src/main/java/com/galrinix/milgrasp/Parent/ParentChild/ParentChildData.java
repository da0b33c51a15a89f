/*
 * Gson model of one "childlist" entry. Every field is a String and stays null when its key is
 * absent. ParentActivity.saveChild copies each getter into that child's preferences file.
 */
package com.galrinix.milgrasp.Parent.ParentChild;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One child of the signed-in parent, as stored in the "childdata" + index preferences.
 */
public class ParentChildData {

    @SerializedName("parentusername")
    @Expose
    private String parentusername;
    @SerializedName("childbarcode")
    @Expose
    private String childbarcode;
    @SerializedName("childname")
    @Expose
    private String childname;
    @SerializedName("childboard")
    @Expose
    private String childboard;
    /**
     * The JSON key "class" can't be a Java field name, so it maps to _class. It is read through
     * getClass_ to stay clear of Object.getClass, and stored as "childclass".
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("verified")
    @Expose
    private String verified;
    @SerializedName("selected")
    @Expose
    private String selected;
    /**
     * Stored under "childpic" in the child's preferences.
     */
    @SerializedName("s_pic")
    @Expose
    private String sPic;
    @SerializedName("childid")
    @Expose
    private String childid;
    @SerializedName("studentid")
    @Expose
    private String studentid;
    /**
     * Stored as "childbranch" in the child's preferences.
     */
    @SerializedName("branch")
    @Expose
    private String branch;

    public String getParentusername() {
        return parentusername;
    }

    public String getChildbarcode() {
        return childbarcode;
    }

    public String getChildname() {
        return childname;
    }

    public String getChildboard() {
        return childboard;
    }

    public String getClass_() {
        return _class;
    }

    public String getVerified() {
        return verified;
    }

    public String getSelected() {
        return selected;
    }

    public String getSPic() {
        return sPic;
    }

    public String getChildid() {
        return childid;
    }

    public String getStudentid() {
        return studentid;
    }

    public String getBranch() {
        return branch;
    }
}
