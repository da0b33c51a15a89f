/*
 * Declares the Retrofit calls that read and write class diary entries. Every method is a
 * form-encoded POST to the base URL itself ("./"), so only the request body tells the operations
 * apart. Each call merges a caller-built map of common fields with its own named fields, and
 * parses the reply into one of the ClassDiaryJSONRes shapes or the generic Result.
 */
package com.galrinix.milgrasp.Admin.AdminClassDiary;

import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ClassDiaryApiInterface {

    /**
     * Sends only the caller's map, so every field of the new entry must already be in it; the
     * reply is read as the generic upload Result.
     */
    @FormUrlEncoded
    @POST("./")
    Call<Result> addClassDiary(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("./")
    Call<ClassDiaryJSONRes.My> getMyClassDiary(@FieldMap Map<String, String> map,
                             @Field("date") String date);

    @FormUrlEncoded
    @POST("./")
    Call<ClassDiaryJSONRes.Other> getOtherClassDiary(@FieldMap Map<String, String> map,
                                   @Field("date_filter") String date_filter,
                                   @Field("limit") String limit);

    @FormUrlEncoded
    @POST("./")
    Call<ClassDiaryJSONRes.All> getAllClassDiary(@FieldMap Map<String, String> map,
                               @Field("date_filter") String date_filter,
                               @Field("limit") String limit,
                               @Field("searchkey") String searchkey,
                               @Field("classvalue") String classvalue,
                               @Field("teacheruser") String teacheruser,
                               @Field("subjectvalue") String subjectvalue);

    @FormUrlEncoded
    @POST("./")
    Call<ClassDiaryJSONRes.My> getClassDiaryByFeatureId(@Field("requestfrom") String requestfrom,@Field("featureid") String featureid);

    @FormUrlEncoded
    @POST("./")
    Call<ClassDiaryJSONRes.Student> getStudentClassDiary(@FieldMap Map<String, String> getHomeWorkParams,
                                       @Field("date_filter") String date_filter,
                                       @Field("barcode") String barcode,
                                       @Field("childbarcode") String childbarcode,
                                       @Field("classdiv") String classdiv);
}
