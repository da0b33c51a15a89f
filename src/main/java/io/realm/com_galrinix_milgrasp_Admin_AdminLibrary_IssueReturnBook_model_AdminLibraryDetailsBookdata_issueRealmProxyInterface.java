/*
 * Declares the accessor contract for a Realm model of one book's full catalogue details: identity,
 * publication data, shelf location, purchase details and current issue state. It has 42 fields,
 * all Strings, each with one realmGet$ and one realmSet$ method. Realm routes the model's field
 * access through these accessors, so a managed instance reads and writes its stored row directly.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminLibrary_IssueReturnBook_model_AdminLibraryDetailsBookdata_issueRealmProxyInterface {
    public String realmGet$about();
    public String realmGet$addedby();
    public String realmGet$addedbyusertype();
    public String realmGet$addedon();
    public String realmGet$authors();
    /**
     * barcodeimg is held as a String like every other field here.
     */
    public String realmGet$barcodeimg();
    public String realmGet$billdate();
    public String realmGet$billno();
    public String realmGet$bindingtype();
    public String realmGet$bookcode();
    public String realmGet$bookcondition();
    public String realmGet$bookname();
    public String realmGet$booksubcategory();
    public String realmGet$booksubject();
    public String realmGet$classification();
    public String realmGet$edition();
    public String realmGet$id();
    public String realmGet$image();
    public String realmGet$ip();
    public String realmGet$isbn();
    /**
     * islost is text rather than a boolean, so checks must compare its string value, and a null
     * value matches neither expected text.
     */
    public String realmGet$islost();
    public String realmGet$issuedto();
    /**
     * issuestartdate and issueenddate are Strings; comparing them compares text, which follows
     * date order only when both use the same year-first format.
     */
    public String realmGet$issueenddate();
    public String realmGet$issuertype();
    public String realmGet$issuestartdate();
    public String realmGet$itemtype();
    public String realmGet$language();
    public String realmGet$library();
    /**
     * pages and price are numeric in meaning but stored as text, so they need parsing before use
     * in arithmetic.
     */
    public String realmGet$pages();
    public String realmGet$price();
    /**
     * Publication date parts are three separate fields, and nothing ties them together; a caller
     * must combine month, place and year itself.
     */
    public String realmGet$publicationmonth();
    public String realmGet$publicationplace();
    public String realmGet$publicationyear();
    public String realmGet$publishername();
    /**
     * rackno and shelfno are independent Strings, and together they describe where the copy sits.
     */
    public String realmGet$rackno();
    public String realmGet$series();
    public String realmGet$shelfno();
    public String realmGet$srno();
    public String realmGet$status();
    public String realmGet$supplementary();
    public String realmGet$volume();
    public String realmGet$wef();
    /**
     * On a managed instance every setter writes to the database immediately and needs an open
     * write transaction; on an unmanaged one it changes only the Java field.
     */
    public void realmSet$about(String value);
    public void realmSet$addedby(String value);
    public void realmSet$addedbyusertype(String value);
    public void realmSet$addedon(String value);
    public void realmSet$authors(String value);
    public void realmSet$barcodeimg(String value);
    public void realmSet$billdate(String value);
    public void realmSet$billno(String value);
    public void realmSet$bindingtype(String value);
    public void realmSet$bookcode(String value);
    public void realmSet$bookcondition(String value);
    public void realmSet$bookname(String value);
    public void realmSet$booksubcategory(String value);
    public void realmSet$booksubject(String value);
    public void realmSet$classification(String value);
    public void realmSet$edition(String value);
    public void realmSet$id(String value);
    public void realmSet$image(String value);
    public void realmSet$ip(String value);
    public void realmSet$isbn(String value);
    public void realmSet$islost(String value);
    public void realmSet$issuedto(String value);
    public void realmSet$issueenddate(String value);
    public void realmSet$issuertype(String value);
    public void realmSet$issuestartdate(String value);
    public void realmSet$itemtype(String value);
    public void realmSet$language(String value);
    public void realmSet$library(String value);
    public void realmSet$pages(String value);
    public void realmSet$price(String value);
    public void realmSet$publicationmonth(String value);
    public void realmSet$publicationplace(String value);
    public void realmSet$publicationyear(String value);
    public void realmSet$publishername(String value);
    public void realmSet$rackno(String value);
    public void realmSet$series(String value);
    public void realmSet$shelfno(String value);
    public void realmSet$srno(String value);
    public void realmSet$status(String value);
    public void realmSet$supplementary(String value);
    public void realmSet$volume(String value);
    public void realmSet$wef(String value);
}
