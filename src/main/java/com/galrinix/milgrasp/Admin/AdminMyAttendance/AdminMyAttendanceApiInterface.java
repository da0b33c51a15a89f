/*
 * Retrofit declarations for form-encoded POST requests, each sent to the relative path "./" of the
 * base URL the Retrofit instance was built with. The endpoint is therefore chosen by whoever
 * builds the client, not here. Each method only builds a Call, and the caller has to enqueue or
 * execute it.
 */
package com.galrinix.milgrasp.Admin.AdminMyAttendance;

import com.galrinix.milgrasp.Admin.AdminStudentAttendance.AdminStudentMonthlyAttendanceJSONResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminMyAttendanceApiInterface {
	
	@FormUrlEncoded
	@POST("./")
	Call<AdminMyAttendanceJSONResponse> getJSON(
			@Field("requestfrom") String requestfrom,
			@Field("branch") String branch,
			@Field("academicyear") String academicyear,
			@Field("id") String id,
			@Field("date") String date,
			@Field("month") String month,
			@Field("year") String year
	);
	
	/**
	 * This overload and the map overload below share a name. The map version sends whatever field
	 * names and values the caller puts in the map instead of this fixed field set.
	 */
	@FormUrlEncoded
	@POST("./")
	Call<AdminStudentMonthlyAttendanceJSONResponse> getStudentMonthlyAttendance(
			@Field("requestfrom") String requestfrom,
			@Field("branch") String branch,
			@Field("academicyear") String academicyear,
			@Field("month") String month,
			@Field("barcode") String barcode
			,@Field("classname") String classname
	);
	
	@FormUrlEncoded
	@POST("./")
	Call<AdminStudentMonthlyAttendanceJSONResponse> getStudentMonthlyAttendance(
			@FieldMap Map<String,String> map
	);
	
	/**
	 * Sends empid in place of barcode and classname, and reuses the student monthly response type.
	 * The fragment in this package passes month as "M/yyyy", for example "3/2024".
	 */
	@FormUrlEncoded
	@POST("./")
	Call<AdminStudentMonthlyAttendanceJSONResponse> getStaffMonthlyAttendance(
			@Field("requestfrom") String requestfrom,
			@Field("branch") String branch,
			@Field("academicyear") String academicyear,
			@Field("month") String month,
			@Field("empid") String empid
	);
	
}
