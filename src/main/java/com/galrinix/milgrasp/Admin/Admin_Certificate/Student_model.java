/*
 * Holds four text values for one record: who declared it, who issued it, the certificate type and
 * a class value. The constructor sets each value, and each one can be read or replaced through its
 * own getter and setter. Nothing is checked, so null values pass through unchanged.
 */
package com.galrinix.milgrasp.Admin.Admin_Certificate;

public class Student_model {

    String Declared_by;
    String Issued_by;
    String Certificate_Type;
    String Class_c;

    public Student_model(String declared_by, String issued_by, String certificate_Type, String class_c) {
        Declared_by = declared_by;
        Issued_by = issued_by;
        Certificate_Type = certificate_Type;
        Class_c = class_c;
    }

    public String getDeclared_by() {
        return Declared_by;
    }

    public void setDeclared_by(String declared_by) {
        Declared_by = declared_by;
    }

    public String getIssued_by() {
        return Issued_by;
    }

    public void setIssued_by(String issued_by) {
        Issued_by = issued_by;
    }

    public String getCertificate_Type() {
        return Certificate_Type;
    }

    public void setCertificate_Type(String certificate_Type) {
        Certificate_Type = certificate_Type;
    }

    public String getClass_c() {
        return Class_c;
    }

    public void setClass_c(String class_c) {
        Class_c = class_c;
    }
}
