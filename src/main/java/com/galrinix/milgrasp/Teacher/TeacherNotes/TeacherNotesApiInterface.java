/*
 * Declares the Retrofit endpoints for fetching and submitting teacher notes. Retrofit generates
 * the implementation, and each method returns a Call that the caller runs with execute or enqueue.
 * Every method except uploadFile posts to "./", the base URL itself, so requests differ only in
 * the fields they carry, such as requestfrom, toinsert or updatetype. The two fetch methods send
 * form-encoded fields and expect a TeacherNotesJSONResponse. The upload and update methods send
 * multipart bodies, with or without a file part, and expect a Result.
 */
package com.galrinix.milgrasp.Teacher.TeacherNotes;

import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Field names here are wire names. The upload methods send "class", "notes_name" and "subject".
 * The two fixed-parameter update methods send "classu", "notes_nameu" and "subjectu", plus
 * "previousfile" and "updateid". Renaming a part string therefore changes what the server
 * receives.
 */
public interface TeacherNotesApiInterface {


    @FormUrlEncoded
    @POST("./")
    Call<TeacherNotesJSONResponse> getJSON(@Field("requestfrom") String requestfrom,
                                           @Field("branch") String branch,
                                           @Field("academicyear") String academicyear,
                                           @Field("usertype") String usertype,
                                           @Field("username") String username,
                                           @Field("classvalue") String classvalue,
                                           @Field("subjectvalue") String subjectvalue);


    /**
     * Sends the same seven fields as getJSON, in the same order, plus barcode, and reads the same
     * response type.
     */
    @FormUrlEncoded
    @POST("./")
    Call<TeacherNotesJSONResponse> getMyJSON(@Field("requestfrom") String requestfrom,
                                             @Field("branch") String branch,
                                             @Field("academicyear") String academicyear,
                                             @Field("usertype") String usertype,
                                             @Field("username") String username,
                                             @Field("classvalue") String classvalue,
                                             @Field("subjectvalue") String subjectvalue,
                                             @Field("barcode") String barcode);

    /**
     * The file part carries its own name and headers from the MultipartBody.Part, while each
     * RequestBody becomes a part named by its annotation. This version sends username but no
     * description, the reverse of uploadNotesWithoutFile.
     */
    @Multipart
    @POST("./")
    Call<Result> uploadNotes(@Part MultipartBody.Part file,
                             @Part("requestfrom") RequestBody strRequestfrom,
                             @Part("branch") RequestBody strBranch,
                             @Part("academicyear") RequestBody strAcademicyear,
                             @Part("usertype") RequestBody strUsertype,
                             @Part("class") RequestBody strClass,
                             @Part("name") RequestBody strName,
                             @Part("toinsert") RequestBody strToinsert,
                             @Part("withfile") RequestBody strWithfile,
                             @Part("notes_name") RequestBody strNotesName,
                             @Part("subject") RequestBody strSubject,
                             @Part("username") RequestBody strUsername);


    //extra for upload without file
    @Multipart
    @POST("./")
    Call<Result> uploadNotesWithoutFile(@Part("requestfrom") RequestBody strRequestfrom,
                                        @Part("branch") RequestBody strBranch,
                                        @Part("academicyear") RequestBody strAcademicyear,
                                        @Part("usertype") RequestBody strUsertype,
                                        @Part("class") RequestBody strClass,
                                        @Part("name") RequestBody strName,
                                        @Part("toinsert") RequestBody strToinsert,
                                        @Part("withfile") RequestBody strWithfile,
                                        @Part("notes_name") RequestBody strNotesName,
                                        @Part("subject") RequestBody strSubject,
                                        @Part("description") RequestBody strDesc);

