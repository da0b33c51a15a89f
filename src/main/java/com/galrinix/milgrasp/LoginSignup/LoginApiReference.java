/*
 * Declares the Retrofit form posts for the one-account-one-device check and its push messages;
 * each sends the login details with the device name, model and identifier as URL-encoded fields.
 */
package com.galrinix.milgrasp.LoginSignup;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * One-account-one-device calls; the path "./" posts to the base URL the client was built with
 * (Common/checkOtherDeviceLogin/, Common/sendPushToLoggedInToken/, Common/sendReturnPushToToken/).
 */
public interface LoginApiReference {

    /**
     * Field names are the server's keys and must stay as written; the password travels in the form
     * body.
     */
    @FormUrlEncoded
    @POST("./")
    Call<LoginJSONResponse> checkOtherDeviceLogin(
            @Field("requestfrom") String requestfrom, @Field("token") String token,
            @Field("fro") String fro, @Field("branch") String branch,
            @Field("academicyear") String academicyear, @Field("username") String username,
            @Field("password") String password, @Field("device") String device,
            @Field("model") String model, @Field("imei") String imei
    );

    /**
     * operation is "stay" or "leave"; devicetype tells whether the "new" or the "old" device sends it.
     */
    @FormUrlEncoded
    @POST("./")
    Call<LoginJSONResponse> sendPush(
            @Field("requestfrom") String requestfrom, @Field("token") String token,
            @Field("fro") String fro, @Field("branch") String branch,
            @Field("academicyear") String academicyear, @Field("username") String username,
            @Field("password") String password, @Field("operation") String operation,
            @Field("devicetype") String devicetype, @Field("device") String device,
            @Field("model") String model, @Field("imei") String imei
    );
}
