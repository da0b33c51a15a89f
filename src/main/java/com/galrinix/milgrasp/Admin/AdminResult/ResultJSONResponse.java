package com.galrinix.milgrasp.Admin.AdminResult;

/** Reply of the result list's POST form (AdminResultApiInterface.getresultdata): the same list. */
public class ResultJSONResponse extends AdminResultJsonResponse {
}
