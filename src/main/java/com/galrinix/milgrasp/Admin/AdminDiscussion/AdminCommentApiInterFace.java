/*
 * Declares one Retrofit call that form-posts the request source, feature id and user name to the
 * base URL itself and parses the reply as AdminCommentJSONResponse.
 */
package com.galrinix.milgrasp.Admin.AdminDiscussion;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminCommentApiInterFace {
    @FormUrlEncoded
    @POST("./")
    Call<AdminCommentJSONResponse> getJSON(@Field("requestfrom") String requestfrom,
                                           @Field("featureid") String featureid,
                                           @Field("username") String username
    );
}
