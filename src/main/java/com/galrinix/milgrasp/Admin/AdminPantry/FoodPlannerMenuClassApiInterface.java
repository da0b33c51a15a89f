/*
 * Retrofit declarations for three form-encoded POST calls that all go to the same relative path
 * "./". The server can only tell the operations apart by the submitted fields, such as requestfrom
 * and id. Each @Field becomes a form parameter named by its annotation, and Retrofit skips fields
 * whose value is null. Each method returns a Call, which sends nothing until it is executed or
 * enqueued.
 */
package com.galrinix.milgrasp.Admin.AdminPantry;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FoodPlannerMenuClassApiInterface {
    @FormUrlEncoded
    @POST("./") // URL of the API
    Call<FoodPlannerMenuClassModel> getJSON (@Field("branch") String branch,
                                             @Field("academicyear") String academicyear,
                                             @Field("requestfrom") String requestfrom,
                                             @Field("username") String username,
                                             @Field("id") String id);
    @FormUrlEncoded
    @POST("./") // URL of the API
    Call<FoodPlannerJSONResponse>getFoodPlannerDetails (
                                                        @Field("requestfrom") String requestfrom,
                                                        @Field("branch") String branch,
                                                        @Field("academicyear") String academicyear,
                                                        @Field("usertype") String usertype,
                                                        @Field("username") String username,
                                                        @Field("meal_type") String meal_type,
                                                        @Field("meal_category") String meal_category,
                                                        @Field("plan_date") String plan_date,
                                                        @Field("searchkey") String searchkey
                                                        );

    @FormUrlEncoded
    @POST("./") // URL of the API
    Call<FoodPlannerClassJSONResponse>getFoodPlannerClassById (
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("usertype") String usertype,
            @Field("username") String username,
            @Field("id") String id
    );

}
