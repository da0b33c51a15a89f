/*
 * Gson model for a textbook list reply: an "error" flag and two lists of TextbookJsonModelData,
 * read from the "textbook" or "notes" key. @Expose marks each field for Gson builders that honor
 * exposure; a list whose key is absent stays null, so callers must check before iterating.
 */
package com.galrinix.milgrasp.Admin.AdminTextBook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdminTextBookJsonResopnse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("textbook")
    @Expose
    private List<TextbookJsonModelData> textbook = null;

    @SerializedName("notes")
    @Expose
    private List<TextbookJsonModelData> notes = null;

    public List<TextbookJsonModelData> getNotes() {
        return notes;
    }

    public void setNotes(List<TextbookJsonModelData> notes) {
        this.notes = notes;
    }


    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<TextbookJsonModelData> getTextbook() {
        return textbook;
    }

    public void setTextbook(List<TextbookJsonModelData> textbook) {
        this.textbook = textbook;
    }

}
