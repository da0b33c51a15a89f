/*
 * Declares the Retrofit endpoints for featured stories: fetching the list, adding, updating and
 * deleting. Most methods post to "./", so the target is the base URL given when the Retrofit
 * instance is built, as deleteEvent does with a base ending in "Featuredstory/". The others post
 * to add_featured_story_final or get_featuredstory, relative to that base. Multipart methods send
 * text as RequestBody parts and images as MultipartBody.Part, while getJSON, getJSONFinal and
 * deleteFeaturedstoryFinal send form-encoded strings. Responses are decoded by the client's
 * converter into Result or AdminFeatureStoryJSONResponse.
 */
package com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal;

import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface AdminFeatureStoryApiInterface {

    /**
     * Sends one image part plus the class as a single RequestBody, with withpic flagging that a
     * picture is included.
     */
    @Multipart
    @POST("add_featured_story_final")
    Call<Result> uploadImageFinal(
            @Part MultipartBody.Part image,
            @Part("branch") RequestBody branch,
            @Part("academicyear") RequestBody academicyear,
            @Part("medium") RequestBody medium,
            @Part("class") RequestBody Class,
            @Part("title") RequestBody title,
            @Part("description") RequestBody des,
            @Part("name") RequestBody name,
            @Part("usertype") RequestBody usertype,
            @Part("withpic") RequestBody withpic
    );

    /**
     * Has no image part, and the classes go as a list, so Retrofit writes each element as its own
     * part named "class[]".
     */
    @Multipart
    @POST("add_featured_story_final")
    Call<Result> uploadImageWithoutPic(
            @Part("branch") RequestBody branch,
            @Part("academicyear") RequestBody academicyear,
            @Part("class[]") List<String> Class,
            @Part("title") RequestBody title,
            @Part("description") RequestBody des,
            @Part("name") RequestBody name,
            @Part("usertype") RequestBody usertype,
            @Part("withpic") RequestBody withpic,
            @Part("student_check") RequestBody student_check,
            @Part("designation_check") RequestBody designation_check
    );

    /**
     * Form-posts only branch and academic year to the get_featuredstory path.
     */
    @FormUrlEncoded
    @POST("get_featuredstory")
    Call<AdminFeatureStoryJSONResponse> getJSON (
            @Field("branch") String branch,
            @Field("academicyear") String academicyear
    );

    /**
     * Fetches the list from the base URL itself, narrowed by class, barcode and the requesting
     * user's name and type.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminFeatureStoryJSONResponse> getJSONFinal (
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("classvalue") String classvalue,
            @Field("barcode") String barcode,
            @Field("username") String username,
            @Field("usertype") String usertype
    );

    /**
     * Sends the description under the part name "summernote_1" rather than "description".
     */
    @Multipart
    @POST("./")
    Call<Result> uploadFeaturedStory(
            @Part MultipartBody.Part image,
            @Part("requestfrom") RequestBody requestfrom,
            @Part("branch") RequestBody branch,
            @Part("academicyear") RequestBody academicyear,
            @Part("class") RequestBody Class,
            @Part("title") RequestBody title,
            @Part("summernote_1") RequestBody des,
            @Part("name") RequestBody name,
            @Part("usertype") RequestBody usertype,
            @Part("withpic") RequestBody withpic,
            @Part("toinsert") RequestBody toinsert,
            @Part("mobileos") RequestBody mobileos
    );

    /**
     * Each map key becomes a part name, so the caller must supply every field the server reads,
     * using the exact names.
     */
    @Multipart
    @POST("./")
    Call<Result> uploadFeaturedStoryFinalNew(
            @PartMap Map<String, RequestBody> params
    );

    /**
     * Accepts several image parts, and sends each designation and student list element as a
     * repeated "designation[]" or "student[]" part.
     */
    @Multipart
    @POST("./")
    Call<Result> uploadFeaturedStoryFinal(
            @Part MultipartBody.Part image[],
            @Part("requestfrom") RequestBody requestfrom,
            @Part("branch") RequestBody branch,
            @Part("academicyear") RequestBody academicyear,
            @Part("designation[]") List<String> designation,
            @Part("title") RequestBody title,
            @Part("description") RequestBody des,
            @Part("name") RequestBody name,
            @Part("usertype") RequestBody usertype,
            @Part("withpic") RequestBody withpic,
            @Part("toinsert") RequestBody toinsert,
            @Part("mobileos") RequestBody mobileos,
            @Part("date") RequestBody date,
            @Part("student[]") List<String> student,
            @Part("username") RequestBody username,
            @Part("feturedsmscheck") RequestBody feturedsmscheck,
            @Part("featuremailcheck") RequestBody featuremailcheck,
            @Part("student_check") RequestBody student_check,
            @Part("designation_check") RequestBody designation_check
    );

    /**
     * This overload shares its name with the one above and is chosen by argument types: a list of
     * image parts plus a map of named text parts.
     */
    @Multipart
    @POST("./")
    Call<Result> uploadFeaturedStoryFinal(
            @Part List<MultipartBody.Part> image,
            @PartMap Map<String,RequestBody> params
    );

    /**
     * Updated values use part names ending in "u"; updateid identifies the record and previouspic
     * carries its current picture.
     */
    @Multipart
    @POST("./")
    Call<Result> updateFeaturedStoryFinal(
            @Part MultipartBody.Part image[],
            @Part("requestfrom") RequestBody requestfrom,
            @Part("branch") RequestBody branch,
            @Part("academicyear") RequestBody academicyear,
            @Part("classu[]") List<String> classu,
            @Part("titleu") RequestBody titleu,
            @Part("descriptionu") RequestBody descriptionu,
            @Part("name") RequestBody name,
            @Part("usertype") RequestBody usertype,
            @Part("withpic") RequestBody withpic,
            @Part("updatetype") RequestBody updatetype,
            @Part("mobileos") RequestBody mobile_os,
            @Part("dateu") RequestBody dateu,
            @Part("studentu[]") List<String> student,
            @Part("username") RequestBody username,
            @Part("updateid") RequestBody updateid,
            @Part("previouspic") RequestBody previouspic,
            @Part("feturedsmscheck") RequestBody feturedsmscheck,
            @Part("featuremailcheck") RequestBody featuremailcheck,
            @Part("student_check") RequestBody student_check,
            @Part("designation_check") RequestBody designation_check
    );

    /**
     * The map-based update overload follows the same key rules as uploadFeaturedStoryFinalNew.
     */
    @Multipart
    @POST("./")
    Call<Result> updateFeaturedStoryFinal(
            @Part List<MultipartBody.Part> image,
            @PartMap Map<String,RequestBody> params
    );

    /**
     * Matches updateFeaturedStoryFinal's named parts but sends no image part.
     */
    @Multipart
    @POST("./")
    Call<Result> updateFeaturedStoryWithoutImageFinal(
            @Part("requestfrom") RequestBody requestfrom,
            @Part("branch") RequestBody branch,
            @Part("academicyear") RequestBody academicyear,
            @Part("classu[]") List<String> classu,
            @Part("titleu") RequestBody titleu,
            @Part("descriptionu") RequestBody descriptionu,
            @Part("name") RequestBody name,
            @Part("usertype") RequestBody usertype,
            @Part("withpic") RequestBody withpic,
            @Part("updatetype") RequestBody updatetype,
            @Part("mobileos") RequestBody mobile_os,
            @Part("dateu") RequestBody dateu,
            @Part("studentu[]") List<String> student,
            @Part("username") RequestBody username,
            @Part("updateid") RequestBody updateid,
            @Part("previouspic") RequestBody previouspic,
            @Part("feturedsmscheck") RequestBody feturedsmscheck,
            @Part("featuremailcheck") RequestBody featuremailcheck,
            @Part("student_check") RequestBody student_check,
            @Part("designation_check") RequestBody designation_check
    );

    /**
     * The parameter usernam fills the "username" field; the adapter passes an empty department.
     */
    @FormUrlEncoded
    @POST("./")
    Call<Result> deleteFeaturedstoryFinal(
            @Field("requestfrom") String requestfrom,
            @Field("mobileos") String mobileos,
            @Field("deleteid") String deleteid,
            @Field("deleteimage") String deleteimage,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("username") String usernam,
            @Field("usertype") String usertype,
            @Field("name") String name,
            @Field("department") String department
    );
}
