/*
 * Gson model for one exam timetable row, holding board, medium, class and exam name plus an error
 * flag.
 */
package com.galrinix.milgrasp.Admin.AdminExamTableFront;

import com.google.gson.annotations.SerializedName;

public class SuperAdminExamTTFrontData {
    private String board;
    private String medium;
    /**
     * The JSON key is "class", which is a Java keyword, so the field is named _class and mapped
     * here. get_class and getClass_ both read and set this one field.
     */
    @SerializedName("class")
    private String _class;
    private String examname;

    /**
     * Boxed, so it stays null when the reply has no error key.
     */
    private Boolean error;






    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }


    public SuperAdminExamTTFrontData(){

    }



    public SuperAdminExamTTFrontData(String board, String medium,String _class,String examname){

        this.board = board;
        this.medium = medium;
        this._class = _class;
        this.examname= examname;


    }
    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }



    public String getExamname() {
        return examname;
    }

    public void setExamname(String examname) {
        this.examname = examname;
    }



}
