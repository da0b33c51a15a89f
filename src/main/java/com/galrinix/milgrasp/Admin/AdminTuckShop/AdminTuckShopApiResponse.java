/*
 * Declares the Retrofit calls of the tuck shop screens. All of them post to "./", the base URL
 * itself, so the client's base URL picks the endpoint. getdata sends a free map of form fields.
 * addItem and addItemWithoutPic send the same seventeen multipart text parts, differ only in the
 * leading file part, and are both read as Result. gettuckshopcategory sends a category's stock as
 * three parallel arrays, item_id[], quantity[] and active[], which Retrofit repeats once per list
 * element, so the i-th entries of the three lists describe one item and the lists must match in
 * length and order.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop;

import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Tuck shop calls, each posting its form to the endpoint the client was built for
 * (GetStudentHistory/, GetStudentHistoryCount/, inserttuckshopdata/, UpdateQuantityTuckshopAll/, ...).
 */
public interface AdminTuckShopApiResponse {

    /**
     * Every map entry becomes one form field, so the caller builds the whole request, scope fields
     * included, and one method serves any endpoint whose reply fits TuckShopJSONResponse. Retrofit
     * rejects a null key or value in the map with an IllegalArgumentException before anything is
     * sent, so absent values need an empty string instead. Retrofit form-encodes the values
     * itself, so pass them unencoded.
     */
    @FormUrlEncoded
    @POST("./")
    Call<TuckShopJSONResponse> getdata(@FieldMap Map<String, String> params);

    /**
     * A new item with its picture (the part "uploaded_file").
     */
    @Multipart
    @POST("./")
    Call<Result> addItem(@Part MultipartBody.Part file,
                         @Part("requestfrom") RequestBody requestfrom,
                         @Part("branch") RequestBody branch,
                         @Part("academicyear") RequestBody academicyear,
                         @Part("usertype") RequestBody usertype,
                         @Part("username") RequestBody username,
                         @Part("warehouse_id") RequestBody warehouse_id,
                         @Part("category_id") RequestBody category_id,
                         @Part("category") RequestBody category,
                         @Part("item_name") RequestBody item_name,
                         @Part("item_desc") RequestBody item_desc,
                         @Part("item_amount") RequestBody item_amount,
                         @Part("has_image") RequestBody has_image,
                         @Part("key") RequestBody key,
                         @Part("item_quantity") RequestBody item_quantity,
                         @Part("mobileos") RequestBody mobileos,
                         @Part("department") RequestBody department,
                         @Part("name") RequestBody name);

    /**
     * A new item without a picture: the same fields as addItem.
     */
    @Multipart
    @POST("./")
    Call<Result> addItemWithoutPic(@Part("requestfrom") RequestBody requestfrom,
                                   @Part("branch") RequestBody branch,
                                   @Part("academicyear") RequestBody academicyear,
                                   @Part("usertype") RequestBody usertype,
                                   @Part("username") RequestBody username,
                                   @Part("warehouse_id") RequestBody warehouse_id,
                                   @Part("category_id") RequestBody category_id,
                                   @Part("category") RequestBody category,
                                   @Part("item_name") RequestBody item_name,
                                   @Part("item_desc") RequestBody item_desc,
                                   @Part("item_amount") RequestBody item_amount,
                                   @Part("has_image") RequestBody has_image,
                                   @Part("key") RequestBody key,
                                   @Part("item_quantity") RequestBody item_quantity,
                                   @Part("mobileos") RequestBody mobileos,
                                   @Part("department") RequestBody department,
                                   @Part("name") RequestBody name);

    /**
     * The stock of a category's items, one entry per item (id, quantity, whether it is sold), for the
     * given date; openingstock "1" sets the day's opening stock.
     */
    @FormUrlEncoded
    @POST("./")
    Call<TuckShopJSONResponse> gettuckshopcategory(@Field("requestfrom") String requestfrom,
                                                   @Field("branch") String branch,
                                                   @Field("academicyear") String academicyear,
                                                   @Field("username") String username,
                                                   @Field("date") String date,
                                                   @Field("warehouse_id") String warehouse_id,
                                                   @Field("category_id") String category_id,
                                                   @Field("openingstock") String openingstock,
                                                   @Field("item_id[]") List<String> item_id,
                                                   @Field("quantity[]") List<String> quantity,
                                                   @Field("active[]") List<String> active,
                                                   @Field("mobileos") String mobileos,
                                                   @Field("name") String name,
                                                   @Field("department") String department,
                                                   @Field("usertype") String usertype);
}
