/*
 * Gson maps the reply's "error" and "result" keys onto these two fields. The question forms check
 * getError and a null getResult before reading any row, since Gson leaves a field null when its
 * key is absent.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of viewOnlineExam for one question: a row per option of the question, each repeating the
 * question's own fields (OnlineExamQuestionData).
 */
public class OnlineExamQuestionJsonResponse {
    @SerializedName("error")
    private Boolean error;
    @SerializedName("result")
    private List<OnlineExamQuestionData> result;

    public Boolean getError() {
        return error;
    }

    public List<OnlineExamQuestionData> getResult() {
        return result;
    }
}
