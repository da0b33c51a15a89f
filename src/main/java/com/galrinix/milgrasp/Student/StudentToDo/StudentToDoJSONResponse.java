/*
 * Gson model for a student to-do reply; each field's @SerializedName key matches the JSON, and
 * @Expose keeps it in play when Gson is built to honor only exposed fields, while the getters and
 * setters just read and replace the fields.
 */
package com.galrinix.milgrasp.Student.StudentToDo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentToDoJSONResponse {

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * The pending and completed parts have their own flags beside the overall error flag; all are
     * boxed Booleans, so a key missing from the JSON leaves them null rather than false.
     */
    @SerializedName("pendingerror")
    @Expose
    private Boolean pendingerror;
    /**
     * Stays null unless the JSON carries this key, so check for null before iterating either list.
     */
    @SerializedName("ongoingtodo")
    @Expose
    private List<AdminToDoDataStudent> ongoingtodo = null;
    @SerializedName("completedtodo")
    @Expose
    private List<AdminToDoDataStudent> completedtodo = null;
    @SerializedName("completeerror")
    @Expose
    private Boolean completeerror;
    @SerializedName("result")
    @Expose
    private String result;



    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public Boolean getCompleteerror() {
        return completeerror;
    }

    public void setCompleteerror(Boolean completeerror) {
        this.completeerror = completeerror;
    }

    public Boolean getPendingerror() {
        return pendingerror;
    }

    public void setPendingerror(Boolean pendingerror) {
        this.pendingerror = pendingerror;
    }

    public List<AdminToDoDataStudent> getOngoingtodo() {
        return ongoingtodo;
    }

    public void setOngoingtodo(List<AdminToDoDataStudent> ongoingtodo) {
        this.ongoingtodo = ongoingtodo;
    }

    public List<AdminToDoDataStudent> getCompletedtodo() {
        return completedtodo;
    }

    public void setCompletedtodo(List<AdminToDoDataStudent> completedtodo) {
        this.completedtodo = completedtodo;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
