/*
 * Declares the Retrofit calls of the transport admin screens. Every call is a form-encoded POST to
 * "./", which resolves to the base URL itself, so the client's base URL picks the endpoint and one
 * interface serves them all. Every call begins with requestfrom, branch and academicyear, and the
 * calls that change data also send the acting user (username, plus for most usertype, mobileos,
 * name and department). Typed calls are parsed by Gson into response classes; calls returning
 * ResponseBody leave the caller to read and close the raw body.
 */
package com.galrinix.milgrasp.Admin.AdminTransport.Common;

import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsJSONResponse;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubroute.AdminSubrouteAddResponse;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubrouteDetails.AdminSubrouteDetailsJSONResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Transport calls, each posting to the endpoint the client was built for (rest_api_transport ...):
 * a new sub route of a route with its vehicle and the responsible person, conductor and nanny
 * (name and barcode each), and who added it; a route's add, edit and lookup; a sub route's lookup and
 * edit; the staff's route list, ride status, vehicle capacity and deletes; the students of a stop.
 */
public interface AdminTransportApis {

    /**
     * Creates a sub route under routeid. Each of the three staff roles goes as a pair: its display
     * name in the "_name" field and its code in resp_person, conductor or nanny. The reply is read
     * as AdminSubrouteAddResponse, the same type updateSubRoute returns.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSubrouteAddResponse> addSubRoute(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                               @Field("academicyear") String academicyear, @Field("routeid") String routeid,
                                               @Field("routename") String routename, @Field("subroutename") String subroutename,
                                               @Field("vehicle") String vehicle, @Field("resp_person_name") String respPersonName,
                                               @Field("resp_person") String respPerson, @Field("conductor_name") String conductorName,
                                               @Field("conductor") String conductor, @Field("nanny_name") String nannyName,
                                               @Field("nanny") String nanny, @Field("username") String username,
                                               @Field("usertype") String usertype, @Field("mobileos") String mobileos,
                                               @Field("name") String name, @Field("department") String department);

    /**
     * Loads one sub route's stops, keyed only by subrouteid, into
     * AdminSubrouteDetailsJSONResponse, both its area list and its ordered list.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSubrouteDetailsJSONResponse> getAllArea(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                                      @Field("academicyear") String academicyear, @Field("subrouteid") String subrouteid);

    /**
     * Takes the same fields as getAllArea but leaves the reply as a raw body for the caller to
     * parse.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> getVacantCount(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                      @Field("academicyear") String academicyear, @Field("subrouteid") String subrouteid);

    /**
     * Keyed by a barcode rather than a route or sub route id; the reply stays raw.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> getVehicleActiveList(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                            @Field("academicyear") String academicyear, @Field("barcode") String barcode);

    /**
     * Replies with CommonTPJSONResponse, whose route, sub route and vehicle fields the caller
     * reads for the given subrouteid.
     */
    @FormUrlEncoded
    @POST("./")
    Call<CommonTPJSONResponse> getStudentSubrouteIdV2(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                                      @Field("academicyear") String academicyear, @Field("subrouteid") String subrouteid);

    /**
     * Creates a route with all its settings in one form, and createdby records who made it.
     * lat_long, class and pickuppoint each travel as a single string, so any list inside them is
     * packed by the caller. The parameter classes maps to the field "class", because class is a
     * reserved word in Java.
     */
    @FormUrlEncoded
    @POST("./")
    Call<CommonTPJSONResponse> insertRoute(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                           @Field("academicyear") String academicyear, @Field("routename") String routename,
                                           @Field("lan_mini") String lanMini, @Field("smart_mini") String smartMini,
                                           @Field("lat_long") String latLong, @Field("class") String classes,
                                           @Field("pickuppoint") String pickuppoint, @Field("from_time") String fromTime,
                                           @Field("totime") String totime, @Field("vehicle") String vehicle,
                                           @Field("route_type") String routeType, @Field("resp_person") String respPerson,
                                           @Field("conductor") String conductor, @Field("nanny") String nanny,
                                           @Field("driver") String driver, @Field("username") String username,
                                           @Field("usertype") String usertype, @Field("mobileos") String mobileos,
                                           @Field("name") String name, @Field("department") String department,
                                           @Field("createdby") String createdby);

