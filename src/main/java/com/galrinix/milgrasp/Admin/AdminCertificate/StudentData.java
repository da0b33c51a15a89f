/*
 * Plain holder for one student row of the certificate screen, filled through setters and read
 * through getters. It does no parsing or checking, so every field is null until it is set.
 */
package com.galrinix.milgrasp.Admin.AdminCertificate;

/**
 * One student of the chosen class on the certificate screen: picture path, roll number, class,
 * name and barcode (the barcode opens the student's certificate).
 */
public class StudentData {
    /**
     * All five values are kept as strings, the roll number included, so any sorting or comparing
     * of them is by text.
     */
    private String img_parth, roll_no, s_class, s_name, s_barcode;

    public String getImg_parth() {
        return img_parth;
    }

    public void setImg_parth(String img_parth) {
        this.img_parth = img_parth;
    }

    public String getRoll_no() {
        return roll_no;
    }

    public void setRoll_no(String roll_no) {
        this.roll_no = roll_no;
    }

    public String getS_class() {
        return s_class;
    }

    public void setS_class(String s_class) {
        this.s_class = s_class;
    }

    public String getS_name() {
        return s_name;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
    }

    public String getS_barcode() {
        return s_barcode;
    }

    public void setS_barcode(String s_barcode) {
        this.s_barcode = s_barcode;
    }
}
