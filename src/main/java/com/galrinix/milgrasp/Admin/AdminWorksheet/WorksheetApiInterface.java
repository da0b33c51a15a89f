/*
 * Retrofit endpoints for adding, updating and listing worksheets and notes. Every method posts to
 * "./", which resolves to the base URL built in getRetroClient, except uploadFile, whose relative
 * path is appended below it. getJSON is form-encoded and returns TeacherNotesJSONResponse; every
 * other method is multipart and returns Result. The @Part and @Field names are the server's field
 * names, so positional methods must get their arguments in declaration order.
 */
package com.galrinix.milgrasp.Admin.AdminWorksheet;

import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesJSONResponse;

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

public interface WorksheetApiInterface {

    /**
     * Sends the class and subject under the field names classvalue and subjectvalue.
     */
    @FormUrlEncoded
    @POST("./")
    Call<TeacherNotesJSONResponse> getJSON(
            @Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                           @Field("academicyear") String academicyear, @Field("usertype") String usertype,
                                           @Field("username") String username,
            @Field("classvalue") String classes,@Field("subjectvalue") String subject
    );

    /**
     * Sends one file part plus a text part named "file"; the path is resolved relative to the base
     * URL.
     */
    @Multipart
    @POST("retrofit_example/upload_image.php")
    Call<Result> uploadFile(@Part MultipartBody.Part file, @Part("file") RequestBody name);

    @Multipart
    @POST("./")
    Call<Result> uploadNotes2(
            @Part MultipartBody.Part file, @Part("requestfrom") RequestBody requestfrom, @Part("branch") RequestBody rbranch,
            @Part("academicyear") RequestBody racademicyear, @Part("usertype") RequestBody rusertype, @Part("class") RequestBody rclass,
            @Part("name") RequestBody name, @Part("toinsert") RequestBody toinsert,@Part("withfile") RequestBody withfile,
            @Part("notes_name") RequestBody notes_name,@Part("subject") RequestBody subject,@Part("description") RequestBody description);


    /**
     * In the map-based methods, each key becomes a part name, so the caller chooses the field
     * names; the file part carries its own name from createFormData.
     */
    @Multipart
    @POST("./")
    Call<Result> worksheetAdd(
            @Part MultipartBody.Part file,@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("./")
    Call<Result> worksheetAddWithoutFile(
            @PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("./")
    Call<Result> worksheetUpdateWithOldFile(
            @PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("./")
    Call<Result> worksheetUpdateWithNewFile(
            @Part MultipartBody.Part file,@PartMap Map<String, RequestBody> params);


    /**
     * Same fields as uploadNotes2, except the last part is "username" instead of "description";
     * AdminWorksheetAdd.uploadworksheet calls it with the file under "userfile".
     */
    @Multipart
    @POST("./")
    Call<Result> uploadworksheet(
            @Part MultipartBody.Part file, @Part("requestfrom") RequestBody requestfrom, @Part("branch") RequestBody rbranch,
            @Part("academicyear") RequestBody racademicyear, @Part("usertype") RequestBody rusertype, @Part("class") RequestBody rclass,
            @Part("name") RequestBody name, @Part("toinsert") RequestBody toinsert,@Part("withfile") RequestBody withfile,
            @Part("notes_name") RequestBody notes_name,@Part("subject") RequestBody subject,@Part("username") RequestBody username);


    /**
     * Same parts as uploadNotes2 without a file part.
     */
    @Multipart
    @POST("./")
    Call<Result> uploadworksheetWithoutFile(
             @Part("requestfrom") RequestBody requestfrom, @Part("branch") RequestBody rbranch,
            @Part("academicyear") RequestBody racademicyear, @Part("usertype") RequestBody rusertype, @Part("class") RequestBody rclass,
            @Part("name") RequestBody name, @Part("toinsert") RequestBody toinsert,@Part("withfile") RequestBody withfile,
            @Part("notes_name") RequestBody notes_name,@Part("subject") RequestBody subject,@Part("description") RequestBody description);

    /**
     * Update form: class, title and subject go under the suffixed names classu, notes_nameu and
     * subjectu, with updatetype, previousfile and updateid taking the place of toinsert.
     */
    @Multipart
    @POST("./")
    Call<Result> uploadNotesUpdate(
            @Part MultipartBody.Part file, @Part("requestfrom") RequestBody requestfrom, @Part("branch") RequestBody rbranch,
            @Part("academicyear") RequestBody racademicyear, @Part("usertype") RequestBody rusertype, @Part("classu") RequestBody rclassu,
            @Part("name") RequestBody name, @Part("updatetype") RequestBody updatetype,@Part("withfile") RequestBody withfile,
            @Part("notes_nameu") RequestBody notes_nameu,@Part("subjectu") RequestBody subjectu,@Part("username") RequestBody usernameu,
            @Part("previousfile") RequestBody previousfile,@Part("updateid") RequestBody updateid);


    /**
     * Same fields as uploadNotesUpdate, without a file part.
     */
    @Multipart
    @POST("./")
    Call<Result> uploadEditNotesWithoutFile(
            @Part("requestfrom") RequestBody requestfrom, @Part("branch") RequestBody rbranch,
            @Part("academicyear") RequestBody racademicyear, @Part("usertype") RequestBody rusertype, @Part("classu") RequestBody rclassu,
            @Part("name") RequestBody name, @Part("updatetype") RequestBody updatetype,@Part("withfile") RequestBody withfile,
            @Part("notes_nameu") RequestBody notes_nameu,@Part("subjectu") RequestBody subjectu,@Part("username") RequestBody usernameu,
            @Part("previousfile") RequestBody previousfile,@Part("updateid") RequestBody updateid);

}
