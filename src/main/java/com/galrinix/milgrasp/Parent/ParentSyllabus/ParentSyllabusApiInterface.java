/*
 * Declares the single GET request whose JSON body is converted to ParentSyllabusJsonResponse.
 */
package com.galrinix.milgrasp.Parent.ParentSyllabus;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ParentSyllabusApiInterface {

    @GET("json/get/cfsPjkpKIy?indent=2")
    Call<ParentSyllabusJsonResponse> getJSON();
}
