/*
 * A Retrofit service with one call: it posts named multipart parts to the base URL's own directory
 * and parses the reply as Result.
 */
package com.galrinix.milgrasp.Admin.AdminannouncementNotice;

import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface Api_interface {
    @Multipart
    @POST("./")
    Call<Result> AnnouncementAdd(@PartMap Map<String, RequestBody> map);

}
