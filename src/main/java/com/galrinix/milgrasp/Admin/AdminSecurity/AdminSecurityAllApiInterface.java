/*
 * Declares the Retrofit calls the admin security screens use to fetch visitors and to create or
 * update a visitor entry. Every call posts to "./", which Retrofit resolves against the configured
 * base URL, so all five calls reach the same endpoint and differ only in the keys they send. The
 * list call is form-url-encoded and yields AdminSecurityAllJSONResponse. The four write calls are
 * multipart, yield Result, and come in pairs with and without a picture part. Each method only
 * returns a Call, which must be executed or enqueued before anything is sent.
 */
package com.galrinix.milgrasp.Admin.AdminSecurity;

import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface AdminSecurityAllApiInterface {

    /**
     * Sends fifteen form fields, and Retrofit leaves out any field whose value is null, so passing
     * null for a filter such as searchkey, visitor_id or from_date omits that key. The key
     * "gendar" is sent exactly as spelt here. The body is turned into AdminSecurityAllJSONResponse
     * by whichever converter the Retrofit instance has.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSecurityAllJSONResponse> getAllSecurity(
            @Field("requestfrom") String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("usertype") String usertype,
            @Field("username") String username,
            @Field("my_visitor") String my_visitor,
            @Field("other_visitor") String other_visitor,
            @Field("searchkey") String searchkey,
            @Field("visitor_id") String visitor_id,
            @Field("visit_id")  String visit_id,
            @Field("from_date") String from_date,
            @Field("to_date") String to_date,
            @Field("staff") String staff,
            @Field("student") String student,
            @Field("gendar") String gendar
    );

    /**
     * Multipart create request. The picture is a ready-made MultipartBody.Part whose own headers
     * carry its name and filename, and every other value is a RequestBody. Each element of the
     * staff[], student[], smschoicesetting[] and emailchoicesetting[] lists becomes its own part
     * under that same name, so an empty list sends none of that key. A null RequestBody is left
     * out of the request.
     */
    @Multipart
    @POST("./")
    Call<Result> uploadSecurity(
            @Part MultipartBody.Part picture,
            @Part("requestfrom") RequestBody requestfrom,
            @Part("branch") RequestBody branch,
            @Part("academicyear") RequestBody academicyear,
            @Part("name") RequestBody name,
            @Part("gender") RequestBody gender,
            @Part("designation") RequestBody designation,
            @Part("phone") RequestBody phone,
            @Part("address") RequestBody address,
            @Part("email") RequestBody email,
            @Part("usertype") RequestBody usertype,
            @Part("withpic") RequestBody withpic,
            @Part("toinsert") RequestBody toinsert,
            @Part("mobileos") RequestBody IMEINumber,
            @Part("seltomeet") RequestBody seltomeet,
            @Part("seltomeet2") RequestBody seltomeet2,
            @Part("staff[]") List<RequestBody> staff,
            @Part("student[]") List<RequestBody> student,
            @Part("concern") RequestBody concern,
            @Part("note") RequestBody note,
            @Part("companion") RequestBody companion,
            @Part("carrying_bags") RequestBody carryingBags,
            @Part("deposited_bags") RequestBody depositedBags,
            @Part("vehicle") RequestBody vehicle,
            @Part("username") RequestBody username,
            @Part("RFID") RequestBody RFID,
            @Part("fromdate") RequestBody fromdate,
            @Part("todate") RequestBody todate,
            @Part("periodic_date") RequestBody periodic_date,
            @Part("verifyotp") RequestBody verifyotp,
            @Part("department") RequestBody department,
            @Part("temprature") RequestBody temprature,
            @Part("oximeter") RequestBody oximeter,
            @Part("smschoicesetting[]") List<RequestBody> smschoicesetting,
            @Part("emailchoicesetting[]") List<RequestBody> emailchoicesetting
    );


    /**
     * Same create request as uploadSecurity but without the picture part and the withpic part;
     * every other key and its order match, so both can be built from the same set of values.
     */
    @Multipart
    @POST("./")
    Call<Result> uploadSecurityWithoutPic(
            @Part("requestfrom") RequestBody requestfrom,
            @Part("branch") RequestBody branch,
            @Part("academicyear") RequestBody academicyear,
            @Part("name") RequestBody name,
            @Part("gender") RequestBody gender,
            @Part("designation") RequestBody designation,
            @Part("phone") RequestBody phone,
            @Part("address") RequestBody address,
            @Part("email") RequestBody email,
            @Part("usertype") RequestBody usertype,
            @Part("toinsert") RequestBody toinsert,
            @Part("mobileos") RequestBody IMEINumber,
            @Part("seltomeet") RequestBody seltomeet,
            @Part("seltomeet2") RequestBody seltomeet2,
            @Part("staff[]") List<RequestBody> staff,
            @Part("student[]") List<RequestBody> student,
            @Part("concern") RequestBody concern,
            @Part("note") RequestBody note,
            @Part("companion") RequestBody companion,
            @Part("carrying_bags") RequestBody carryingBags,
            @Part("deposited_bags") RequestBody depositedBags,
            @Part("vehicle") RequestBody vehicle,
            @Part("username") RequestBody username,
            @Part("RFID") RequestBody RFID,
            @Part("fromdate") RequestBody fromdate,
            @Part("todate") RequestBody todate,
            @Part("periodic_date") RequestBody periodic_date,
            @Part("verifyotp") RequestBody verifyotp,
            @Part("department") RequestBody department,
            @Part("temprature") RequestBody temprature,
            @Part("oximeter") RequestBody oximeter,
            @Part("smschoicesetting[]") List<RequestBody> smschoicesetting,
            @Part("emailchoicesetting[]") List<RequestBody> emailchoicesetting
    );

    /**
     * Update counterpart of uploadSecurity. The visit keys carry a rev marker (seltomeetrev,
     * staffrev[], concernrev, rfidrev, rev_verifyotp, temprature_rev and so on), the choice lists
     * become smschoicesettingu[] and emailchoicesettingu[], department is not sent, and
     * getfeatureidrev, revname and emailrev are added. The parameters concern, note and RFID
     * travel as concernrev, noterev and rfidrev.
     */
    @Multipart
    @POST("./")
    Call<Result> updateSecurity(
            @Part MultipartBody.Part picture,
            @Part("requestfrom") RequestBody requestfrom,
            @Part("branch") RequestBody branch,
            @Part("academicyear") RequestBody academicyear,
            @Part("name") RequestBody name,
            @Part("gender") RequestBody gender,
            @Part("designation") RequestBody designation,
            @Part("phone") RequestBody phone,
            @Part("address") RequestBody address,
            @Part("email") RequestBody email,
            @Part("usertype") RequestBody usertype,
            @Part("withpic") RequestBody withpic,
            @Part("toinsert") RequestBody toinsert,
            @Part("mobileos") RequestBody IMEINumber,
            @Part("seltomeetrev") RequestBody seltomeetrev,
            @Part("seltomeetrev2") RequestBody seltomeetrev2,
            @Part("staffrev[]") List<RequestBody> staffrev,
            @Part("studentrev[]") List<RequestBody> studentrev,
            @Part("concernrev") RequestBody concern,
            @Part("noterev") RequestBody note,
            @Part("companionrev") RequestBody companionrev,
            @Part("carrying_bagsrev") RequestBody carryingBagsrev,
            @Part("deposited_bagsrev") RequestBody depositedBagsrev,
            @Part("vehiclerev") RequestBody vehiclerev,
            @Part("username") RequestBody username,
            @Part("rfidrev") RequestBody RFID,
            @Part("fromdate") RequestBody fromdate,
            @Part("todate") RequestBody todate,
            @Part("periodic_date") RequestBody periodic_date,
            @Part("rev_verifyotp") RequestBody rev_verifyotp,
            @Part("getfeatureidrev") RequestBody getfeatureidrev ,
            @Part("revname") RequestBody revname ,
            @Part("temprature_rev") RequestBody temprature_rev,
            @Part("oximeter_rev") RequestBody oximeter_rev,
            @Part("smschoicesettingu[]") List<RequestBody> smschoicesettingu,
            @Part("emailchoicesettingu[]") List<RequestBody> emailchoicesettingu,
            @Part("emailrev") RequestBody emailrev
    );


    /**
     * Matches updateSecurity key for key, except that it has no picture part and no withpic part,
     * so a key added to one of them is not sent by the other until it is added there as well.
     */
    @Multipart
    @POST("./")
    Call<Result> updateSecurityWithoutPic(
            @Part("requestfrom") RequestBody requestfrom,
            @Part("branch") RequestBody branch,
            @Part("academicyear") RequestBody academicyear,
            @Part("name") RequestBody name,
            @Part("gender") RequestBody gender,
            @Part("designation") RequestBody designation,
            @Part("phone") RequestBody phone,
            @Part("address") RequestBody address,
            @Part("email") RequestBody email,
            @Part("usertype") RequestBody usertype,
            @Part("toinsert") RequestBody toinsert,
            @Part("mobileos") RequestBody IMEINumber,
            @Part("seltomeetrev") RequestBody seltomeetrev,
            @Part("seltomeetrev2") RequestBody seltomeetrev2,
            @Part("staffrev[]") List<RequestBody> staffrev,
            @Part("studentrev[]") List<RequestBody> studentrev,
            @Part("concernrev") RequestBody concern,
            @Part("noterev") RequestBody note,
            @Part("companionrev") RequestBody companionrev,
            @Part("carrying_bagsrev") RequestBody carryingBagsrev,
            @Part("deposited_bagsrev") RequestBody depositedBagsrev,
            @Part("vehiclerev") RequestBody vehiclerev,
            @Part("username") RequestBody username,
            @Part("rfidrev") RequestBody RFID,
            @Part("fromdate") RequestBody fromdate,
            @Part("todate") RequestBody todate,
            @Part("periodic_date") RequestBody periodic_date,
            @Part("rev_verifyotp") RequestBody rev_verifyotp,
            @Part("getfeatureidrev") RequestBody getfeatureidrev ,
            @Part("revname") RequestBody  revname ,
            @Part("temprature_rev") RequestBody temprature_rev ,
            @Part("oximeter_rev") RequestBody oximeter_rev ,
            @Part("smschoicesettingu[]") List<RequestBody> smschoicesettingu,
            @Part("emailchoicesettingu[]") List<RequestBody> emailchoicesettingu,
            @Part("emailrev") RequestBody emailrev
    );



}
