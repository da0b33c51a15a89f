/*
 * Declares Retrofit calls that all post form-encoded fields to "./". Each call therefore reaches
 * whatever endpoint the client's base URL names, so one interface serves several services. A
 * caller builds a client for the wanted endpoint, creates this interface from it and invokes the
 * matching method. Each method's signature fixes the fields sent, and its response type decides
 * how the JSON is parsed.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary;

import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLostBook.AdminLibraryLostBookResponse;
import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.AdminLibraryBooksIssueDueResponse;
import com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine.AdminLibraryBooksFineJSONResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Library calls, each posting to the endpoint the client was built for: the book states with their
 * charges (mobile_common_api GetTotalBookStatus/) and the borrower kinds (GetLibraryIssuerType/), the books
 * (rest_api_Library getmostissuedbooks/...), the books due (mobile_common_api TotalDueData/), the lost books
 * (GetLibraryLostBook/, filtered by borrower type, language and dates), one issued book (getBookDetailsFromId/), the fines (finetable/) and a fine's receipt
 * (rest_api_Library getlibraryfinereceiptdata/id/).
 */
public interface AdminLibraryApiInterface {

    /**
     * Sends academicyear before branch, the reverse of getBooks. The server reads the fields by
     * name, but callers must still follow each signature's argument order.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminLibraryStatusJsonResponse> getLibraryBookStatus(@Field("requestfrom") String requestfrom,
                                                              @Field("academicyear") String academicyear,
                                                              @Field("branch") String branch);

    /**
     * Same fields as getBooksFilter plus barcodesearch. An empty string is sent as an empty field,
     * while a null argument makes Retrofit leave that field out of the form.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminLibraryBooksJSONResponse> getBooks(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                                 @Field("academicyear") String academicyear, @Field("library") String library,
                                                 @Field("language") String language, @Field("searchkey") String searchkey,
                                                 @Field("category") String category, @Field("author") String author,
                                                 @Field("publisher") String publisher, @Field("barcodesearch") String barcodesearch);

    /**
     * Differs from getBooks only by leaving out barcodesearch.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminLibraryBooksJSONResponse> getBooksFilter(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                                       @Field("academicyear") String academicyear, @Field("library") String library,
                                                       @Field("language") String language, @Field("searchkey") String searchkey,
                                                       @Field("category") String category, @Field("author") String author,
                                                       @Field("publisher") String publisher);

    @FormUrlEncoded
    @POST("./")
    Call<AdminLibraryBooksIssueDueResponse> getDueData(@Field("requestfrom") String requestfrom,
                                                       @Field("academicyear") String academicyear,
                                                       @Field("branch") String branch);

    /**
     * limit and offset go as numbers. For example, the third page of twenty is limit 20 and offset
     * 40.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminLibraryLostBookResponse> getLostBookData(@Field("requestfrom") String requestfrom,
                                                       @Field("academicyear") String academicyear,
                                                       @Field("branch") String branch, @Field("limit") int limit,
                                                       @Field("offset") int offset);

    /**
     * todate comes before fromdate here, so passing the range in start-then-end order would swap
     * the dates.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminLibraryLostBookResponse> getLostBookDataFilter(@Field("requestfrom") String requestfrom,
                                                             @Field("academicyear") String academicyear,
                                                             @Field("branch") String branch, @Field("limit") int limit,
                                                             @Field("offset") int offset, @Field("issuertype") String issuertype,
                                                             @Field("penalty") String penalty, @Field("todate") String todate,
                                                             @Field("fromdate") String fromdate);

    /**
     * Picks one issued book by its id field.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminLibraryBooksInDeatils> getBookgetBookDetail(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                                          @Field("academicyear") String academicyear, @Field("id") String id);

    /**
     * Here offset and limit are strings and offset comes before limit, unlike getLostBookData. The
     * filter fields match getLostBookDataFilter's, again with todate before fromdate.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminLibraryBooksFineJSONResponse> getBookFinetable(@Field("requestfrom") String requestfrom, @Field("branch") String branch,
                                                             @Field("academicyear") String academicyear,
                                                             @Field("issuertype") String issuertype, @Field("penalty") String penalty,
                                                             @Field("todate") String todate, @Field("fromdate") String fromdate,
                                                             @Field("offset") String offset, @Field("limit") String limit);

    /**
     * Sends no id field, so only the client's base URL decides which receipt is returned.
     */
    @FormUrlEncoded
    @POST("./")
    Call<AdminLibraryBooksFineJSONResponse> getBookFineReceipt(@Field("requestfrom") String requestfrom,
                                                               @Field("branch") String branch,
                                                               @Field("academicyear") String academicyear);
}
