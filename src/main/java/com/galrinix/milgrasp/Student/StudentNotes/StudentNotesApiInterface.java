/*
 * Declares the Retrofit calls for notes, file downloads and timetables. Most are form-encoded
 * POSTs to "./", which resolves to the base URL itself, so each request is told apart only by the
 * fields it sends, such as requestfrom. The download calls return a raw ResponseBody. Those marked
 * @Streaming hand the body over unread, so the caller must consume and close it.
 */
package com.galrinix.milgrasp.Student.StudentNotes;

import com.galrinix.milgrasp.Admin.LecturewiceAttendance.MyOtherLectureAttendanceJsonResponse;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTJSONResponse;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface StudentNotesApiInterface {

    /**
     * Sends nine form fields for the notes list; Retrofit leaves out any field whose argument is
     * null.
     */
    @POST("./")
    @FormUrlEncoded
    Call<StudentNotesJSONResponse> getJSON(@Field("requestfrom") String request, @Field("branch") String branch,
    @Field("academicyear") String academicyear, @Field("usertype") String usertype,@Field("classdiv")String classdiv
            ,@Field("subjectvalue")String subjectvalue,@Field("barcode")String barcode,@Field("childbarcode")String childbarcode,@Field("datefilter")String datefilter);

    /**
     * A GET of the base URL itself, streamed as raw bytes.
     */
    @GET("./")
    @Streaming
    Call<ResponseBody> download3();

    /**
     * A relative path, so it is appended to the base URL's path.
     */
    @GET("files/Node-Android-Chat.zip")
    @Streaming
    Call<ResponseBody> downloadFile();

    @GET("./")
    @Streaming
    Call<ResponseBody> downloadFile2();

    // The full address comes from the @Url parameter.
    @GET
    @Streaming
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    /**
     * Same request as the Sync variant; the name does not change how Retrofit runs it, since the
     * caller chooses execute or enqueue.
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadFileWithDynamicUrlAsync(@Url String fileUrl);

    @GET("/resource/example.zip")
    Call<ResponseBody> downloadFileWithFixedUrl();



    /**
     * The admin and student timetable calls share the day, date and diff fields; the student
     * version adds barcode and usertype.
     */
    @FormUrlEncoded
    @POST("./")
    Call<StudentClassTTJSONResponse> getAdminTimeTable(@Field("requestfrom")String request, @Field("branch") String branch,
                                               @Field("academicyear") String academicyear, @Field("classdiv") String classdiv,
                                                       @Field("day") String day, @Field("date")String date, @Field("diff") String diff);

    @FormUrlEncoded
    @POST("./")
    Call<StudentClassTTJSONResponse> getStudentTimeTable(@Field("requestfrom")String request, @Field("branch") String branch,
                                                       @Field("academicyear") String academicyear, @Field("classdiv") String classdiv,
                                                       @Field("day") String day, @Field("date")String date, @Field("diff") String diff,
                                                       @Field("barcode")String barcode,@Field("usertype") String usertype);

    /**
     * An overload that takes any set of form fields; Retrofit rejects a null map, null keys and
     * null values.
     */
    @FormUrlEncoded
    @POST("./")
    Call<StudentClassTTJSONResponse> getStudentTimeTable(@FieldMap Map<String,String>params);

    @FormUrlEncoded
    @POST("./")
    Call<StudentClassTTJSONResponse> getInstantMeetingTimeTable(@Field("requestfrom")String request, @Field("branch") String branch,
                                                 @Field("academicyear") String academicyear, @Field("classdiv") String classdiv,
                                                 @Field("day") String day, @Field("date")String date, @Field("diff") String diff,
                                                                @Field("barcode")String barcode);

    /**
     * Same fields as the admin timetable, plus weekly.
     */
    @FormUrlEncoded
    @POST("./")
    Call<StudentClassTTJSONResponse> getStudentTimeTableWeekly(@Field("requestfrom")String request, @Field("branch") String branch,
                                                       @Field("academicyear") String academicyear, @Field("classdiv") String classdiv,
                                                       @Field("day") String day, @Field("date")String date, @Field("diff") String diff
                                                        ,@Field("weekly") String weekly);

    /**
     * Unlike its neighbours, this call parses the reply as MyOtherLectureAttendanceJsonResponse.
     */
    @FormUrlEncoded
    @POST("./")
    Call<MyOtherLectureAttendanceJsonResponse> getStudentLectureMyClassTT(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("./")
    Call<StudentClassTTJSONResponse> getStudentLectureClassTT(@FieldMap Map<String,String> params);

}
