/*
 * Declares the Retrofit form-POST calls behind the staff to-do screens, all returning the shared
 * AdminToDoJSONResponse. Every method posts to "./", which Retrofit resolves against the client's
 * base URL. One interface therefore serves many endpoints, and the caller picks the operation
 * through the base URL it builds. For example, a client built on rest_api_common + "addtotask/"
 * sends addTask's fields to that same addtotask/ path. Because the base URL ends in a slash, "./"
 * stays on that path rather than its parent. Each argument becomes a form field under its @Field
 * name.
 */
package com.galrinix.milgrasp.Admin.AdminToDo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Staff to-do calls, each posting to the endpoint the client was built for (rest_api_common
 * bindtodolist/, inprocesstodo/, completetodo/, deletetodo/, todoserialize2/, changeSerial/, the
 * nest and un-nest endpoints). The changes carry who made them (mobile OS, name, department,
 * username, user type) for the school's log, as the student ones do not.
 */
public interface AdminToDoApiInterface {

    /**
     * This is the only read call here: it sends no change-log fields, just the branch, academic
     * year and username that scope the list.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminToDoJSONResponse> getToDo(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                        @Field("academicyear") String academicyear, @Field("username") String username);

    /**
     * Takes the same fields in the same order as markCompleteToDo, with both id and subtaskid, so
     * the two differ only in the endpoint the client was built on.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminToDoJSONResponse> inprocessToDo(@Field("requestfrom") String requestfrom, @Field("id") String id,
                                              @Field("subtaskid") String subtaskid, @Field("branch") String branch,
                                              @Field("academicyear") String academicyear, @Field("mobileos") String mobileos,
                                              @Field("name") String name, @Field("department") String department,
                                              @Field("username") String username, @Field("usertype") String usertype);

    /**
     * All parameters are Strings, so swapping two arguments still compiles. Callers must follow
     * each method's declared order: here id and subtaskid come before branch and academic year,
     * while addTask and removeFromNest put branch and academic year before id.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminToDoJSONResponse> markCompleteToDo(@Field("requestfrom") String requestfrom, @Field("id") String id,
                                                 @Field("subtaskid") String subtaskid, @Field("branch") String branch,
                                                 @Field("academicyear") String academicyear, @Field("mobileos") String mobileos,
                                                 @Field("name") String name, @Field("department") String department,
                                                 @Field("username") String username, @Field("usertype") String usertype);

    /**
     * Unlike the status calls it has no subtaskid field, so only the single id names what is
     * removed.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminToDoJSONResponse> deleteToDo(@Field("requestfrom") String requestfrom, @Field("id") String id,
                                           @Field("branch") String branch, @Field("academicyear") String academicyear,
                                           @Field("mobileos") String mobileos, @Field("name") String name,
                                           @Field("department") String department, @Field("username") String username,
                                           @Field("usertype") String usertype);

    /**
     * Sends a from pair and a to pair, each an id with its serial, followed by branch, academic
     * year and the change-log fields.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminToDoJSONResponse> serializeToDo(@Field("requestfrom") String requestfrom, @Field("fromid") String fromid,
                                              @Field("toid") String toid, @Field("fromserial") String fromserial,
                                              @Field("toserial") String toserial, @Field("branch") String branch,
                                              @Field("academicyear") String academicyear, @Field("mobileos") String mobileos,
                                              @Field("name") String name, @Field("department") String department,
                                              @Field("username") String username, @Field("usertype") String usertype);

    /**
     * The shortest call: only a serial, a subtask value and an id. It has no branch, academic year
     * or change-log fields, so this request carries nothing about who made the change.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminToDoJSONResponse> changeSerial(@Field("requestfrom") String requestfrom, @Field("serial") String serial,
                                             @Field("subtask") String subtask, @Field("id") String id);

    /** Puts the task with this id under parent_id as a subtask. */
    @FormUrlEncoded
    @POST("./")
    Call<AdminToDoJSONResponse> nestTask(@Field("requestfrom") String requestfrom, @Field("id") String id,
                                         @Field("parent_id") String parentId, @Field("status") String status,
                                         @Field("username") String username, @Field("branch") String branch,
                                         @Field("academicyear") String academicyear, @Field("mobileos") String mobileos,
                                         @Field("name") String name, @Field("department") String department,
                                         @Field("usertype") String usertype);

    /** Makes the task with this id a head task again (no parent). */
    @FormUrlEncoded
    @POST("./")
    Call<AdminToDoJSONResponse> removeFromNest(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                               @Field("academicyear") String academicyear, @Field("id") String id,
                                               @Field("parent_id") String parentId, @Field("status") String status,
                                               @Field("username") String username, @Field("mobileos") String mobileos,
                                               @Field("name") String name, @Field("department") String department,
                                               @Field("usertype") String usertype);

    /** Adds a head task (empty id) or updates the head task with this id (addtotask/). */
    @FormUrlEncoded
    @POST("./")
    Call<AdminToDoJSONResponse> addTask(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                        @Field("academicyear") String academicyear, @Field("id") String id,
                                        @Field("parent_id") String parentId, @Field("task") String task,
                                        @Field("username") String username, @Field("mobileos") String mobileos,
                                        @Field("name") String name, @Field("department") String department,
                                        @Field("usertype") String usertype);

    /** Changes the text of the subtask with this id (addtosubtask/). */
    @FormUrlEncoded
    @POST("./")
    Call<AdminToDoJSONResponse> addSubTask(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                           @Field("academicyear") String academicyear, @Field("id") String id,
                                           @Field("task") String task, @Field("username") String username,
                                           @Field("mobileos") String mobileos, @Field("name") String name,
                                           @Field("department") String department, @Field("usertype") String usertype);
}
