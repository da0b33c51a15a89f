/*
 * Retrofit interface that fetches a MyPojo from GET {mail}/events, inserting the mail path segment
 * and sending key as a query parameter.
 */
package com.galrinix.milgrasp.Admin.Annualcalendar.webService;

import com.galrinix.milgrasp.Admin.Annualcalendar.Model.MyPojo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    @GET("{mail}/events")
    Call<MyPojo> getList(@Path("mail") String path, @Query("key") String query);
}
