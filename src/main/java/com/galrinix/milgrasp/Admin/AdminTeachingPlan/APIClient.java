/*
 * Every teaching plan screen gets its service from getRetrofit, which wraps the app's shared
 * Retrofit builder, then calls one of the form-encoded POST methods and enqueues it. All paths
 * begin with TeachingPlan/, so they resolve against whatever base URL getRetroClient forms from
 * the given path; the add screen passes an empty string. Write calls return Call<Void>, so callers
 * judge success by the HTTP status alone. Reads come back as TeachingPlanModel.ResultModel or
 * LogResultModel. Of the list reads, only the My and Others endpoints page with limit and offset.
 */
package com.galrinix.milgrasp.Admin.AdminTeachingPlan;

import android.content.Context;

import com.galrinix.milgrasp.Admin.AdminTeachingPlan.models.TeachingPlanModel;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Builds the Retrofit service for the teaching plan endpoints (TeachingPlan/...) against the
 * school's URL and the given base path.
 */
public class APIClient {

    /**
     * Builds a new service object on each call and keeps no instance, so callers may invoke it
     * once per request. The false flag is passed through unchanged. For example, with baseUrl ""
     * the add screen's getAddFields call posts to TeachingPlan/getAddFields relative to the base
     * that getRetroClient builds.
     */
    public static APIService getRetrofit(Context context, String baseUrl) {
        Retrofit retroClient = CommonNetworking.getRetroClient(context, baseUrl, false);
        return retroClient.create(APIService.class);
    }

    /** Every call posts form fields; lists come back as {"error":..,"result":[TeachingPlanModel]}. */
    public interface APIService {

        /** The user's own plans, one row per class and subject with its counts, 10 a page. */
        @POST("TeachingPlan/getMyTeachingPlan")
        @FormUrlEncoded
        Call<TeachingPlanModel.ResultModel> getMyTeachingPlan(
                @Field("branch") String branch,
                @Field("academicyear") String academicyear,
                @Field("requestfrom") String requestfrom,
                @Field("barcode") String barcode,
                @Field("search") String search,
                @Field("class") String classname,
                @Field("subject") String subject,
                @Field("limit") int limit,
                @Field("offset") int offset);

        /** Other teachers' plans (for heads of department and admins), 10 a page. */
        @POST("TeachingPlan/getOthersTeachingPlan")
        @FormUrlEncoded
        Call<TeachingPlanModel.ResultModel> getOthersTeachingPlan(
                @Field("branch") String branch,
                @Field("academicyear") String academicyear,
                @Field("requestfrom") String requestfrom,
                @Field("barcode") String barcode,
                @Field("username") String username,
                @Field("usertype") String usertype,
                @Field("search") String search,
                @Field("class") String classname,
                @Field("subject") String subject,
                @Field("limit") int limit,
                @Field("offset") int offset);

        /** Every plan of the branch, one row per chapter. */
        @POST("TeachingPlan/getAllTeachingPlan")
        @FormUrlEncoded
        Call<TeachingPlanModel.ResultModel> getAllTeachingPlan(
                @Field("branch") String branch,
                @Field("academicyear") String academicyear,
                @Field("requestfrom") String requestfrom,
                @Field("barcode") String barcode,
                @Field("username") String username,
                @Field("usertype") String usertype,
                @Field("search") String search,
                @Field("class") String classname);

        /** The chapters waiting for the user's approval. */
        @POST("TeachingPlan/getForApprovalTeachingPlan")
        @FormUrlEncoded
        Call<TeachingPlanModel.ResultModel> getForApprovalTeachingPlan(
                @Field("branch") String branch,
                @Field("academicyear") String academicyear,
                @Field("requestfrom") String requestfrom,
                @Field("barcode") String barcode,
                @Field("username") String username,
                @Field("usertype") String usertype,
                @Field("search") String search,
                @Field("class") String classname);

        /** The chapters planned for one class and subject (the subject screen). */
        @POST("TeachingPlan/getChapterList")
        @FormUrlEncoded
        Call<TeachingPlanModel.ResultModel> getChapterList(
                @Field("branch") String branch,
                @Field("academicyear") String academicyear,
                @Field("requestfrom") String requestfrom,
                @Field("barcode") String barcode,
                @Field("class") String classname,
                @Field("subjectid") String subjectid,
                @Field("search") String search);