    //extra for update without file
    @Multipart
    @POST("./")
    Call<Result> uploadEditNotesWithoutFile(@Part("requestfrom") RequestBody strRequestfrom,
                                        @Part("branch") RequestBody strBranch,
                                        @Part("academicyear") RequestBody strAcademicyear,
                                        @Part("usertype") RequestBody strUsertype,
                                        @Part("classu") RequestBody strClass,
                                        @Part("name") RequestBody strName,
                                        @Part("updatetype") RequestBody strToinsert,
                                        @Part("withfile") RequestBody strWithfile,
                                        @Part("notes_nameu") RequestBody strNotesName,
                                        @Part("subjectu") RequestBody strSubject,
                                        @Part("username") RequestBody strUsername,
                                        @Part("previousfile") RequestBody strpreviousfile,
                                        @Part("updateid") RequestBody strupdateid);


    /**
     * Sends every part of uploadNotes plus description, so twelve text parts in all besides the
     * file.
     */
    @Multipart
    @POST("./")
    Call<Result> uploadNotes2(@Part MultipartBody.Part file,
                             @Part("requestfrom") RequestBody strRequestfrom,
                             @Part("branch") RequestBody strBranch,
                             @Part("academicyear") RequestBody strAcademicyear,
                             @Part("usertype") RequestBody strUsertype,
                             @Part("class") RequestBody strClass,
                             @Part("name") RequestBody strName,
                             @Part("toinsert") RequestBody strToinsert,
                             @Part("withfile") RequestBody strWithfile,
                             @Part("notes_name") RequestBody strNotesName,
                             @Part("subject") RequestBody strSubject,
                             @Part("description") RequestBody strDesc,
                             @Part("username") RequestBody strUsername);

    //upload with file for update
    @Multipart
    @POST("./")
    Call<Result> uploadNotesUpdate(@Part MultipartBody.Part file,
                              @Part("requestfrom") RequestBody strRequestfrom,
                              @Part("branch") RequestBody strBranch,
                              @Part("academicyear") RequestBody strAcademicyear,
                              @Part("usertype") RequestBody strUsertype,
                              @Part("classu") RequestBody strClass,
                              @Part("name") RequestBody strName,
                              @Part("updatetype") RequestBody strUpdateType,
                              @Part("withfile") RequestBody strWithfile,
                              @Part("notes_nameu") RequestBody strNotesName,
                              @Part("subjectu") RequestBody strSubject,
                              @Part("username") RequestBody strUsername,
                              @Part("previousfile") RequestBody strpreviousfile,
                              @Part("updateid") RequestBody strupdateid);

    /**
     * Each map entry becomes one part named by its key, so the caller chooses the field names
     * rather than this interface. Retrofit throws IllegalArgumentException if the map, a key or a
     * value is null.
     */
    @Multipart
    @POST("./")
    Call<Result> noteAdd(@Part MultipartBody.Part file, @PartMap Map<String,RequestBody> map);
    /**
     * Uses the same map handling as noteAdd but has no file part. If the map is empty the request
     * has no parts at all, and OkHttp refuses to build a multipart body with zero parts.
     */
    @Multipart
    @POST("./")
    Call<Result> noteAddWithoutFile(@PartMap Map<String,RequestBody> map);

    /**
     * Takes a replacement file plus a map of fields, and the map rules of noteAdd apply unchanged.
     */
    @Multipart
    @POST("./")
    Call<Result> noteUpdateWithNewFile(@Part MultipartBody.Part file, @PartMap Map<String,RequestBody> map);

    /**
     * Update counterpart of noteAddWithoutFile: it sends map fields only, under the same empty-map
     * and null-entry rules.
     */
    @Multipart
    @POST("./")
    Call<Result> noteUpdateWithOldFile(@PartMap Map<String,RequestBody> map);


    /**
     * Unlike the rest, this posts to a path relative to the base URL and returns a Call of
     * ResponseBody, so the response body is handed back unconverted.
     */
    @Multipart
    @POST("retrofit_example/upload_image.php")
    Call<ResponseBody> uploadFile(@Part MultipartBody.Part image, @Part("file") RequestBody name);

}
