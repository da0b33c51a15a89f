/*
 * Retrofit definition of a single form-encoded POST to the base URL itself ("./"). It sends five
 * form fields and parses the reply into AdminHrmsJSONResopnse.
 */
package com.galrinix.milgrasp.Admin.AdminHRMS;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminHrmsApiResponse {
    @FormUrlEncoded
    @POST("./")
    Call<AdminHrmsJSONResopnse> getbinalluserindetails(@Field("requestfrom") String requestfrom,
                                                                 @Field("branch") String branch,
                                                                 @Field("academicyear") String academicyear,
                                                                 @Field("username") String username,
                                                                 @Field("barcode") String barcode);

}