        /** The subtopics of one chapter plan. */
        @POST("TeachingPlan/getSubtopicList")
        @FormUrlEncoded
        Call<TeachingPlanModel.ResultModel> getSubtopicList(
                @Field("requestfrom") String requestfrom,
                @Field("featureid") String featureid,
                @Field("branch") String branch,
                @Field("academicyear") String academicyear,
                @Field("search") String search);

        /** One plan entry with all its fields. */
        @POST("TeachingPlan/getTeachingPlan")
        @FormUrlEncoded
        Call<TeachingPlanModel.ResultModel> getTeachingPlan(
                @Field("requestfrom") String requestfrom,
                @Field("featureid") String featureid,
                @Field("subtopicid") String subtopicid);

        /** The pedagogy fields a class's plan has (teaching_plan_fields_id, teaching_plan_fields). */
        @POST("TeachingPlan/getAddFields")
        @FormUrlEncoded
        Call<TeachingPlanModel.ResultModel> getAddFields(
                @Field("requestfrom") String requestfrom,
                @Field("class") String classname);

        /** A plan's log: who did what, when. */
        @POST("TeachingPlan/getLog")
        @FormUrlEncoded
        Call<LogResultModel> getLog(
                @Field("requestfrom") String requestfrom,
                @Field("branch") String branch,
                @Field("academicyear") String academicyear,
                @Field("featureid") String featureid);

        /** Adds a chapter plan or a subtopic, or updates one (the fields come from the add screen). */
        @POST("TeachingPlan/saveTeachingPlan")
        @FormUrlEncoded
        Call<Void> saveTeachingPlan(@FieldMap Map<String, String> params);

        /** Sets the status of a chapter or a subtopic, with a comment. */
        @POST("TeachingPlan/changeStatus")
        @FormUrlEncoded
        Call<Void> changeStatus(@FieldMap Map<String, String> params);

        /** Sends the plans (feature ids) back for approval. */
        @POST("TeachingPlan/resubmitTeachingPlan")
        @FormUrlEncoded
        Call<Void> resubmitTeachingPlan(@FieldMap Map<String, String> params,
                                        @Field("featureid[]") List<String> featureids);

        /**
         * Posts a plan's featureid together with the user's name, username and usertype, the class
         * under the key class_name rather than class, and the platform. The reply body is ignored,
         * so a caller learns only the HTTP status.
         */
        @POST("TeachingPlan/deleteTeachingPlan")
        @FormUrlEncoded
        Call<Void> deleteTeachingPlan(
                @Field("branch") String branch,
                @Field("academicyear") String academicyear,
                @Field("requestfrom") String requestfrom,
                @Field("featureid") String featureid,
                @Field("username") String username,
                @Field("name") String name,
                @Field("class_name") String className,
                @Field("usertype") String usertype,
                @Field("platform") String platform);

        /**
         * Identifies the subtopic by subtopicid and also sends its parent featureid and the
         * subtopic text. Unlike deleteTeachingPlan, it sends no name, class or platform.
         */
        @POST("TeachingPlan/deleteSubtopic")
        @FormUrlEncoded
        Call<Void> deleteSubtopic(
                @Field("branch") String branch,
                @Field("academicyear") String academicyear,
                @Field("requestfrom") String requestfrom,
                @Field("subtopicid") String subtopicid,
                @Field("featureid") String featureid,
                @Field("subtopic") String subtopic,
                @Field("username") String username,
                @Field("usertype") String usertype);
    }

    /** Reply of getLog. */
    public static class LogResultModel {
        @com.google.gson.annotations.SerializedName("error")
        private Boolean error;
        /**
         * Gson leaves this null when the reply has no result key, so callers must check it before
         * iterating.
         */
        @com.google.gson.annotations.SerializedName("result")
        private List<com.galrinix.milgrasp.Admin.AdminTeachingPlan.models.LogModel> result;

        public Boolean getError() {
            return error;
        }

        public List<com.galrinix.milgrasp.Admin.AdminTeachingPlan.models.LogModel> getResult() {
            return result;
        }
    }
}
