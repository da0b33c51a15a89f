/*
 * Gson maps each row of the catalogue reply that LibraryBooks lists. @SerializedName ties every
 * field to its JSON key, so a field can be renamed safely, but changing an annotation string
 * breaks the mapping for that value.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.BookList;

import com.google.gson.annotations.SerializedName;

/** A title of the catalogue with its copies: how many the library has and how many are on the shelf. */
public class LibraryAllBookModel {
    /**
     * image holds whatever string the server sends; no URL is built here.
     */
    @SerializedName("image")
    private String image;
    @SerializedName("bookname")
    private String bookname;
    @SerializedName("bookcode")
    private String bookcode;
    @SerializedName("authors")
    private String authors;
    @SerializedName("publishername")
    private String publishername;
    @SerializedName("bindingtype")
    private String bindingtype;
    /**
     * The key is matched exactly as written, so it must stay this spelling for Gson to fill the
     * field.
     */
    @SerializedName("bookcategoary")
    private String bookcategoary;
    /**
     * Both counts are text, so compare them only after parsing: as strings "10" sorts before "9".
     */
    @SerializedName("bookcount")
    private String bookcount;
    @SerializedName("bookcountavl")
    private String bookcountavl;

    public String getImage() {
        return image;
    }

    public String getBookname() {
        return bookname;
    }

    public String getBookcode() {
        return bookcode;
    }

    public String getAuthors() {
        return authors;
    }

    public String getPublishername() {
        return publishername;
    }

    public String getBindingtype() {
        return bindingtype;
    }

    public String getBookcategoary() {
        return bookcategoary;
    }

    public String getBookcount() {
        return bookcount;
    }

    public String getBookcountavl() {
        return bookcountavl;
    }
}
