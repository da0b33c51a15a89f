/*
 * Declares a Retrofit service with two methods that each POST a multipart request to the relative
 * path upload_image2, sending an Authorization header plus text parts built from a map.
 */
package com.galrinix.milgrasp.SuperAdmin.UploadPhoto;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface ApiConfig {
    @Multipart
    @POST("upload_image2")
    Call<ServerResponse> upload2(@Header("Authorization") String authString, @PartMap Map<String, RequestBody> params);

    @Multipart
    @POST("upload_image2")
    Call<ServerResponse> upload(
            @Header("Authorization") String authString,
            @PartMap Map<String, RequestBody> map);
}
