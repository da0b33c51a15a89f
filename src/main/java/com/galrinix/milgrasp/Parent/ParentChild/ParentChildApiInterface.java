/*
 * Retrofit interface used by ParentActivity.saveChild: one form-encoded POST whose reply Gson maps
 * to ParentChildJSONResponse.
 */
package com.galrinix.milgrasp.Parent.ParentChild;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The parent's children (Common/getchildfordrawer/); "./" posts to the base URL of the client.
 */
public interface ParentChildApiInterface {
    @FormUrlEncoded
    @POST("./")
    Call<ParentChildJSONResponse> getJSON(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                          @Field("academicyear") String academicyear, @Field("username") String username,
                                          @Field("barcode") String barcode);
}
