/*
 * Retrofit declarations for the pantry screens' form-encoded POST requests, each sent to the base
 * URL's own path through the relative path "./". Every call goes to the same path, so the
 * requestfrom value sent with it is what sets the requests apart. getJSON and getPantryJSON return
 * pantry rows, and getChecksum returns a ChecksumModel built from order and transaction fields.
 * addFoodPlanner and updateFoodPlanner submit a meal plan and return an
 * AdminFoodPlannerJSONResponse.
 */
package com.galrinix.milgrasp.Admin.AdminPantry;

import com.galrinix.milgrasp.Admin.AdminFee.ChecksumModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminPantryApiInterface {
    /**
     * Ends with a slash, which Retrofit needs for the "./" path to resolve to this directory
     * rather than its parent.
     */
    public static String BASE_URL = "https://development.milgrasp.com/Paytm_master/";


    /**
     * Asks for pantry data by branch, academic year, user type and date.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminPantryJSONResponse> getJSON(@Field("requestfrom") String requestfrom,
                                          @Field("branch") String branch,
                                          @Field("academicyear") String academicyear,
                                          @Field("usertype") String usertype,
                                          @Field("date") String date);


    /**
     * Sends the same fields as getJSON plus class and barcode. The parameter named Class is sent
     * as the form key class.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminPantryJSONResponse> getPantryJSON(@Field("requestfrom") String requestfrom,
                                                @Field("branch") String branch,
                                                @Field("academicyear") String academicyear,
                                                @Field("usertype") String usertype,
                                                @Field("date") String date,
                                                @Field("class") String Class,
                                                @Field("barcode") String barcode);

    /**
     * Posts merchant, order, customer, channel, amount, website, callback and industry fields,
     * together with classdiv, split and route, and parses the reply into a ChecksumModel.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ChecksumModel> getChecksum(@Field("requestfrom") String requestfrom,
                                    @Field("branch") String branch,
                                    @Field("academicyear") String academicyear,
                                    @Field("classdiv") String classdiv,
                                    @Field("MID") String MID,
                                    @Field("MKEY") String MKEY,
                                    @Field("ORDER_ID") String ORDER_ID,
                                    @Field("CUST_ID") String CUST_ID,
                                    @Field("CHANNEL_ID") String CHANNEL_ID,
                                    @Field("TXN_AMOUNT") String TXN_AMOUNT,
                                    @Field("WEBSITE") String WEBSITE,
                                    @Field("CALLBACK_URL") String CALLBACK_URL,
                                    @Field("INDUSTRY_TYPE_ID") String INDUSTRY_TYPE_ID,
                                    @Field("split") String split,
                                    @Field("route") String route
    );


    /**
     * Retrofit sends each List parameter as one form field per element under the same bracketed
     * name. For example, two classes give class[] twice, and an empty list sends no such field.
     * The studentName parameter goes out as name.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminFoodPlannerJSONResponse> addFoodPlanner(@Field("requestfrom") String requestfrom,
                                                      @Field("branch") String branch,
                                                      @Field("academicyear") String academicyear,
                                                      @Field("mobileos") String mobileos,
                                                      @Field("username") String usernam,
                                                      @Field("class[]") List<String> classes,
                                                      @Field("designation[]") List<String> designations,
                                                      @Field("plan_date") String planDate,
                                                      @Field("meal_type") String mealtype,
                                                      @Field("meal_category") String meal_category,
                                                      @Field("food_type") String foodType,
                                                      @Field("my_multi_select1[]") List<String> dishes,
                                                      @Field("name") String studentName,
                                                      @Field("usertype") String usertype,
                                                      @Field("department") String department
    );

    /**
     * Uses the same values as addFoodPlanner, but the plan fields carry a u suffix and updateid
     * names the plan to change. The name, usertype and department fields keep their plain keys.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminFoodPlannerJSONResponse> updateFoodPlanner(@Field("requestfrom") String requestfrom,
                                                         @Field("branch") String branch,
                                                         @Field("academicyear") String academicyear,
                                                         @Field("mobileos") String mobileos,
                                                         @Field("username") String usernam,
                                                         @Field("updateid") String updateid,
                                                         @Field("classu[]") List<String> classes,
                                                         @Field("designationu[]") List<String> designations,
                                                         @Field("plan_dateu") String planDate,
                                                         @Field("meal_typeu") String mealtype,
                                                         @Field("meal_categoryu") String meal_category,
                                                         @Field("food_typeu") String foodType,
                                                         @Field("my_multi_select1u[]") List<String> dishes,
                                                         @Field("name") String studentName,
                                                         @Field("usertype") String usertype,
                                                         @Field("department") String department
    );

}
