/*
 * Groups the Gson reply holders of the library calls as static nested classes, so each can be
 * named as LibraryJSONRes.X in a Retrofit Call type, as LibraryBooks does with AllBook. Each class
 * only maps JSON keys onto private fields through @SerializedName and exposes getters. Nothing is
 * validated: a missing key leaves its field null, or false for the primitive error flags. Keys
 * such as result1 mean different things in different classes, so the class, not the key, tells
 * what a field holds.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM;

import com.galrinix.milgrasp.Admin.AdminLibraryM.BookList.LibraryAllBookModel;
import com.galrinix.milgrasp.Admin.AdminLibraryM.IssueReturn.IssueBookSpinnerData;
import com.galrinix.milgrasp.Admin.AdminLibraryM.IssueReturn.IssueReturnModel;
import com.galrinix.milgrasp.Admin.AdminLibraryM.IssueTab.SearchUserModel;
import com.galrinix.milgrasp.Admin.AdminLibraryM.IssueTab.SelectedBookModel;
import com.galrinix.milgrasp.Admin.AdminLibraryM.IssueTab.StaffStudentInfoModel;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryBookTab.LibraryBookModel;
import com.galrinix.milgrasp.Admin.AdminLibraryM.MyBookTab.MyBookModel;
import com.galrinix.milgrasp.Admin.AdminLibraryM.RequestTab.BookDetailsData;
import com.galrinix.milgrasp.Admin.AdminLibraryM.RequestTab.RequestModel;
import com.galrinix.milgrasp.Admin.AdminLibraryM.RequestTab.RequestUserModel;
import com.galrinix.milgrasp.Admin.AdminLibraryM.ReturnTab.FastSearchBookModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The library's replies, one class per call of {@link LibraryApiInterface}. */
public class LibraryJSONRes {

    /** getallbookdetails/: the whole catalogue. */
    public static class AllBook {
        /**
         * A null result means the key was absent; LibraryBooks then shows the no-data view.
         */
        @SerializedName("result")
        private List<LibraryAllBookModel> result;

        public List<LibraryAllBookModel> getResult() {
            return result;
        }
    }

    /** getmybookstbledata/: the user's own books. */
    public static class MyBookList {
        /**
         * The rows come under "option", not "result".
         */
        @SerializedName("option")
        private List<MyBookModel> option;

        public List<MyBookModel> getOption() {
            return option;
        }
    }

    /** requesttabdata/: the books requested of the library. */
    public static class RequestedBookList {
        @SerializedName("result")
        private List<RequestModel> result;

        public List<RequestModel> getResult() {
            return result;
        }
    }

    /** getlibrarybookstbledata/: a page of the library's books. */
    public static class LibraryBookList {
        @SerializedName("result")
        private List<LibraryBookModel> result;

        public List<LibraryBookModel> getResult() {
            return result;
        }
    }

    /** getstudstafdata/: a student (result1, limits result3) or a staff member (result2, limits result4). */
    public static class StaffStudentData {
        /**
         * result is read for every user, but only one of result1 or result2 is meant to be filled,
         * so callers test each for null instead of assuming which one came.
         */
        @SerializedName("result")
        private StaffStudentInfoModel.Result result;
        @SerializedName("result1")
        private StaffStudentInfoModel.Result1 result1;
        @SerializedName("result2")
        private StaffStudentInfoModel.Result2 result2;
        @SerializedName("result3")
        private StaffStudentInfoModel.Result3 result3;
        @SerializedName("result4")
        private StaffStudentInfoModel.Result4 result4;
        /**
         * finepay is a list even when a single fine is due, and it can be empty or null.
         */
        @SerializedName("finepay")
        private List<StaffStudentInfoModel.Finepay> finepay;

        public StaffStudentInfoModel.Result getResult() {
            return result;
        }

        public StaffStudentInfoModel.Result1 getResult1() {
            return result1;
        }

        public StaffStudentInfoModel.Result2 getResult2() {
            return result2;
        }

        public StaffStudentInfoModel.Result3 getResult3() {
            return result3;
        }

        public StaffStudentInfoModel.Result4 getResult4() {
            return result4;
        }

        public List<StaffStudentInfoModel.Finepay> getFinepay() {
            return finepay;
        }
    }

    /** getrequeststudstafdata/: the user, the limits, the count issued before, the requested books, the fine due. */
    public static class StaffStudentBookRes {
        /**
         * The user arrives as a list, so reading them needs an empty check before taking index 0.
         */
        @SerializedName("result")
        private List<User> result;
        /**
         * result1 here has the same type as StaffStudentData's result3, so one limits model parses
         * under two different keys.
         */
        @SerializedName("result1")
        private StaffStudentInfoModel.Result3 result1;
        /**
         * Previous wraps a single count, which is sent as text.
         */
        @SerializedName("result2")
        private Previous result2;
        @SerializedName("result3")
        private List<RequestUserModel> result3;
        /**
         * The fines due reuse StaffStudentData's Finepay row.
         */
        @SerializedName("result4")
        private List<StaffStudentInfoModel.Finepay> result4;

        public List<User> getResult() {
            return result;
        }

