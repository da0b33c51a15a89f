/*
 * Holds one class name, set once in the constructor and never changed, since the field is final
 * and has no setter.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

/**
 * One class of a period taught to several classes, listed when the period's meeting is handed on.
 */
public class TeacherClassData {

    private final String class_;

    public TeacherClassData(String class_) {
        this.class_ = class_;
    }

    public String getClass_() {
        return class_;
    }
}
