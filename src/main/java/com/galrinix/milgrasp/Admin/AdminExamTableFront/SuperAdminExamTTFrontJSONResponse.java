/*
 * Gson model for a timetable list reply: the rows under "tabledata" plus an error flag.
 */
package com.galrinix.milgrasp.Admin.AdminExamTableFront;

import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Admin.AdminExamTT.SuperAdminExamTTTableData;

import java.util.List;

public class SuperAdminExamTTFrontJSONResponse {

    /**
     * Gson leaves this null when the reply has no tabledata key, so callers must check it before
     * use.
     */
    @SerializedName("tabledata")
    private List<SuperAdminExamTTTableData> superAdminExamTTFrontDataList;

    private Boolean error;




    public List<SuperAdminExamTTTableData> getSuperAdminExamTTFrontDataList(){
        return superAdminExamTTFrontDataList;
    }

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }


}