        public StaffStudentInfoModel.Result3 getResult1() {
            return result1;
        }

        public Previous getResult2() {
            return result2;
        }

        public List<RequestUserModel> getResult3() {
            return result3;
        }

        public List<StaffStudentInfoModel.Finepay> getResult4() {
            return result4;
        }

        /**
         * Read-only row in which firstname and lastname arrive separately, so any full name is
         * joined by the caller.
         */
        public static class User {
            @SerializedName("barcode")
            private String barcode;
            @SerializedName("classname")
            private String classname;
            @SerializedName("designation")
            private String designation;
            @SerializedName("firstname")
            private String firstname;
            @SerializedName("lastname")
            private String lastname;
            @SerializedName("pic")
            private String pic;

            public String getBarcode() {
                return barcode;
            }

            public String getClassname() {
                return classname;
            }

            public String getDesignation() {
                return designation;
            }

            public String getFirstname() {
                return firstname;
            }

            public String getLastname() {
                return lastname;
            }

            public String getPic() {
                return pic;
            }
        }

        /** How many books the user holds already. */
        public static class Previous {
            /**
             * prevcount is text, so parse it before comparing with a limit; for example, "3" must
             * become 3 to be checked against a limit of 4.
             */
            @SerializedName("prevcount")
            private String prevcount;

            public String getPrevcount() {
                return prevcount;
            }
        }
    }

    /** getsearchbybook/: the books found to issue. */
    public static class BookSearch {
        /**
         * A null or empty result means no book matched.
         */
        @SerializedName("result")
        private List<SelectedBookModel> result;

        public List<SelectedBookModel> getResult() {
            return result;
        }
    }

    /** getstudentstaffsearchdata/: the students and staff found. */
    public static class UserSearch {
        /**
         * A primitive boolean, so a reply without "error" reads as false, unlike the boxed flags
         * in the other reply classes.
         */
        @SerializedName("error")
        private boolean error;
        @SerializedName("searchdata")
        private List<SearchUserModel> searchdata;

        public boolean getError() {
            return error;
        }

        public List<SearchUserModel> getSearchdata() {
            return searchdata;
        }
    }

    /** fetchreturndateV2/: an issued book, who has it, and the statuses it can be returned with. */
    public static class BookSearchData {
        /**
         * Each of the seven parts can be null independently, and the nested shapes come from
         * BookDetailsData.
         */
        @SerializedName("type")
        private String type;
        @SerializedName("bookresult")
        private BookDetailsData.Bookresult bookresult;
        @SerializedName("user")
        private BookDetailsData.User user;
        @SerializedName("issuereturn")
        private BookDetailsData.Issuereturn issuereturn;
        @SerializedName("librarylimit")
        private BookDetailsData.Librarylimit librarylimit;
        /**
         * librarystatus holds the choices and defaultlibrarystatus a single IssueBookSpinnerData
         * of the same type, so the default is found by matching it against the list entries.
         */
        @SerializedName("librarystatus")
        private List<IssueBookSpinnerData> librarystatus;
        @SerializedName("defaultlibrarystatus")
        private IssueBookSpinnerData defaultlibrarystatus;

        public String getType() {
            return type;
        }

        public BookDetailsData.Bookresult getBookresult() {
            return bookresult;
        }

        public BookDetailsData.User getUser() {
            return user;
        }

        public BookDetailsData.Issuereturn getIssuereturn() {
            return issuereturn;
        }

        public BookDetailsData.Librarylimit getLibrarylimit() {
            return librarylimit;
        }

        public List<IssueBookSpinnerData> getLibrarystatus() {
            return librarystatus;
        }

        public IssueBookSpinnerData getDefaultlibrarystatus() {
            return defaultlibrarystatus;
        }
    }

    /** getallbookdetails/: the books a user holds and the statuses to return them with. */
    public static class AllIssueBook {
        /**
         * The Java names are camel-cased while the keys stay lower case. Gson follows the
         * annotation, so only the key strings must match the reply.
         */
        @SerializedName("issuebooks")
        private List<IssueReturnModel> issueBooks;
        @SerializedName("returnbookstatus")
        private List<IssueBookSpinnerData> returnBookStatus;
        /**
         * Same pairing as BookSearchData: a list of statuses plus one default.
         */
        @SerializedName("returnbookdefaultstatus")
        private IssueBookSpinnerData returnBookDefaultStatus;

        public List<IssueReturnModel> getIssueBooks() {
            return issueBooks;
        }

        public List<IssueBookSpinnerData> getReturnBookStatus() {
            return returnBookStatus;
        }

        public IssueBookSpinnerData getReturnBookDefaultStatus() {
            return returnBookDefaultStatus;
        }
    }

    /** getreturnbooklist1/: the issued books found by code or name. */
    public static class FastBookSearch {
        /**
         * Same shape as UserSearch: a primitive error flag that defaults to false and rows under
         * searchdata.
         */
        @SerializedName("error")
        private boolean error;
        @SerializedName("searchdata")
        private List<FastSearchBookModel> searchdata;

        public boolean getError() {
            return error;
        }

        public List<FastSearchBookModel> getSearchdata() {
            return searchdata;
        }
    }
}