    /**
     * Takes exactly insertRoute's fields in the same order, except that updatedby replaces
     * createdby and routeid comes last to pick the route to change. Add a new field to both
     * methods so they stay alike.
     */
    @FormUrlEncoded
    @POST("./")
    Call<CommonTPJSONResponse> updateRoute(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                           @Field("academicyear") String academicyear, @Field("routename") String routename,
                                           @Field("lan_mini") String lanMini, @Field("smart_mini") String smartMini,
                                           @Field("lat_long") String latLong, @Field("class") String classes,
                                           @Field("pickuppoint") String pickuppoint, @Field("from_time") String fromTime,
                                           @Field("totime") String totime, @Field("vehicle") String vehicle,
                                           @Field("route_type") String routeType, @Field("resp_person") String respPerson,
                                           @Field("conductor") String conductor, @Field("nanny") String nanny,
                                           @Field("driver") String driver, @Field("username") String username,
                                           @Field("usertype") String usertype, @Field("mobileos") String mobileos,
                                           @Field("name") String name, @Field("department") String department,
                                           @Field("updatedby") String updatedby, @Field("routeid") String routeid);

    /**
     * Loads one route by routeid as a raw body the caller parses.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> getRouteById(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                    @Field("academicyear") String academicyear, @Field("routeid") String routeid);

    /**
     * The sub route counterpart of getRouteById, keyed by subrouteid and also raw.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> getSubRouteById(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                       @Field("academicyear") String academicyear, @Field("subrouteid") String subrouteid);

    /**
     * Sends addSubRoute's fields plus pickuppoint, updatedby and, last, subrouteid to pick the sub
     * route. The argument order differs from addSubRoute, with pickuppoint right after
     * academicyear, so positional callers must follow this list and not addSubRoute's.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminSubrouteAddResponse> updateSubRoute(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                                  @Field("academicyear") String academicyear, @Field("pickuppoint") String pickuppoint,
                                                  @Field("routeid") String routeid, @Field("routename") String routename,
                                                  @Field("subroutename") String subroutename, @Field("vehicle") String vehicle,
                                                  @Field("resp_person_name") String respPersonName, @Field("resp_person") String respPerson,
                                                  @Field("conductor_name") String conductorName, @Field("conductor") String conductor,
                                                  @Field("nanny_name") String nannyName, @Field("nanny") String nanny,
                                                  @Field("username") String username, @Field("usertype") String usertype,
                                                  @Field("mobileos") String mobileos, @Field("name") String name,
                                                  @Field("department") String department, @Field("updatedby") String updatedby,
                                                  @Field("subrouteid") String subrouteid);

    /**
     * Needs only the three scope fields and returns the whole route list as a raw body.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> getRoutes(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                 @Field("academicyear") String academicyear);

    /**
     * Asks about one sub route by subrouteid and leaves the raw reply to the caller.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> checkBusOnRoute(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                       @Field("academicyear") String academicyear, @Field("subrouteid") String subrouteid);

    /**
     * Names the sub route and its route by both id and name, together with route_type, busid,
     * vehicle and the acting username and usertype.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> updateBusStatus(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                       @Field("academicyear") String academicyear, @Field("subrouteid") String subrouteid,
                                       @Field("subroutename") String subroutename, @Field("routeid") String routeid,
                                       @Field("routename") String routename, @Field("route_type") String routeType,
                                       @Field("busid") String busid, @Field("vehicle") String vehicle,
                                       @Field("username") String username, @Field("usertype") String usertype);

    /**
     * Keyed by the vehicle string rather than by a route or sub route id.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> getStudentCapacity(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                          @Field("academicyear") String academicyear, @Field("vehicle") String vehicle);

    /**
     * Sends only the sub route id and the acting username beyond the scope fields; the raw reply
     * carries the outcome.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> deleteSubRoute(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                      @Field("academicyear") String academicyear, @Field("subrouteid") String subrouteid,
                                      @Field("username") String username);

    /**
     * Mirrors deleteSubRoute for a whole route, keyed by routeid.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> deleteRoute(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                   @Field("academicyear") String academicyear, @Field("routeid") String routeid,
                                   @Field("username") String username);

    /**
     * Needs both subrouteid and stopid to single out a stop, and parses the reply into the student
     * admin screens' AdminStudentsJSONResponse.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminStudentsJSONResponse> getStopStudents(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                                    @Field("academicyear") String academicyear, @Field("subrouteid") String subrouteid,
                                                    @Field("stopid") String stopid);

    /**
     * Writes the students of a stop, placed by routeid, subrouteid, stopid and vehicle. All
     * barcodes go in the single "barcode" field as one string, so the caller joins them in
     * whatever form the server reads.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> updateStopStudents(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                          @Field("academicyear") String academicyear, @Field("routeid") String routeid,
                                          @Field("subrouteid") String subrouteid, @Field("stopid") String stopid,
                                          @Field("vehicle") String vehicle, @Field("barcode") String barcodes,
                                          @Field("username") String username);
}
