/*
 * Declares every to-do request as a url-encoded form POST to "./". The actual endpoint is the base
 * URL of the Retrofit client each call is created from, so building from the wrong client sends
 * valid fields to the wrong endpoint. All methods send requestfrom first and share
 * StudentToDoJSONResponse as the reply type.
 */
package com.galrinix.milgrasp.Student.StudentToDo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * To-do calls; each posts to the endpoint the client was built for (Common/bindtodolist/,
 * addtotask/, addtosubtask/, completetodo/, todoserialize2/, ...).
 */
public interface StudentToDoApiInterface {

    /**
     * Fetches the list for one username within a branch and academic year.
     */
    @FormUrlEncoded
    @POST("./")
    Call<StudentToDoJSONResponse> getToDo(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                          @Field("academicyear") String academicyear, @Field("username") String username);

    /** Adds a head task (empty id) or updates the head task with this id. */
    @FormUrlEncoded
    @POST("./")
    Call<StudentToDoJSONResponse> addTask(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                          @Field("academicyear") String academicyear, @Field("id") String id,
                                          @Field("parent_id") String parentId, @Field("task") String task,
                                          @Field("username") String username);

    /** Makes the task with this id a head task again (addtotask/ with no parent). */
    @FormUrlEncoded
    @POST("./")
    Call<StudentToDoJSONResponse> removeFromNest(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                                 @Field("academicyear") String academicyear, @Field("id") String id,
                                                 @Field("parent_id") String parentId, @Field("task") String task,
                                                 @Field("username") String username);

    /** Puts the task with this id under parent_id as a subtask (or edits that subtask's text). */
    @FormUrlEncoded
    @POST("./")
    Call<StudentToDoJSONResponse> nestTask(@Field("requestfrom") String requestfrom, @Field("id") String id,
                                           @Field("parent_id") String parentId, @Field("task") String task,
                                           @Field("username") String username);

    /**
     * Identifies the item by id alone and sends no branch, year or username.
     */
    @FormUrlEncoded
    @POST("./")
    Call<StudentToDoJSONResponse> deleteToDo(@Field("requestfrom") String requestfrom, @Field("id") String id);

    /**
     * Takes both the task id and a subtaskid field, so one call shape serves head tasks and
     * subtasks alike; the caller's values decide which is targeted.
     */
    @FormUrlEncoded
    @POST("./")
    Call<StudentToDoJSONResponse> inprocessToDo(@Field("requestfrom") String requestfrom, @Field("id") String id,
                                                @Field("subtaskid") String subtaskid);

    /**
     * Uses the same id and subtaskid shape as inprocessToDo, differing only in the endpoint of the
     * client it is created from.
     */
    @FormUrlEncoded
    @POST("./")
    Call<StudentToDoJSONResponse> markCompleteToDo(@Field("requestfrom") String requestfrom, @Field("id") String id,
                                                   @Field("subtaskid") String subtaskid);

    /**
     * Sends one new serial for the item id, with the subtask field sent alongside it.
     */
    @FormUrlEncoded
    @POST("./")
    Call<StudentToDoJSONResponse> changeSerial(@Field("requestfrom") String requestfrom, @Field("serial") String serial,
                                               @Field("subtask") String subtask, @Field("id") String id);

    /**
     * Describes a reorder by both ends; each serial must be paired with its own id, for example
     * fromid 7 with fromserial 2 and toid 9 with toserial 5.
     */
    @FormUrlEncoded
    @POST("./")
    Call<StudentToDoJSONResponse> serializeToDo(@Field("requestfrom") String requestfrom, @Field("fromid") String fromid,
                                                @Field("toid") String toid, @Field("fromserial") String fromserial,
                                                @Field("toserial") String toserial);
}
