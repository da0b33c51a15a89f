/*
 * Declares the Biomax form-encoded POST calls; both post to ./, so the endpoint comes entirely
 * from the base URL the Retrofit client was built with.
 */
package com.galrinix.milgrasp.Admin.AdminBiomax;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminBiomaxInterface {

    /**
     * Field-map entries are merged with four list fields; each list item becomes a repeated key
     * such as empbarcode[]=value, and an empty list adds no field.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminBiomaxJsonResponse> getBiomaxData(@FieldMap Map<String, String> params,
                                                @Field("designation[]") List<String> designation_list,
                                                @Field("department[]") List<String> department_list,
                                                @Field("empbarcode[]") List<String> empbarcode_list,
                                                @Field("shiftid[]") List<String> shiftid_list
    );

    /**
     * Sends only the field map, with no array fields.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminBiomaxJsonResponse> getBiomaxAbsentData(@FieldMap Map<String, String> params);


}
