/*
 * Retrofit declarations for two POST calls to the service's base URL, both returning
 * TuckshopInventoryItemJsonResponse. updateItems sends a form-encoded request made of session
 * fields plus a searchkey. updateItem sends a multipart body with a file part and the item, stock,
 * user and order fields as text parts.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop.ItemDetails;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface TuckshopInventoryItemApiInterface {


    /**
     * "./" resolves to the base URL itself, so both calls hit the same endpoint and differ only in
     * the fields they send.
     */
    @FormUrlEncoded
    @POST("./")
    Call<TuckshopInventoryItemJsonResponse> updateItems(@Field("requestfrom") String requestfrom,
                                                        @Field("branch") String branch,
                                                        @Field("academicyear") String academicyear,
                                                        @Field("usertype") String usertype,
                                                        @Field("username") String username,
                                                        @Field("searchkey") String searchkey);

    /**
     * The file parameter carries its own part name because it is a MultipartBody.Part, which
     * Retrofit requires to be unnamed in the annotation; a null value leaves that part out. Each
     * RequestBody must be built by the caller with its content type. Both requestfrom and
     * requestfrom2 are sent as parts named "requestfrom".
     */
    @Multipart
    @POST("./")
    Call<TuckshopInventoryItemJsonResponse> updateItem(@Part MultipartBody.Part file,
                                                       @Part("requestfrom") RequestBody requestfrom,
                                                       @Part("branch") RequestBody branch,
                                                       @Part("academicyear") RequestBody academicyear,
                                                       @Part("name") RequestBody name,
                                                       @Part("time") RequestBody time,
                                                       @Part("Size") RequestBody Size,
                                                       @Part("quantity") RequestBody quantity,
                                                       @Part("username") RequestBody username,
                                                       @Part("item_name") RequestBody item_name,
                                                       @Part("item_id") RequestBody item_id,
                                                       @Part("assigned_by") RequestBody assigned_by,
                                                       @Part("amount") RequestBody amount,
                                                       @Part("warehouse_id") RequestBody warehouse_id,
                                                       @Part("category_id") RequestBody category_id,
                                                       @Part("item_code") RequestBody item_code,
                                                       @Part("ordertype") RequestBody ordertype,
                                                       @Part("requestfrom") RequestBody requestfrom2,
                                                       @Part("withpic") RequestBody withpic,
                                                       @Part("toinsert") RequestBody toinsert,
                                                       @Part("item_description") RequestBody item_description
    );
}
