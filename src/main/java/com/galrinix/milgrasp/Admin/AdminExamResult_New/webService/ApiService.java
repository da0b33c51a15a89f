/*
 * Declares an empty service interface with no request methods.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.webService;

public interface ApiService {

}
