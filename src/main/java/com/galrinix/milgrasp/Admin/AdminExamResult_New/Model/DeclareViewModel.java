/*
 * An immutable row of the Declare tab: four strings set once in the constructor and read through
 * getters.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Model;

/** One exam of a class whose result can be generated and declared (the Declare tab's row). */
public class DeclareViewModel {
    /**
     * The fields are final and have no setters, so a row never changes after it is built.
     */
    private final String id, semester, examName, className;

    public DeclareViewModel(String id, String semester, String examName, String className) {
        this.id = id;
        this.semester = semester;
        this.examName = examName;
        this.className = className;
    }

    public String getId() {
        return id;
    }

    public String getSemester() {
        return semester;
    }

    public String getExamName() {
        return examName;
    }

    public String getClassName() {
        return className;
    }
}
