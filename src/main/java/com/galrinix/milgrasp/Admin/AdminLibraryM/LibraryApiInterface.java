/*
 * Declares the Retrofit calls for the library backend. Every method is a form-encoded POST to
 * "./", the base URL itself, so the server tells operations apart by the fields sent rather than
 * by path. Read calls are converted into nested LibraryJSONRes types. Write calls return the raw
 * ResponseBody for the caller to parse. Each argument becomes the form field named in its @Field;
 * all are strings, so counts and flags travel as text, and a null argument leaves its field out of
 * the body. Each returned Call can run once; a retry needs clone().
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LibraryApiInterface {

    /**
     * Book search filtered by searchkey, libraryId, language, category, authors and publishername.
     * Here academicyear comes first but requestFrom comes first in most other methods. Every
     * parameter is a String, so swapping positions compiles and silently sends values under the
     * wrong field names.
     */
    @FormUrlEncoded
    @POST("./")
    Call<LibraryJSONRes.AllBook> getAllBooks(@Field("academicyear") String academicyear,
                                                @Field("requestfrom") String requestFrom,
                                                @Field("branch") String branch,
                                                @Field("searchkey") String searchKey,
                                                @Field("libraryId") String libraryId,
                                                @Field("language") String language,
                                                @Field("category") String category,
                                                @Field("authors") String authors,
                                                @Field("publishername") String publishername);

    /**
     * Lists the user's books. The five flag fields (allmybooks, issuedmybooks, downloadedmybooks,
     * returnedmybooks, duebookmybooks) go alongside barcode and searchval, with whatever values
     * the caller chooses, and the result is parsed into MyBookList.
     */
    @FormUrlEncoded
    @POST("./")
    Call<LibraryJSONRes.MyBookList> getMyBooks(@Field("requestfrom") String requestFrom,
                                               @Field("branch") String branch,
                                               @Field("academicyear") String academicyear,
                                               @Field("barcode") String barcode,
                                               @Field("allmybooks") String allmybooks,
                                               @Field("issuedmybooks") String issuedmybooks,
                                               @Field("downloadedmybooks") String downloadedmybooks,
                                               @Field("returnedmybooks") String returnedmybooks,
                                               @Field("duebookmybooks") String duebookmybooks,
                                               @Field("searchval") String searchval);

    /**
     * Paged list of requested books. limit and offset are passed as strings, and the caller
     * converts any counters. Four status flags plus allbooks and searchval narrow the result.
     */
    @FormUrlEncoded
    @POST("./")
    Call<LibraryJSONRes.RequestedBookList> requestBookList(@Field("requestfrom") String requestFrom,
                                                                @Field("branch") String branch,
                                                                @Field("academicyear") String academicyear,
                                                                @Field("limit") String limit,
                                                                @Field("offset") String offset,
                                                                @Field("requestedbooks") String requestedbooks,
                                                                @Field("approvedbooks") String approvedbooks,
                                                                @Field("issuedbooks") String issuedbooks,
                                                                @Field("rejectedbooks") String rejectedbooks,
                                                                @Field("allbooks") String allbooks,
                                                                @Field("searchval") String searchval);

    /**
     * Paged library book list with the same limit/offset string convention as requestBookList. It
     * narrows by the available, unavailable and all flags plus searchval.
     */
    @FormUrlEncoded
    @POST("./")
    Call<LibraryJSONRes.LibraryBookList> libraryBookList(@Field("requestfrom") String requestFrom,
                                                              @Field("branch") String branch,
                                                              @Field("academicyear") String academicyear,
                                                              @Field("limit") String limit,
                                                              @Field("offset") String offset,
                                                              @Field("availablelibrarybooks") String availablelibrarybooks,
                                                              @Field("unavailablelibrarybooks") String unavailablelibrarybooks,
                                                              @Field("alllibrarybooks") String alllibrarybooks,
                                                              @Field("searchval") String searchval);

    /**
     * Fetches staff and student data, driven by the issuebookforstaffstud field, into
     * StaffStudentData.
     */
    @FormUrlEncoded
    @POST("./")
    Call<LibraryJSONRes.StaffStudentData> getStaffStudentData(@Field("academicyear") String academicyear,
                                                                    @Field("requestfrom") String requestfrom,
                                                                    @Field("branch") String branch,
                                                                    @Field("issuebookforstaffstud") String issuebookforstaffstud);

    /**
     * Looks up book data for one person identified by studstafbarcode, into StaffStudentBookRes.
     */
    @FormUrlEncoded
    @POST("./")
    Call<LibraryJSONRes.StaffStudentBookRes> getStaffStudentBookData(@Field("academicyear") String academicyear,
                                                                           @Field("requestfrom") String requestfrom,
                                                                           @Field("branch") String branch,
                                                                           @Field("studstafbarcode") String studstafbarcode);

    /**
     * Searches by book using library, bissuecatname and bookid, returning BookSearch.
     */
    @FormUrlEncoded
    @POST("./")
    Call<LibraryJSONRes.BookSearch> getSearchByBook(@Field("academicyear") String academicyear,
                                                          @Field("requestfrom") String requestfrom,
                                                          @Field("branch") String branch,
                                                          @Field("library") String library,
                                                          @Field("bissuecatname") String bissuecatname,
                                                          @Field("bookid") String bookid);

    /**
     * Searches students and staff by a free-text searchkey, returning UserSearch.
     */
    @FormUrlEncoded
    @POST("./")
    Call<LibraryJSONRes.UserSearch> getSearchStudentStaffByUser(@Field("academicyear") String academicyear,
                                                                      @Field("requestfrom") String requestfrom,
                                                                      @Field("branch") String branch,
                                                                      @Field("searchkey") String searchkey);

    /**
     * Fetches detail for a single book keyed by bookcode.
     */
    @FormUrlEncoded
    @POST("./")
    Call<LibraryJSONRes.BookSearchData> getBookDetailData(@Field("requestfrom") String requestfrom,
                                                                @Field("branch") String branch,
                                                                @Field("academicyear") String academicyear,
                                                                @Field("bookcode") String bookcode);

    /**
     * Lists issued books for the holder identified by barcode.
     */
    @FormUrlEncoded
    @POST("./")
    Call<LibraryJSONRes.AllIssueBook> getAllIssueBook(@Field("requestfrom") String requestfrom,
                                                            @Field("branch") String branch,
                                                            @Field("academicyear") String academicyear,
                                                            @Field("barcode") String barcode);

    /**
     * Book search by searchkey used on the fast-return path, returning FastBookSearch rather than
     * BookSearch.
     */
    @FormUrlEncoded
    @POST("./")
    Call<LibraryJSONRes.FastBookSearch> getSearchByBookFastReturn(@Field("requestfrom") String requestfrom,
                                                                        @Field("branch") String branch,
                                                                        @Field("academicyear") String academicyear,
                                                                        @Field("searchkey") String searchkey);

    /**
     * Submits a book request and returns the raw body. bookname is sent along with bookcode and
     * barcode, and the user's identity comes from username, usertype, mobileos and department.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> submitRequest(@Field("requestfrom") String requestfrom,
                                     @Field("branch") String branch,
                                     @Field("academicyear") String academicyear,
                                     @Field("bookname") String bookname,
                                     @Field("bookcode") String bookcode,
                                     @Field("barcode") String barcode,
                                     @Field("username") String username,
                                     @Field("usertype") String usertype,
                                     @Field("mobileos") String mobileos,
                                     @Field("department") String department);

    /**
     * Same fields as submitRequest except bookname; the raw body carries the result.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> submitBookApprove(@Field("requestfrom") String requestfrom,
                                         @Field("branch") String branch,
                                         @Field("academicyear") String academicyear,
                                         @Field("bookcode") String bookcode,
                                         @Field("barcode") String barcode,
                                         @Field("username") String username,
                                         @Field("usertype") String usertype,
                                         @Field("mobileos") String mobileos,
                                         @Field("department") String department);

    /**
     * Issues books. It sends two separate type fields, user_usertype and usertype, and all the
     * book details travel in the single newbookdata string, so the caller must serialize them
     * beforehand. finecollectnow and department are forwarded unchanged.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> issueBook(@Field("academicyear") String academicyear,
                                @Field("requestfrom") String requestfrom,
                                @Field("branch") String branch,
                                @Field("barcode") String barcode,
                                @Field("classname") String classname,
                                @Field("user_usertype") String user_usertype,
                                @Field("usertype") String usertype,
                                @Field("username") String username,
                                @Field("name") String name,
                                @Field("newbookdata") String newbookdata,
                                @Field("mobileos") String mobileos,
                                @Field("finecollectnow") String finecollectnow,
                                @Field("department") String department);

    /**
     * Submits an issue/return action using classdeg and reqdeg together with the holder's barcode
     * and name; the raw response is left to the caller.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> submitIssueReturnBook(@Field("requestfrom") String requestfrom,
                                       @Field("branch") String branch,
                                       @Field("academicyear") String academicyear,
                                       @Field("classdeg") String classdeg,
                                       @Field("reqdeg") String reqdeg,
                                       @Field("barcode") String barcode,
                                       @Field("username") String username,
                                       @Field("usertype") String usertype,
                                       @Field("mobileos") String mobileos,
                                             @Field("name") String name);

    /**
     * Returns one copy, identified by bookcode, barcode and bookid, with its status carried in
     * statusdata.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> submitSingleBookReturn(@Field("requestfrom") String requestfrom,
                                            @Field("branch") String branch,
                                            @Field("academicyear") String academicyear,
                                            @Field("bookcode") String bookcode,
                                            @Field("barcode") String barcode,
                                            @Field("statusdata") String statusdata,
                                            @Field("bookid") String bookid,
                                            @Field("username") String username,
                                            @Field("usertype") String usertype,
                                            @Field("mobileos") String mobileos);

    /**
     * Combined issue/return submission carrying statusdata, finecollectnow, department and name.
     * Its Java parameter order differs from submitIssueReturnBook even though several fields are
     * shared.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> issueReturnBook(@Field("requestfrom") String requestfrom,
                                             @Field("branch") String branch,
                                             @Field("academicyear") String academicyear,
                                             @Field("barcode") String barcode,
                                             @Field("usertype") String usertype,
                                             @Field("username") String username,
                                             @Field("statusdata") String statusdata,
                                             @Field("mobileos") String mobileos,
                                             @Field("finecollectnow") String finecollectnow,
                                       @Field("department") String department,
                                       @Field("name") String name);

    /**
     * Deletes a book from the user's list by bookcode and barcode. Unlike the other write calls it
     * sends no username or usertype.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> deleteMyBook(@Field("requestfrom") String requestfrom,
                                       @Field("branch") String branch,
                                       @Field("academicyear") String academicyear,
                                       @Field("bookcode") String bookcode,
                                       @Field("barcode") String barcode,
                                       @Field("mobileos") String mobileos,
                                       @Field("department") String department);

    /**
     * Fast return of a book by bookcode and barcode, with the acting user's username, usertype and
     * mobileos. It sends no status or fine fields.
     */
    @FormUrlEncoded
    @POST("./")
    Call<ResponseBody> submitFastBookReturn(@Field("requestfrom") String requestfrom,
                                              @Field("branch") String branch,
                                              @Field("academicyear") String academicyear,
                                              @Field("bookcode") String bookcode,
                                              @Field("barcode") String barcode,
                                              @Field("username") String username,
                                              @Field("usertype") String usertype,
                                              @Field("mobileos") String mobileos);

}
