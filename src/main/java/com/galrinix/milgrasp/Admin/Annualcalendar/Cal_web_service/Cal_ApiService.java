/*
 * Declares one Retrofit endpoint that posts a form-encoded field map to the annual calendar path
 * and parses the reply into a Cal_pojo.
 */
package com.galrinix.milgrasp.Admin.Annualcalendar.Cal_web_service;

import com.galrinix.milgrasp.Admin.Annualcalendar.Model.Cal_pojo;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Cal_ApiService {
    @FormUrlEncoded
    @POST("MobileCommon/getAnnualCalendar")
    Call<Cal_pojo> getCalenderList(
            @FieldMap HashMap<String, String> body
    );
}
