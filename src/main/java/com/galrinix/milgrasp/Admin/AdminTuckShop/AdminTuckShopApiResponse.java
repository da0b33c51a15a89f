package com.galrinix.milgrasp.Admin.AdminTuckShop;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Tuck shop calls, each posting its form to the endpoint the client was built for
 * (GetStudentHistory/, GetStudentHistoryCount/, ...).
 */
public interface AdminTuckShopApiResponse {

    @FormUrlEncoded
    @POST("./")
    Call<TuckShopJSONResponse> getdata(@FieldMap Map<String, String> params);
}
