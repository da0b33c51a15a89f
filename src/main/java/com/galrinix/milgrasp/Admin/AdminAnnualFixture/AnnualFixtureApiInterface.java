/*
 * Declares the fixture request as a form-encoded POST to "./", which resolves to the base URL
 * given to Retrofit, and sends the requestfrom, branch, academicyear and user fields.
 */
package com.galrinix.milgrasp.Admin.AdminAnnualFixture;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AnnualFixtureApiInterface {

    @FormUrlEncoded
    @POST("./")
    Call<AnnualFixtureJSONResponse> getAnnualFixture(@Field("requestfrom") String requestfrom,
                                          @Field("branch") String branch,
                                          @Field("academicyear") String academicyear,
                                          @Field("user") String user
    );

}
