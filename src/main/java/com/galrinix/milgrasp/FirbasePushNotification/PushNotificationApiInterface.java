/*
 * Retrofit declarations for the push-notification endpoints. All three methods post form-encoded
 * fields to "./", which Retrofit resolves against the base URL of whichever Retrofit instance
 * creates this interface, so the path alone does not tell the calls apart; the set of fields does.
 * Each method returns a Call that sends nothing until execute or enqueue is invoked on it.
 */
package com.galrinix.milgrasp.FirbasePushNotification;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PushNotificationApiInterface {

    /**
     * Arguments map to fields by position, so callers must pass all twelve in this order; Retrofit
     * leaves a field out of the body when its argument is null.
     */
    @FormUrlEncoded
    @POST("./")
    Call<PushNotificationJSONResponse> getJSON(@Field("requestfrom") String requestfrom,
                                               @Field("username") String username,
                                               @Field("branch") String branch,
                                               @Field("academicyear") String academicyear,
                                               @Field("requestos") String requestos,
                                               @Field("usertype") String usertype,
                                               @Field("featuretype") String featuretype,
                                               @Field("name") String name,
                                               @Field("platform") String platform,
                                               @Field("fromtime") String fromtime,
                                               @Field("totime") String totime,
                                               @Field("barcode") String barcode);

    @FormUrlEncoded
    @POST("./")
    Call<PushNotificationJSONResponse> readAll(@Field("requestfrom") String requestfrom,
                                               @Field("username") String username,
                                               @Field("branch") String branch,
                                               @Field("academicyear") String academicyear);

    /**
     * Field order here differs from the other two methods: branch and academicyear come before
     * username, so positional arguments must follow this order.
     */
    @FormUrlEncoded
    @POST("./")
    Call<CheckArrovalJSONData> checkappprove(@Field("requestfrom") String requestfrom,
                                             @Field("branch") String branch,
                                             @Field("academicyear") String academicyear,
                                             @Field("username") String username,
                                             @Field("usertype") String usertype,
                                             @Field("featureid") String featureid,
                                             @Field("feature") String feature,
                                             @Field("name") String name,
                                             @Field("featureaction") String featureaction);
}
