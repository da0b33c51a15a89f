/*
 * Holds one book record as Gson maps it from a JSON object. Each JSON key is bound by
 * @SerializedName to a private field of the same or a renamed Java name. Most fields are String,
 * three are Object, and one boolean, bookSelect, is not bound to any key. Every getter and setter
 * passes the field straight through with no conversion, trimming or null handling, so a key
 * missing from the JSON reads back as null (false for bookSelect). An instance carries no links to
 * other objects, and its state changes only through the setters or through Gson filling the
 * fields.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.IssueTab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectedBookModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("library")
    @Expose
    private String library;
    @SerializedName("wef")
    @Expose
    private String wef;
    @SerializedName("bookcode")
    @Expose
    private String bookcode;
    @SerializedName("barcodeimg")
    @Expose
    private String barcodeimg;
    @SerializedName("bookname")
    @Expose
    private String bookname;
    @SerializedName("isbn")
    @Expose
    private String isbn;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("itemtype")
    @Expose
    private String itemtype;
    /**
     * The key is matched exactly as spelled here, so the quoted string must stay identical to the
     * one in the JSON. This field, category and booksubcategory are three separate keys, and none
     * is derived from another.
     */
    @SerializedName("bookcategoary")
    @Expose
    private String bookcategoary;
    @SerializedName("booksubcategory")
    @Expose
    private String booksubcategory;
    /**
     * Stored and returned independently of bookcategoary; its getter and setter sit apart from the
     * others, just above bookSelect.
     */
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("authors")
    @Expose
    private String authors;
    @SerializedName("publishername")
    @Expose
    private String publishername;
    /**
     * Numeric-looking values such as price, noofbook and pages are kept as String. If the JSON
     * sends a number, Gson stores its text, so 250 reads back as "250" and 12.5 as "12.5". Any
     * arithmetic needs the caller to parse the string first and handle null or non-numeric text.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("noofbook")
    @Expose
    private String noofbook;
    @SerializedName("billno")
    @Expose
    private String billno;
    /**
     * Kept as text exactly as received; nothing in this class interprets or counts it.
     */
    @SerializedName("available")
    @Expose
    private String available;

    @SerializedName("billdate")
    @Expose
    private String billdate;
    @SerializedName("bindingtype")
    @Expose
    private String bindingtype;
    @SerializedName("pages")
    @Expose
    private String pages;
    @SerializedName("edition")
    @Expose
    private String edition;
    @SerializedName("volume")
    @Expose
    private String volume;
    @SerializedName("publicationplace")
    @Expose
    private String publicationplace;
    @SerializedName("rackno")
    @Expose
    private String rackno;
    @SerializedName("shelfno")
    @Expose
    private String shelfno;
    @SerializedName("series")
    @Expose
    private String series;
    @SerializedName("classification")
    @Expose
    private String classification;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("about")
    @Expose
    private String about;
    @SerializedName("bookcondition")
    @Expose
    private String bookcondition;
    @SerializedName("publicationmonth")
    @Expose
    private String publicationmonth;
    @SerializedName("publicationyear")
    @Expose
    private String publicationyear;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * A String, not a boolean, so checks against it compare text, and a missing key leaves null.
     */
    @SerializedName("islost")
    @Expose
    private String islost;
    /**
     * The Java name differs from the JSON key "issue_to"; only the annotation links them, so
     * removing it would make Gson look for a key named issueTo instead.
     */
    @SerializedName("issue_to")
    @Expose
    private String issueTo;
    @SerializedName("addedon")
    @Expose
    private String addedon;
    @SerializedName("addedby")
    @Expose
    private String addedby;
    @SerializedName("addedbyusertype")
    @Expose
    private String addedbyusertype;
    @SerializedName("ip")
    @Expose
    private String ip;
    /**
     * Typed as Object, so the runtime class depends on the JSON value. A string becomes String, a
     * number becomes Double (3 reads as 3.0), an object becomes a map, an array becomes a list,
     * and null or a missing key stays null. urlLink and filepath below behave the same way.
     */
    @SerializedName("smallimage")
    @Expose
    private Object smallimage;
    @SerializedName("url_link")
    @Expose
    private Object urlLink;
    @SerializedName("filepath")
    @Expose
    private Object filepath;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    private boolean bookSelect = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLibrary() {
        return library;
    }

    public void setLibrary(String library) {
        this.library = library;
    }

    public String getWef() {
        return wef;
    }

    public void setWef(String wef) {
        this.wef = wef;
    }

    public String getBookcode() {
        return bookcode;
    }

    public void setBookcode(String bookcode) {
        this.bookcode = bookcode;
    }

    public String getBarcodeimg() {
        return barcodeimg;
    }

    public void setBarcodeimg(String barcodeimg) {
        this.barcodeimg = barcodeimg;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public String getIsbn() {
        return isbn;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getItemtype() {
        return itemtype;
    }

    public void setItemtype(String itemtype) {
        this.itemtype = itemtype;
    }

    public String getBookcategoary() {
        return bookcategoary;
    }

    public void setBookcategoary(String bookcategoary) {
        this.bookcategoary = bookcategoary;
    }

    public String getBooksubcategory() {
        return booksubcategory;
    }

    public void setBooksubcategory(String booksubcategory) {
        this.booksubcategory = booksubcategory;
    }

    public String getAuthors() {
        return authors;
    }

    public void setAuthors(String authors) {
        this.authors = authors;
    }

    public String getPublishername() {
        return publishername;
    }

    public void setPublishername(String publishername) {
        this.publishername = publishername;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNoofbook() {
        return noofbook;
    }

    public void setNoofbook(String noofbook) {
        this.noofbook = noofbook;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getBilldate() {
        return billdate;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public String getBindingtype() {
        return bindingtype;
    }

    public void setBindingtype(String bindingtype) {
        this.bindingtype = bindingtype;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public String getEdition() {
        return edition;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getPublicationplace() {
        return publicationplace;
    }

    public void setPublicationplace(String publicationplace) {
        this.publicationplace = publicationplace;
    }

    public String getRackno() {
        return rackno;
    }

    public void setRackno(String rackno) {
        this.rackno = rackno;
    }

    public String getShelfno() {
        return shelfno;
    }

    public void setShelfno(String shelfno) {
        this.shelfno = shelfno;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getBookcondition() {
        return bookcondition;
    }

    public void setBookcondition(String bookcondition) {
        this.bookcondition = bookcondition;
    }

    public String getPublicationmonth() {
        return publicationmonth;
    }

    public void setPublicationmonth(String publicationmonth) {
        this.publicationmonth = publicationmonth;
    }

    public String getPublicationyear() {
        return publicationyear;
    }

    public void setPublicationyear(String publicationyear) {
        this.publicationyear = publicationyear;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIslost() {
        return islost;
    }

    public void setIslost(String islost) {
        this.islost = islost;
    }

    public String getAddedon() {
        return addedon;
    }

    public void setAddedon(String addedon) {
        this.addedon = addedon;
    }

    public String getAddedby() {
        return addedby;
    }

    public void setAddedby(String addedby) {
        this.addedby = addedby;
    }

    public String getAddedbyusertype() {
        return addedbyusertype;
    }

    public void setAddedbyusertype(String addedbyusertype) {
        this.addedbyusertype = addedbyusertype;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Callers must check the runtime type before casting, since the value may be a String, Double,
     * map, list or null depending on the JSON.
     */
    public Object getSmallimage() {
        return smallimage;
    }

    public void setSmallimage(Object smallimage) {
        this.smallimage = smallimage;
    }

    public Object getUrlLink() {
        return urlLink;
    }

    public void setUrlLink(Object urlLink) {
        this.urlLink = urlLink;
    }

    public Object getFilepath() {
        return filepath;
    }

    public void setFilepath(Object filepath) {
        this.filepath = filepath;
    }

    public String getIssueTo() {
        return issueTo;
    }

    public void setIssueTo(String issueTo) {
        this.issueTo = issueTo;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    /**
     * Reports the flag set through setBookSelect; no other method in this class reads or writes
     * it.
     */
    public boolean isBookSelect() {
        return bookSelect;
    }

    public void setBookSelect(boolean bookSelect) {
        this.bookSelect = bookSelect;
    }
}
