/*
 * Declares the Retrofit calls for student attendance, each one a form-encoded POST whose body
 * comes from the @Field or @FieldMap arguments, decoded into a shared teacher-attendance response
 * type or GraphResponse. Most methods post to "./", which resolves against the base URL, so they
 * reach the same endpoint and the server tells them apart by the requestfrom field or the keys in
 * the map. Each method returns an unstarted Call that the caller must execute or enqueue; a Call
 * runs only once, so a retry needs clone().
 */
package com.galrinix.milgrasp.Admin.AdminStudentAttendance;

import com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceGraph.GraphResponse;
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceDashboardJSONResponse;
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceEditJSONResponse;
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceJSONResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudentAttendanceApiInterface {
    /**
     * Posts to a named path instead of "./" and carries no requestfrom field; the Java parameter
     * names differ from the form keys, for example clid goes out as classdiv.
     */
    @FormUrlEncoded
    @POST("get_student_attendance_dashboard")
    Call<TeacherAttendanceDashboardJSONResponse> getJSON(@Field("branch") String branchnameid, @Field("academicyear") String ayid
            , @Field("classdiv") String clid, @Field("usertype") String usertypeid);


    @FormUrlEncoded
    @POST("./")
    Call<TeacherAttendanceDashboardJSONResponse> getJSONFiltered(@Field("requestfrom") String Activity, @Field("branch") String Branch,
                                                                 @Field("academicyear") String AcademicYear,
                                                                 @Field("class1") String class1,
                                                                 @Field("fromtime") String FromTime,@Field("totime") String ToTime,
                                                                 @Field("usertype") String UserType);


    /**
     * featureid carries whatever the caller passes as josondataNid, and the reply uses the same
     * dashboard response type as getJSON.
     */
    @FormUrlEncoded
    @POST("./")
    Call<TeacherAttendanceDashboardJSONResponse> getJSONFromNId(@Field("requestfrom") String Activity, @Field("branch") String Branch,
                                                                @Field("academicyear") String AcademicYear, @Field("usertype") String Usertype,
                                                                @Field("featureid") String josondataNid);



    /**
     * The Division argument is sent under the key branch.
     */
    @FormUrlEncoded
    @POST("./")
    Call<TeacherAttendanceJSONResponse> getStudentUser(@Field("requestfrom") String Activity, @Field("academicyear") String AcademicYear,
                                                       @Field("branch") String Division,
                                                       @Field("classname") String ClassName, @Field("usertype") String Usertype,
                                                       @Field("purpose") String purpose);

    @FormUrlEncoded
    @POST("./")
    Call<TeacherAttendanceEditJSONResponse> getStudentUserForEdit(@Field("requestfrom") String Activity, @Field("id") String id,
                                                                  @Field("branch") String Branch,
                                                                  @Field("academicyear") String AcademicYear,
                                                                  @Field("classdiv") String classNameId, @Field("date") String SelectedDate);

    @FormUrlEncoded
    @POST("./")
    Call<TeacherAttendanceEditJSONResponse> getStudentUserForLectureEdit(@FieldMap Map<String, String> params);



    /**
     * data and latedata are sent as strings the caller has already built, and the studentRemark
     * list is expanded into one studentremark[] field per element in list order, so an empty list
     * sends no remark fields.
     */
    @FormUrlEncoded
    @POST("./")
    Call<TeacherAttendanceJSONResponse> submitAttendance(@Field("requestfrom") String Activity, @Field("data") String jsondata,
                                                         @Field("latedata") String latedata,
                                                         @Field("branch") String BranchNameId, @Field("academicyear") String AcademicYearId,

                                                         @Field("mobileos") String Version,
                                                         @Field("name") String name,
                                                         @Field("usertype") String usertype, @Field("classname") String classname,
                                                         @Field("totalpresent") String totalpresent,
                                                         @Field("username") String username,
                                                         @Field("studentremark[]") List<String> studentRemark,
                                                         @Field("department") String departmentid,
                                                         @Field("designation") String designationid);

    /**
     * The argument order differs from submitAttendance, with totalpresent second and an extra
     * requestos, so each argument at a call site has to be checked against its key.
     */
    @FormUrlEncoded
    @POST("./")
    Call<TeacherAttendanceEditJSONResponse> submitEditedAttendance(@Field("requestfrom") String Activity,
                                                                   @Field("totalpresent") String totalpresent,
                                                                   @Field("branch") String branch, @Field("academicyear") String academicYear,
                                                                   @Field("mobileos") String mobile,
                                                                   @Field("requestos") String org,
                                                                   @Field("usertype") String usertype, @Field("classname") String classNameId,
                                                                   @Field("name") String name, @Field("date") String Todaysdate,
                                                                   @Field("data") String StudentData, @Field("latedata") String latedata,
                                                                   @Field("id") String teacherid, @Field("username") String user,
                                                                   @Field("studentremark[]") List<String> studentremarklist,
                                                                   @Field("department") String depaetmentId);


    /**
     * username[] takes a single String here, so one value is sent under the bracketed key, while
     * getStaffTimeTableGraph sends username without brackets.
     */
    @FormUrlEncoded
    @POST("./")
    Call<GraphResponse> getStudentTimeTableGraph(@Field("requestfrom") String Activity, @Field("branch") String BranchId, @Field("academicyear") String AcademicYearId,
                                                 @Field("usertype") String Usertype, @Field("month") String strMonth, @Field("year") String strYear
            , @Field("classname") String strClassDiv, @Field("username[]") String username);

    @FormUrlEncoded
    @POST("./")
    Call<GraphResponse> getStaffTimeTableGraph(@Field("requestfrom") String Activity, @Field("branch") String BranchId, @Field("academicyear") String AcademicYearId,
                                               @Field("usertype") String Usertype, @Field("month") String strMonth,
                                               @Field("year") String strYear, @Field("designation") String strDesignation
            , @Field("username") String username);


    @FormUrlEncoded
    @POST("./")
    Call<TeacherAttendanceJSONResponse> bindStudentLAttendance(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("./")
    Call<TeacherAttendanceDashboardJSONResponse> StudentLAttendance(@FieldMap Map<String,String> params);

    @FormUrlEncoded
    @POST("./")
    Call<TeacherAttendanceJSONResponse> AddStudentLAttendance(@FieldMap Map<String, String> params);



    /**
     * Only the record id is sent, and the reply reuses the dashboard response type.
     */
    @FormUrlEncoded
    @POST("DeleteStudentAttendance")
    Call<TeacherAttendanceDashboardJSONResponse> deleteAttendance(@Field("id") String id);


    /**
     * Posts to its own path and identifies the class by branch, academic year, board, medium and
     * classdiv instead of a requestfrom value.
     */
    @FormUrlEncoded
    @POST("IsTodayStudentAttendanceSubmitted")
    Call<TeacherAttendanceJSONResponse> checkTodaysStatus(@Field("branch") String BranchId,
                                                          @Field("academicyear") String AcademicYearId,
                                                          @Field("board") String boardId,
                                                          @Field("medium") String mediumId,
                                                          @Field("classdiv") String ClassdivId);

}
