package com.galrinix.milgrasp.Admin.AdminLibrary;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Library calls, each posting to the endpoint the client was built for: the book states with their
 * charges (mobile_common_api GetTotalBookStatus/) and the borrower kinds (GetLibraryIssuerType/).
 */
public interface AdminLibraryApiInterface {

    @FormUrlEncoded
    @POST("./")
    Call<AdminLibraryStatusJsonResponse> getLibraryBookStatus(@Field("requestfrom") String requestfrom,
                                                              @Field("academicyear") String academicyear,
                                                              @Field("branch") String branch);
}
