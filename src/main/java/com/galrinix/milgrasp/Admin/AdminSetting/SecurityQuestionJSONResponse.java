/*
 * Holds one security question that Gson reads from the school's question list: its text and the
 * name of the set it belongs to. It has getters only.
 */
package com.galrinix.milgrasp.Admin.AdminSetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One security question of the school's list: its text and the set it belongs to ("Q1", "Q2" or
 * "Q3").
 */
public class SecurityQuestionJSONResponse {

    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("questionset")
    @Expose
    private String questionset;

    public String getQuestion() {
        return question;
    }

    public String getQuestionset() {
        return questionset;
    }
}
