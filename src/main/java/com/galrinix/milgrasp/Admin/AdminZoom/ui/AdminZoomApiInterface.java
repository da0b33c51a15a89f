/*
 * Declares the Retrofit calls for the admin Zoom screens: listing online classes, fetching meeting
 * data, fetching students and chapters by class, and adding scheduled or instant classes. Every
 * call is a form-encoded POST to "./", so the endpoint comes from the base URL the caller builds,
 * as the past-classes screen does with the zoom API path plus "getOnlineClasses/". Shared fields
 * go in the FieldMap, and each List parameter is sent as one repeated field per element under a
 * name ending in "[]".
 */
package com.galrinix.milgrasp.Admin.AdminZoom.ui;

import com.galrinix.milgrasp.Admin.AdminZoomClass.AdminZoomAddJsonResponse;
import com.galrinix.milgrasp.Student.StudentZoomClassTT.StudentClassTtZoomJsonResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminZoomApiInterface {

    @FormUrlEncoded
    @POST("./")
    Call<AdminZoomJsonResponse> getOnlineClasses(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("./")
    Call<StudentClassTtZoomJsonResponse> getMeetingData(
            @FieldMap Map<String, String> params,
            @Field("class[]") List<String> classnamelist,
            @Field("subject[]") List<String> subjectlist
    );



    @FormUrlEncoded
    @POST("./")
    Call<AdminZoomStudentJsonResponse> getStudentByClass(
            @FieldMap Map<String, String> params,
            @Field("classname[]") List<String> classname
    );

    /**
     * This call shares AdminZoomStudentJsonResponse with getStudentByClass, a type that holds
     * student, chapter and subject lists side by side.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminZoomStudentJsonResponse> getChapterByClass(
            @FieldMap Map<String, String> params,
            @Field("classname[]") List<String> classname,
            @Field("subject_id[]") List<String> subject_id
    );

    @FormUrlEncoded
    @POST("./")
    Call<AdminZoomAddJsonResponse> addOnlineClass(
            @FieldMap Map<String, String> params,
            @Field("class[]") List<String> classnamelist,
            @Field("subject[]") List<String> subjectlist,
            @Field("chapterid[]") List<String> chapterlist,
            @Field("designation[]") List<String> designationlist,
            @Field("student[]") List<String> studentlist
    );

    @FormUrlEncoded
    @POST("./")
    Call<AdminZoomAddJsonResponse> addInstantMeeting(
            @FieldMap Map<String, String> params,
            @Field("class[]") List<String> classnamelist,
            @Field("subject[]") List<String> subjectlist,
            @Field("chapterid[]") List<String> chapterlist
    );

}
