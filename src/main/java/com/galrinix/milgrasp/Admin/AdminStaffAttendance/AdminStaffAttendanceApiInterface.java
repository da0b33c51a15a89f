/*
 * Declares the Retrofit calls for staff attendance: loading dashboard summaries, loading the staff
 * to mark, and submitting new or edited attendance. Each method is form-encoded and returns a Call
 * of AdminStaffAttendanceJSONResponse. Nothing is sent until the caller runs execute or enqueue on
 * that Call, and a Call can run only once, so clone it to retry. Paths of "./" resolve to the
 * Retrofit base URL itself, so those calls differ only in the form fields they carry, requestfrom
 * among them. Every parameter is a String, so the caller formats counts, dates and paging values
 * before calling.
 */
package com.galrinix.milgrasp.Admin.AdminStaffAttendance;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminStaffAttendanceApiInterface {

    /**
     * Fetches the dashboard summary for a branch and academic year from its own named path, unlike
     * the "./" calls further down.
     */
    @FormUrlEncoded
    @POST("get_staff_attendance_dashboard")
    Call<AdminStaffAttendanceJSONResponse> getStaffAttendanceDash(@Field("branch") String branch,
                                                                  @Field("academicyear") String academicyear);

    @FormUrlEncoded
    @POST("get_staff_attendance_dashboard_by_designation")
    Call<AdminStaffAttendanceJSONResponse> getStaffAttendanceDashDesignationWise(@Field("branch") String branch,
                                                                  @Field("academicyear") String academicyear,
                                                                 @Field("designation")String fromtime);
    /**
     * Here the parameter fromtime fills designation and fromtimee fills fromtime. Argument order
     * decides which value lands under which key, not the parameter names. start and length are
     * Strings too, so numeric paging values must be converted by the caller.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminStaffAttendanceJSONResponse> getStaffAttendanceDashFiltered(@Field("branch") String branch,
                                                                          @Field("academicyear") String academicyear,
                                                                          @Field("requestfrom") String requestfrom,
                                                                          @Field("designation")String fromtime,
                                                                          @Field("fromtime")String fromtimee,
                                                                          @Field("totime")String totime,
                                                                          @Field("start")String start,
                                                                          @Field("length")String length,
                                                                          @Field("usertype")String usertype);


    /**
     * Sends featureid, whose value comes from the parameter named id; as above, the parameter
     * fromtime carries designation.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminStaffAttendanceJSONResponse> getStaffAttendanceDashFromNId(@Field("branch") String branch,
                                                                          @Field("academicyear") String academicyear,
                                                                          @Field("requestfrom") String requestfrom,
                                                                          @Field("designation")String fromtime,
                                                                          @Field("usertype")String usertype,
                                                                          @Field("featureid")String id);

    /**
     * The only call in this interface that sends a single field, branch, and it goes to a named
     * path.
     */
    @FormUrlEncoded
    @POST("get_staff_users_for_attendance")
    Call<AdminStaffAttendanceJSONResponse> getStaffForAttendance(@Field("branch") String branch);

    /**
     * Sends requestfrom first, then id, branch, academicyear, mobileos and date. The caller's
     * arguments must follow this order, since all six are Strings and a swap still compiles.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminStaffAttendanceJSONResponse> getStaffForAttendanceEdit(@Field("requestfrom") String requestfrom,
                                                                     @Field("id") String id,
                                                                     @Field("branch") String branch,
                                                                     @Field("academicyear") String academicyear,
                                                                     @Field("mobileos") String mobileos,
                                                                     @Field("date") String date);

    /**
     * getStaffForAttendanceNew and getStaffF declare the same four fields in the same order on the
     * same "./" path. Their requests are identical on the wire unless the argument values differ.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminStaffAttendanceJSONResponse> getStaffForAttendanceNew(@Field("requestfrom") String requestfrom,
                                                                    @Field("branch") String branch,
                                                                    @Field("academicyear") String academicyear,
                                                                    @Field("shift") String shift);
    /**
     * Duplicate shape of getStaffForAttendanceNew; see the note there.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminStaffAttendanceJSONResponse> getStaffF(@Field("requestfrom") String requestfrom,
                                                     @Field("branch") String branch,
                                                     @Field("academicyear") String academicyear,
                                                     @Field("shift") String shift);

    /**
     * data is a single form field, so whatever entries it holds must be packed into one string by
     * the caller. totalpresent and classname travel alongside it.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminStaffAttendanceJSONResponse> submitAttendance(@Field("requestfrom") String requestfrom,
                                                            @Field("data") String data,
                                                            @Field("branch") String branch,
                                                            @Field("academicyear") String academicyear,
                                                            @Field("mobileos") String mobileos,
                                                            @Field("name") String name,
                                                            @Field("usertype") String usertype,
                                                            @Field("classname") String classname,
                                                            @Field("totalpresent") String totalpresent);

    @FormUrlEncoded
    @POST("./")
    Call<AdminStaffAttendanceJSONResponse> submitAttendanceNew(@Field("requestfrom") String requestfrom,
                                                            @Field("designation") String designation,
                                                            @Field("data") String data,
                                                            @Field("branch") String branch,
                                                            @Field("academicyear") String academicyear,
                                                            @Field("mobileos") String mobileos,
                                                            @Field("requestos") String requestos,
                                                            @Field("name") String name,
                                                            @Field("usertype") String usertype,
                                                            @Field("totalpresent") String totalpresent,
                                                            @Field("totalabsent") String totalabsent,
                                                            @Field("totalleave") String totalleave,
                                                            @Field("username") String username,
                                                            @Field("department") String department);

    /**
     * Sends id and date with the edited data and totalpresent. Unlike submitAttendance, it sends
     * no mobileos.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminStaffAttendanceJSONResponse> submitEdittedStaffAttendance(@Field("requestfrom") String requestfrom,
                                                                        @Field("totalpresent") String totalpresent,
                                                                        @Field("data") String data,
                                                                        @Field("branch") String branch,
                                                                        @Field("academicyear") String academicyear,
                                                                        @Field("name") String name,
                                                                        @Field("usertype") String usertype,
                                                                        @Field("date") String date,
                                                                        @Field("id") String id);


    /**
     * Carries the same fields as submitAttendanceNew plus date and id, in a different order.
     * Designation and the three totals come right after requestfrom, so arguments must follow this
     * list and not the order of submitAttendanceNew.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminStaffAttendanceJSONResponse> submitEdittedStaffAttendanceNew(@Field("requestfrom") String requestfrom,
                                                                        @Field("designation") String designation,
                                                                        @Field("totalpresent") String totalpresent,
                                                                        @Field("totalabsent") String totalabsent,
                                                                        @Field("totalleave") String totalleave,
                                                                        @Field("data") String data,
                                                                        @Field("branch") String branch,
                                                                        @Field("academicyear") String academicyear,
                                                                        @Field("mobileos") String mobileos,
                                                                        @Field("requestos") String requestos,
                                                                        @Field("name") String name,
                                                                        @Field("usertype") String usertype,
                                                                        @Field("date") String date,
                                                                        @Field("id") String id,
                                                                        @Field("username") String username,
                                                                        @Field("department") String department);
}
