/*
 * Gson fills these three fields; there are no setters and no constructor, so only deserialization
 * gives them values.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import com.google.gson.annotations.SerializedName;

/** One exam of the exam list (getAllExams "result"): its name, class and semester. */
public class ExamResultData {
    @SerializedName("name")
    private String name;
    /**
     * The JSON key "class" can't be a Java field name, so it is mapped onto class_.
     */
    @SerializedName("class")
    private String class_;
    @SerializedName("semester")
    private String semester;

    public String getName() {
        return name;
    }

    public String getClass_() {
        return class_;
    }

    public String getSemester() {
        return semester;
    }
}
