/*
 * Declares the Retrofit endpoints for notice screens. One GET lists notices; form-encoded POSTs
 * fetch notices by user or by feature id, and add, edit, insert or delete one notice. Two
 * multipart POSTs send attachment files. Each method returns a Call that sends nothing until the
 * caller executes or enqueues it. Form replies are parsed into SuperAdminNoticeJSONResponse and
 * multipart replies into Result. Several methods share the path "./", so the server can tell them
 * apart only by the fields sent.
 */
package com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice;

import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Paths here are relative, so each resolves against the base URL given to the Retrofit instance
 * that creates this interface.
 */
public interface SuperAdminNoticeApiInterface {
    @GET("get_all_notice")
    Call<SuperAdminNoticeJSONResponse> getJSON();

    /**
     * Posts to "./", the base URL's own directory, and differs from getNotice only by the extra
     * barcode field. The Java parameter is named _class because class is a reserved word, while
     * the form key stays "class".
     */
    @FormUrlEncoded
    @POST("./")
    Call<SuperAdminNoticeJSONResponse> getMyNotice(
            @Field("requestfrom")String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("class") String _class,
            @Field("designation") String designation,
            @Field("username") String username,
            @Field("usertype") String usertype,
            @Field("barcode") String barcode
    );

    /**
     * Narrows the notice fetch to one featureid within a branch and academic year, rather than
     * filtering by user.
     */
    @FormUrlEncoded
    @POST("./")
    Call<SuperAdminNoticeJSONResponse> getAdminNoticeByFeatureId(
            @Field("requestfrom")String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("featureid") String featureid
    );


    @FormUrlEncoded
    @POST("./")
    Call<SuperAdminNoticeJSONResponse> getNotice(
            @Field("requestfrom")String requestfrom,
            @Field("branch") String branch,
            @Field("academicyear") String academicyear,
            @Field("class") String _class,
            @Field("designation") String designation,
            @Field("username") String username,
            @Field("usertype") String usertype
    );

    /**
     * Each MultipartBody.Part in files is sent as its own part, and every PartMap entry adds a
     * text part named by its key. Request fields therefore go into params rather than into
     * separate arguments.
     */
    @Multipart
    @POST("./")
    Call<Result> addNoticeWithAttachment(
            @Part List<MultipartBody.Part> files,
            @PartMap Map<String,RequestBody> params);

    /**
     * Posts to the same "./" path with the same part layout as addNoticeWithAttachment, so only
     * the entries placed in params can distinguish the two on the server.
     */
    @Multipart
    @POST("./")
    Call<Result> editNoticeWithAttachment(
            @Part List<MultipartBody.Part> files,
            @PartMap Map<String,RequestBody> params);

    /**
     * Unlike the "./" methods, this has its own path, add_notice, and sends board, medium and the
     * client ip alongside the notice text.
     */
    @FormUrlEncoded
    @POST("add_notice")
    Call<SuperAdminNoticeJSONResponse> addNotice(@Field("branch") String branch,
                                                    @Field("academicyear") String academicyear,
                                                    @Field("board") String board,
                                                    @Field("medium") String medium,
                                                    @Field("class") String classs,
                                                    @Field("title") String title,
                                                    @Field("description") String description,
                                                    @Field("name") String name,
                                                    @Field("usertype") String usertype,
                                                    @Field("ip") String ip);

    /**
     * The id field names the notice to update; branch, academicyear and usertype are sent by the
     * caller alongside the new text.
     */
    @FormUrlEncoded
    @POST("update_notice")
    Call<SuperAdminNoticeJSONResponse> editNotice(@Field("branch") String branch,
                                                     @Field("academicyear") String academicyear,
                                                     @Field("board") String board,
                                                     @Field("medium") String medium,
                                                     @Field("class") String classs,
                                                     @Field("title") String title,
                                                     @Field("description") String description,
                                                     @Field("name") String name,
                                                     @Field("usertype") String usertype,
                                                     @Field("id") String id,
                                                     @Field("username") String username);

    /**
     * The Java parameters client and acd are bound to the form keys branch and academicyear. The
     * server sees the names in the annotations, not the parameter names.
     */
    @FormUrlEncoded
    @POST("./")
    Call<SuperAdminNoticeJSONResponse> insertNotice(@Field("branch") String client,
                                                    @Field("academicyear") String acd,
                                                    @Field("class") String _class,
                                                    @Field("title") String title,
                                                    @Field("description") String description,
                                                    @Field("name") String name,
                                                    @Field("usertype") String usertype,
                                                    @Field("username") String username);

    /**
     * Identifies the notice by id and also sends the acting user's branch, academic year,
     * usertype, username and name.
     */
    @FormUrlEncoded
    @POST("delete_notice")
    Call<SuperAdminNoticeJSONResponse> deleteNotice(@Field("id") String id,
                                                    @Field("branch") String branch,
                                                    @Field("academicyear") String academicyear,
                                                    @Field("usertype") String usertype,
                                                    @Field("username") String username,
                                                    @Field("name") String name);
}
