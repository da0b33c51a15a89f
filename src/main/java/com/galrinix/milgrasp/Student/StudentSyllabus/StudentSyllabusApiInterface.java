/*
 * Retrofit contract for fetching a syllabus as a form POST to "./", which resolves against the
 * base URL the client was built with, so the endpoint is chosen by that client.
 */
package com.galrinix.milgrasp.Student.StudentSyllabus;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Syllabus of one subject of a class (Common/bindsyllabus12/&lt;page&gt;/&lt;offset&gt;/). */
public interface StudentSyllabusApiInterface {

    /**
     * Sends the five values as url-encoded form fields; the Java parameter classname goes out as
     * the field "class".
     */
    @FormUrlEncoded
    @POST("./")
    Call<StudentSyllabusFirstJSONResponse> getSecondJSONForSyllabus(@Field("requestfrom") String requestfrom,
                                                                     @Field("branch") String branch,
                                                                     @Field("academicyear") String academicyear,
                                                                     @Field("class") String classname,
                                                                     @Field("subject") String subject);
}
