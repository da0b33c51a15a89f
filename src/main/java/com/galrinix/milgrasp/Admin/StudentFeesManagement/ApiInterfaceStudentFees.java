/*
 * A Retrofit service interface for fee requests. Every method is a form-url-encoded POST to "./",
 * which resolves against the Retrofit base URL, so the requests differ only in their form fields,
 * such as requestfrom. Parameter values are sent under the names given in @Field or @FieldMap, not
 * under the Java parameter names. Responses are converted into AdminFeesCollectionData,
 * FeeDataAssignJsonResponse, MyPaymentHistoryJsonResponse, AdminFeesDashJSONResponse or
 * AdminFeesInstallmentJSONResponse.
 */
package com.galrinix.milgrasp.Admin.StudentFeesManagement;

import com.galrinix.milgrasp.Admin.AdminFee.Modeldata.AdminFeesCollectionData;
import com.galrinix.milgrasp.Admin.AdminFeesManagement.AdminFeesDashJSONResponse;
import com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Model.AdminFeesInstallmentJSONResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterfaceStudentFees {

    @FormUrlEncoded
    @POST("./")
    Call<AdminFeesCollectionData> getStudentFeesCollection(@FieldMap Map<String, String> values);

    @FormUrlEncoded
    @POST("./")
    Call<FeeDataAssignJsonResponse> getFeeAssignData(@Field("requestfrom")String requestfrom, @Field("branch") String branch,
                                                     @Field("academicyear") String academicyear, @Field("username")String username,
                                                     @Field("usertype")String usertype, @Field("name") String name,
                                                     @Field("childbarcode")String childid, @Field("barcode")String barcode, @Field("childclass")String className);

    @FormUrlEncoded
    @POST("./")
    Call<FeeDataAssignJsonResponse> getSignatureMatch(@Field("keyid")String keyid,
                                                      @Field("order_id") String orderid,
                                                      @Field("payment_id")String paymentid,
                                                      @Field("signature_id")String signatureid,
                                                      @Field("Secret")String secret);

    @FormUrlEncoded
    @POST("./")
    Call<FeeDataAssignJsonResponse> getFeeHistoryDetails(@Field("requestfrom")String requestfrom, @Field("branch") String branch,
                                                         @Field("academicyear") String academicyear, @Field("id")String id,
                                                         @Field("username")String username, @Field("usertype") String usertype,
                                                         @Field("classname") String classname);

    @FormUrlEncoded
    @POST("./")
    Call<FeeDataAssignJsonResponse> getFeeDashData(@Field("requestfrom")String requestfrom, @Field("branch") String branch,
                                                   @Field("academicyear") String academicyear, @Field("username")String username,
                                                   @Field("usertype")String usertype);

    @FormUrlEncoded
    @POST("./")
    Call<MyPaymentHistoryJsonResponse> getFeeHistoryData(@Field("requestfrom")String requestfrom, @Field("branch") String branch,
                                                         @Field("academicyear") String academicyear, @Field("username")String username,
                                                         @Field("usertype")String usertype, @Field("studentbarcode") String studentbarcode,
                                                         @Field("classname") String classname);

    @FormUrlEncoded
    @POST("./")
    Call<AdminFeesDashJSONResponse> getFeesMaster(@Field("requestfrom")String requestfrom, @Field("branch") String branch,
                                                  @Field("academicyear") String academicyear, @Field("username")String username,
                                                  @Field("usertype")String usertype, @Field("classname") String classname);

    @FormUrlEncoded
    @POST("./")
    Call<AdminFeesDashJSONResponse> getFeesMasterClass(@Field("requestfrom")String requestfrom, @Field("branch") String branch,
                                                       @Field("academicyear") String academicyear, @Field("username")String username,
                                                       @Field("usertype")String usertype);

    @FormUrlEncoded
    @POST("./")
    Call<AdminFeesDashJSONResponse> getfeesdata(@Field("requestfrom")String requestfromfeesdata, @Field("branch")String branchfeesdata,
                                                @Field("academicyear")String academicyearfeesdata, @Field("usertype")String usertypefeesdata,
                                                @Field("username")String usernamefeesdata,@Field("studentbarcode")String uniquecodefeesdata);

    @FormUrlEncoded
    @POST("./")
    Call<AdminFeesInstallmentJSONResponse> inserttotalpayment2(@Field("totalinstallmentno[]") List<String> totalinstallmentno, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("./")
    Call<AdminFeesInstallmentJSONResponse> inserttotalpayment(@FieldMap Map<String, String> values);


    @FormUrlEncoded
    @POST("./")
    Call<AdminFeesInstallmentJSONResponse> getdatapaytmroute(@Field("requestfrom")String requestfrom, @Field("branch") String branch,
                                                             @Field("academicyear") String academicyear, @Field("class") String className,
                                                             @Field("category[]") List<String> category);

    @FormUrlEncoded
    @POST("./")
    Call<AdminFeesInstallmentJSONResponse> payment(@Field("requestfrom")String requestfrom, @Field("Authorization") String authorization,
                                                   @Field("transfers[0][account]") String account, @Field("transfers[0][amount]") String amount,
                                                   @Field("transfers[0][currency]") String currency);

    @FormUrlEncoded
    @POST("./")
    Call<AdminFeesInstallmentJSONResponse> getinstallmentDetails(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                                                 @Field("academicyear") String academicyear, @Field("username") String username,
                                                                 @Field("usertype") String usertype, @Field("studentbarcode")String studentbarcode,
                                                                 @Field("installmentno[]") List<String> installmentno);

    @FormUrlEncoded
    @POST("./")
    Call<AdminFeesInstallmentJSONResponse> getinstallmentdata(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                                              @Field("academicyear") String academicyear, @Field("usertype") String usertype,
                                                              @Field("username") String username, @Field("installmentno") String installmentno,
                                                              @Field("studentbarcode") String studentbarcode);


    @FormUrlEncoded
    @POST("./")
    Call<AdminFeesInstallmentJSONResponse> getinstallmentDetailsnew(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                                             @Field("academicyear") String academicyear, @Field("username") String username,
                                                             @Field("usertype") String usertype, @Field("studentbarcode")String studentbarcode,
                                                               @Field("totalinstallmentno[]") List<String> totalinstallmentno);




}
