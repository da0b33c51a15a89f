/*
 * Gson fills the five annotated fields from one result3 entry and leaves them read-only. The
 * selectBook flag is the only mutable state; it starts false and changes only through
 * setSelectBook.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.RequestTab;

import com.google.gson.annotations.SerializedName;

/** A book one user has requested (getrequeststudstafdata/ result3); the librarian ticks the ones to issue. */
public class RequestUserModel {
    @SerializedName("bookname")
    private String bookname;
    @SerializedName("authors")
    private String authors;
    @SerializedName("category")
    private String category;
    @SerializedName("bookcode")
    private String bookcode;
    @SerializedName("request_by")
    private String requestBy;
    /**
     * No annotation, so Gson sets it only from a key spelled exactly "selectBook"; otherwise it
     * keeps Java's default of false until the list ticks it.
     */
    private boolean selectBook;

    public String getBookname() {
        return bookname;
    }

    public String getAuthors() {
        return authors;
    }

    public String getCategory() {
        return category;
    }

    public String getBookcode() {
        return bookcode;
    }

    public String getRequestBy() {
        return requestBy;
    }

    public boolean isSelectBook() {
        return selectBook;
    }

    public void setSelectBook(boolean selectBook) {
        this.selectBook = selectBook;
    }
}
