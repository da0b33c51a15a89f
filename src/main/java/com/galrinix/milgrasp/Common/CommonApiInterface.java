/*
 * Each method is a form-encoded POST to "./". Retrofit requires a base URL that ends in "/", so
 * "./" resolves to that base URL itself; one interface therefore serves every endpoint when a
 * client is built per endpoint URL. Each @Field becomes one name=value pair, and Retrofit leaves
 * out a field whose value is null. Replies are parsed into CommonJSONResponse, except for
 * getAcademicYear and getnewfeature. In getdatawithyear, academicyear is added after the map's
 * pairs, so a map that already holds that key sends it twice; a null map key or value makes
 * Retrofit throw.
 */
package com.galrinix.milgrasp.Common;

import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsJSONResponse;
import com.galrinix.milgrasp.Admin.Whatsnew.WhasnewJSONResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Form-encoded Retrofit calls shared by many screens; each posts to the base URL given to the
 * Retrofit client (controller + endpoint), which decides the operation.
 */
public interface CommonApiInterface {

    /**
     * The central portal's check that a school (its short name or base URL) exists.
     */
    @FormUrlEncoded
    @POST("./")
    Call<CommonJSONResponse> checkSubdomain(@Field("subdomain") String subdomain);

    /**
     * Five plain strings give the school context, the user and the app package; nothing is checked
     * on the client.
     */
    @FormUrlEncoded
    @POST("./")
    Call<CommonJSONResponse> getVersionInfo(@Field("requestfrom") String requestfrom,
                                            @Field("branch") String branch,
                                            @Field("academicyear") String academicyear,
                                            @Field("username") String username,
                                            @Field("packagename") String packagename);

    /**
     * Sends the same two fields as getQuestionWithUsername below; the two differ only in the
     * endpoint of the client they are called through.
     */
    @FormUrlEncoded
    @POST("./")
    Call<CommonJSONResponse> getQuestion(@Field("requestfrom") String requestfrom,
                                         @Field("username") String username);

    @FormUrlEncoded
    @POST("./")
    Call<CommonJSONResponse> getQuestionWithUsername(@Field("requestfrom") String requestfrom,
                                                     @Field("username") String username);

    /**
     * feature and permissions are each sent as one form value, whatever the caller packed into
     * them.
     */
    @FormUrlEncoded
    @POST("./")
    Call<CommonJSONResponse> getPermissions(@Field("requestfrom") String requestfrom,
                                            @Field("feature") String feature,
                                            @Field("permissions") String permissions,
                                            @Field("branch") String branch,
                                            @Field("academicyear") String academicyear,
                                            @Field("usertype") String usertype);

    /**
     * Sends only the school context and the user type; no username goes with it.
     */
    @FormUrlEncoded
    @POST("./")
    Call<CommonJSONResponse> getCheckHead(@Field("requestfrom") String requestfrom,
                                          @Field("branch") String branch,
                                          @Field("academicyear") String academicyear,
                                          @Field("usertype") String usertype);

    /**
     * Sends the same seven fields as getUsernameFromBarcodelist below; the two differ only in the
     * endpoint they are posted to.
     */
    @FormUrlEncoded
    @POST("./")
    Call<CommonJSONResponse> getUsernameFromBarcode(@Field("requestfrom") String requestfrom,
                                                    @Field("branch") String branch,
                                                    @Field("academicyear") String academicyear,
                                                    @Field("barcode") String barcode,
                                                    @Field("username") String username,
                                                    @Field("usertype") String usertype,
                                                    @Field("type") String type);

    @FormUrlEncoded
    @POST("./")
    Call<CommonJSONResponse> getUsernameFromBarcodelist(@Field("requestfrom") String requestfrom,
                                                        @Field("branch") String branch,
                                                        @Field("academicyear") String academicyear,
                                                        @Field("barcode") String barcode,
                                                        @Field("username") String username,
                                                        @Field("usertype") String usertype,
                                                        @Field("type") String type);

    /**
     * The student is named by barcode here, not by username.
     */
    @FormUrlEncoded
    @POST("./")
    Call<CommonJSONResponse> getRemarksCount(@Field("requestfrom") String requestfrom,
                                             @Field("branch") String branch,
                                             @Field("academicyear") String academicyear,
                                             @Field("barcode") String barcode,
                                             @Field("usertype") String usertype);

    /**
     * The Java parameter classofstd is sent under the field name "class", which is a reserved word
     * in Java.
     */
    @FormUrlEncoded
    @POST("./")
    Call<CommonJSONResponse> promoteStudent(@Field("requestfrom") String requestfrom,
                                            @Field("branch") String branch,
                                            @Field("academicyear") String academicyear,
                                            @Field("usertype") String usertype,
                                            @Field("username") String username,
                                            @Field("barcode") String barcode,
                                            @Field("class") String classofstd,
                                            @Field("rollno") String rollno);

    /**
     * Only requestfrom is sent; the reply is read as AdminStudentsJSONResponse, not
     * CommonJSONResponse.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminStudentsJSONResponse> getAcademicYear(@Field("requestfrom") String requestfrom);

    /**
     * The reply is read as WhasnewJSONResponse. versioncode and mobileos travel as strings, even
     * when the caller holds a number.
     */
    @FormUrlEncoded
    @POST("./")
    Call<WhasnewJSONResponse> getnewfeature(@Field("requestfrom") String requestfrom,
                                            @Field("branch") String branch,
                                            @Field("academicyear") String academicyear,
                                            @Field("usertype") String usertype,
                                            @Field("versioncode") String versioncode,
                                            @Field("mobileos") String mobileos);

    /**
     * A tuck shop order: the order's fields as given, plus the academic year.
     */
    @FormUrlEncoded
    @POST("./")
    Call<CommonJSONResponse> getdatawithyear(@FieldMap Map<String, String> fields,
                                             @Field("academicyear") String academicyear);
}
