package com.galrinix.milgrasp.Admin.AdminGoogleForms;

import com.galrinix.milgrasp.Admin.AdminGoogleForms.FormsList.FormListJSONResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The school's form calls (GoogleForm/...); the endpoint is the base URL. */
public interface GoogleFormApiInterface {

    /** Forms (getFormById/: one form by its featureid). */
    @FormUrlEncoded
    @POST("./")
    Call<FormListJSONResponse> getFormsList(@FieldMap Map<String, String> params);

    /** Records that the user has filled a form (updateFormStatus/). */
    @FormUrlEncoded
    @POST("./")
    Call<FormListJSONResponse> updateFormStatus(@FieldMap Map<String, String> params);
}
