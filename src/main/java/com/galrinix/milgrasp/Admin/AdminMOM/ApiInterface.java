/*
 * Declares Retrofit multipart POST calls for adding minutes of meeting and announcements, each
 * posting form fields as a map of RequestBody parts. Every path is "./", so the endpoint is
 * whatever base URL the Retrofit instance is built with. The three announcement methods differ
 * only in how many file parts they carry: two, one or none.
 */
package com.galrinix.milgrasp.Admin.AdminMOM;

import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ApiInterface {


    /**
     * The form fields in the map become the parts of the request, and the reply is parsed into
     * AdminMomAdd.MOMData.
     */
    @Multipart
    @POST("./")
    Call<AdminMomAdd.MOMData> MOMAdd(@PartMap Map<String, RequestBody> requestBodyMap);


    /**
     * This variant is for when both files are attached; file1 and file2 are sent as separate parts
     * before the field map.
     */
    @Multipart
    @POST("./")
    Call<Result> AnnouncementAdd(@Part MultipartBody.Part file1, @Part MultipartBody.Part file2, @PartMap Map<String, RequestBody> requestBodyMap);

    @Multipart
    @POST("./")
    Call<Result> AnnouncementAddWithout_oneFile(@Part MultipartBody.Part file1, @PartMap Map<String, RequestBody> requestBodyMap);

    @Multipart
    @POST("./")
    Call<Result> AnnouncementAddWithoutFile(@PartMap Map<String, RequestBody> requestBodyMap);


}
