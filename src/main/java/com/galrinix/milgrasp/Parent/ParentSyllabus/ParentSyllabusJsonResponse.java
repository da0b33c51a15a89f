/*
 * Holds the syllabus response: the JSON array under the key calender_json fills the list. The
 * field stays null when that key is absent, which ParentSyllabus checks before use.
 */
package com.galrinix.milgrasp.Parent.ParentSyllabus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParentSyllabusJsonResponse {

    @SerializedName("calender_json")
    private List<ParentSyllabusData> parentSyllabusDataList;

    public List<ParentSyllabusData> getParentSyllabusDataList() {
        return parentSyllabusDataList;
    }
}
