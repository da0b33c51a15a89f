/*
 * Mutable holder for one grid row's name, which the grid adapter edits in place, and an optional
 * radio_btn_ string that the one-argument constructor leaves null.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

public class OnlineExamGridData {
    private String name;
    String radio_btn_;

    public String getRadio_btn_() {
        return radio_btn_;
    }

    public void setRadio_btn_(String radio_btn_) {
        this.radio_btn_ = radio_btn_;
    }

    public OnlineExamGridData(String name, String radio_btn_) {
        this.name = name;
        this.radio_btn_ = radio_btn_;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public OnlineExamGridData(String name) {
        this.name = name;
    }
}
