/*
 * Gson fills four separate holders from the reply, one per part: the book, the user holding it,
 * their held count and their issue limit. Each private field is set by reflection from the JSON
 * key in its annotation and read back only through a getter. No setters exist, so an instance
 * keeps exactly what was parsed, and a key the reply leaves out stays null. Every value arrives as
 * a String, counts, dates and price included, so a caller comparing the held count with the limit
 * must parse both first.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.RequestTab;

import com.google.gson.annotations.SerializedName;

/** The parts of the reply about one issued book (fetchreturndateV2/): the book, its holder, the count they hold, their limit. */
public class BookDetailsData {

    /**
     * The issued copy itself: its ids, its two dates and its price, all as the server sent them.
     */
    public static class Bookresult {
        @SerializedName("id")
        private String id;
        @SerializedName("bookcode")
        private String bookcode;
        @SerializedName("bookname")
        private String bookname;
        @SerializedName("issueddate")
        private String issueddate;
        @SerializedName("idealreturndate")
        private String idealreturndate;
        @SerializedName("price")
        private String price;

        public String getId() {
            return id;
        }

        public String getBookcode() {
            return bookcode;
        }

        public String getBookname() {
            return bookname;
        }

        public String getIssueddate() {
            return issueddate;
        }

        public String getIdealreturndate() {
            return idealreturndate;
        }

        public String getPrice() {
            return price;
        }
    }

    /**
     * The holder of the book, whose identity, class, department and two pictures all come as raw
     * strings.
     */
    public static class User {
        @SerializedName("barcode")
        private String barcode;
        /**
         * The JSON key is "class", a Java keyword, so the field is named _class and the annotation
         * maps it back to the key.
         */
        @SerializedName("class")
        private String _class;
        /**
         * "s_pic" and "pic" are separate keys that Gson fills on their own, so either can be null
         * while the other is set.
         */
        @SerializedName("s_pic")
        private String sPic;
        @SerializedName("department")
        private String department;
        @SerializedName("pic")
        private String pic;
        @SerializedName("firstname")
        private String firstname;
        @SerializedName("lastname")
        private String lastname;

        public String getBarcode() {
            return barcode;
        }

        public String get_class() {
            return _class;
        }

        public String getsPic() {
            return sPic;
        }

        public String getDepartment() {
            return department;
        }

        public String getPic() {
            return pic;
        }

        public String getFirstname() {
            return firstname;
        }

        public String getLastname() {
            return lastname;
        }
    }

    public static class Issuereturn {
        /**
         * The count arrives as text under the key "no", so it must be parsed before it can be
         * compared with issuelimitbook; it is null when the key is absent.
         */
        @SerializedName("no")
        private String no;

        public String getNo() {
            return no;
        }
    }

    /**
     * The issue limit also arrives as text and reads as null if the reply lacks the key.
     */
    public static class Librarylimit {
        @SerializedName("issuelimitbook")
        private String issuelimitbook;

        public String getIssuelimitbook() {
            return issuelimitbook;
        }
    }
}
