/*
 * Reply of bindexamtable. Gson fills the error flag and the paper list from keys that match the
 * field names, and either stays null if its key is missing.
 */
package com.galrinix.milgrasp.Admin.AdminExamTableFront;

import com.galrinix.milgrasp.Admin.AdminExamTT.SuperAdminExamTTdetaildata;

import java.util.List;

/** Reply of bindexamtable: the papers of one exam for a class. */
public class SuperAdminExamTTSecondJSONResponse {
    private Boolean error;
    /**
     * The list holds the base detail type, not SuperAdminExamTTSecondData.
     */
    private List<SuperAdminExamTTdetaildata> tabledata;

    public Boolean getError() {
        return error;
    }

    public List<SuperAdminExamTTdetaildata> getTabledata() {
        return tabledata;
    }
}
