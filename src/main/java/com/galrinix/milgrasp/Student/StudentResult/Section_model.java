/*
 * Holds one section record as Gson maps it from JSON: the section id, its name and its subject,
 * each kept as a String.
 */
package com.galrinix.milgrasp.Student.StudentResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Package-private, so only classes in the StudentResult package can use it.
 */
class Section_model {

    @SerializedName("tb_section_id")
    @Expose
    private String tbSectionId;
    /**
     * This JSON key is capitalised, unlike the other two, so the mapping depends on that exact
     * casing in the payload.
     */
    @SerializedName("Section_Name")
    @Expose
    private String sectionName;
    @SerializedName("sec_subject")
    @Expose
    private String secSubject;

    /**
     * The constructor allows building instances in code as well as through Gson.
     */
    public Section_model(String tbSectionId, String sectionName, String secSubject) {
        this.tbSectionId = tbSectionId;
        this.sectionName = sectionName;
        this.secSubject = secSubject;
    }

    public String getTbSectionId() {
        return tbSectionId;
    }

    public void setTbSectionId(String tbSectionId) {
        this.tbSectionId = tbSectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSecSubject() {
        return secSubject;
    }

    public void setSecSubject(String secSubject) {
        this.secSubject = secSubject;
    }

}
