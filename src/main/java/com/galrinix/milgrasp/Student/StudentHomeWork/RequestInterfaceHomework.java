/*
 * Retrofit interface whose three calls all post to "./", which resolves to the base URL of the
 * client they are created from. Each call therefore has to be made on a client built for its own
 * endpoint. Two calls send form fields from a map and one sends multipart parts. The homework
 * query returns JSONResponseHomework, and both submission calls return Result.
 */
package com.galrinix.milgrasp.Student.StudentHomeWork;

import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Homework calls, each posting to the endpoint the client was built for: the homework pages
 * (Get/query/Homework/), one homework (MobileCommon/getStudentHomeworkByid/) and the student's
 * submission (homework_att_api studentHomeworkUpload/).
 */
public interface RequestInterfaceHomework {

    @FormUrlEncoded
    @POST("./")
    Call<JSONResponseHomework> getJSON(@FieldMap Map<String, String> params);

    /** Submission with a file part ("file") and the other fields as parts. */
    @Multipart
    @POST("./")
    Call<Result> studentUpload(@Part List<MultipartBody.Part> files, @PartMap Map<String, RequestBody> params);

    /** Submission of an already uploaded file, a writing or a link. */
    @FormUrlEncoded
    @POST("./")
    Call<Result> submitStudentHomework(@FieldMap Map<String, String> params);
}
