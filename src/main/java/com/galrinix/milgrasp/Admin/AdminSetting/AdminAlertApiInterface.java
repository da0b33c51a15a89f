/*
 * Retrofit declaration of one form-encoded POST to the base URL itself ("./"), sending six fields
 * and parsing the reply as AdminAlertJSONResponse.
 */
package com.galrinix.milgrasp.Admin.AdminSetting;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminAlertApiInterface {

    @FormUrlEncoded
    @POST("./")
    Call<AdminAlertJSONResponse> getJSON(@Field("requestfrom") String requestfrom, @Field("branch") String branchid, @Field("requestos") String requestos, @Field("alertsfor")String alertsfor, @Field("username") String username, @Field("usertype") String usertype);

}
