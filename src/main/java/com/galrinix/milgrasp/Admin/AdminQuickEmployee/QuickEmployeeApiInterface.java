/*
 * Declares Retrofit calls for the quick-employee screens. Each call posts to "./", which resolves
 * to the base URL the caller gives when building the Retrofit client, so the base URL selects the
 * server action. The list and count requests are form-encoded. Add and edit send multipart bodies,
 * with optional image and thumbnail parts plus a map of text fields, and are answered with a
 * Result.
 */
package com.galrinix.milgrasp.Admin.AdminQuickEmployee;

import com.galrinix.milgrasp.Admin.AdminQuickEmployee.AllStaffTab.EmployeeJSONRes;
import com.galrinix.milgrasp.Admin.AdminQuickEmployee.DepartmentTab.DepartmentJSONRes;
import com.galrinix.milgrasp.Admin.AdminQuickEmployee.DesignationTab.DesignationJSONRes;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;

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

public interface QuickEmployeeApiInterface {

    @FormUrlEncoded
    @POST("./")
    Call<EmployeeJSONRes> getQuickEmployeeList(@Field("requestfrom") String requestfrom, @Field("branch") String branch, @Field("academicyear") String academicyear,
                                               @Field("department") String department, @Field("designation") String designation, @Field("gender") String gender,
                                               @Field("appuser") String appuser, @Field("searchkey") String searchkey);

    /**
     * Same form encoding as the list call but only the four fields shown. The response is decoded
     * as DepartmentJSONRes.
     */
    @FormUrlEncoded
    @POST("./")
    Call<DepartmentJSONRes> getStaffCountByDepartment(@Field("requestfrom") String requestfrom, @Field("branch") String branch, @Field("academicyear") String academicyear,
                                                      @Field("searchkey") String searchkey);

    @FormUrlEncoded
    @POST("./")
    Call<DesignationJSONRes> getStaffCountByDesignation(@Field("requestfrom") String requestfrom, @Field("branch") String branch, @Field("academicyear") String academicyear,
                                                        @Field("department") String department, @Field("searchkey") String searchkey);

    /**
     * The two Part arguments carry the image and its thumbnail ahead of the text parts. Each map
     * key becomes one part name, with its RequestBody as the value.
     */
    @Multipart
    @POST("./")
    Call<Result> quickAddEmployee(@Part MultipartBody.Part  filePart,@Part MultipartBody.Part  thumbFilePart,
                                  @PartMap Map<String, RequestBody> fields);

    /**
     * Sends only the text parts, for adding an employee with no photo.
     */
    @Multipart
    @POST("./")
    Call<Result> quickAddEmployeeWithoutPic(@PartMap Map<String, RequestBody> fields);

    /**
     * Same body shape as quickAddEmployee. Which server action runs depends on the base URL and
     * fields the caller supplies.
     */
    @Multipart
    @POST("./")
    Call<Result> quickEditEmployee(@Part MultipartBody.Part filePart,@Part MultipartBody.Part  thumbFilePart,
                                   @PartMap Map<String, RequestBody> fields);
    /**
     * Also identical in shape to the add and edit calls, returning a Result.
     */
    @Multipart
    @POST("./")
    Call<Result> quickUpdateDetailsEmployee(@Part MultipartBody.Part  filePart,@Part MultipartBody.Part  thumbFilePart,
                                  @PartMap Map<String, RequestBody> fields);
}
