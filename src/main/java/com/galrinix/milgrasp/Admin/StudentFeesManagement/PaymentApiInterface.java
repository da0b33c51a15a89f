/*
 * Declares a Retrofit call that form-posts the request source, branch, academic year and OS to the
 * base URL and returns a PaymentJSONResponse.
 */
package com.galrinix.milgrasp.Admin.StudentFeesManagement;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PaymentApiInterface {
    @FormUrlEncoded
    @POST("./")
    public Call<PaymentJSONResponse> getpaymentmethod(@Field("requestfrom") String requestfrom, @Field("branch") String Branch,@Field("academicyear") String academicyear,@Field("os") String os);
}
