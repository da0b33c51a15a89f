/*
 * Holds the Realm accessor pairs for TeacherNotesData: twenty-eight getters and twenty-eight
 * setters, every one String-typed. Each property can therefore carry null, and these signatures
 * fix no value format. Realm's proxy convention routes the model's field access through these
 * methods, so on a managed object a realmSet$ call must run inside a write transaction.
 */
package io.realm;

public interface com_galrinix_milgrasp_Teacher_TeacherNotes_TeacherNotesDataRealmProxyInterface {
    public String realmGet$approvalstatus();
    /**
     * chapter_id, student_barcode and subject_id use underscores, while groupName and notesName
     * use camel case. Each getter name matches its setter name exactly, which is how the pairs
     * line up.
     */
    public String realmGet$chapter_id();
    public String realmGet$chapter_name();
    public String realmGet$classdiv();
    public String realmGet$datetime();
    public String realmGet$description();
    public String realmGet$featureaction();
    public String realmGet$featureid();
    public String realmGet$groupName();
    public String realmGet$id();
    public String realmGet$ip();
    /**
     * isdayboarder, isgroup and ishostel are Strings, not booleans, so checks against them compare
     * text.
     */
    public String realmGet$isdayboarder();
    public String realmGet$isgroup();
    public String realmGet$ishostel();
    public String realmGet$name();
    public String realmGet$neededby();
    public String realmGet$notesName();
    public String realmGet$pdfimg();
    public String realmGet$pic();
    public String realmGet$platform();
    public String realmGet$rid();
    /**
     * showto and status are String properties, and approvalstatus and status are kept as separate
     * properties with separate accessors.
     */
    public String realmGet$showto();
    public String realmGet$status();
    public String realmGet$student_barcode();
    public String realmGet$subject();
    public String realmGet$subject_id();
    public String realmGet$user();
    public String realmGet$usertype();
    public void realmSet$approvalstatus(String value);
    public void realmSet$chapter_id(String value);
    public void realmSet$chapter_name(String value);
    public void realmSet$classdiv(String value);
    public void realmSet$datetime(String value);
    public void realmSet$description(String value);
    public void realmSet$featureaction(String value);
    public void realmSet$featureid(String value);
    public void realmSet$groupName(String value);
    public void realmSet$id(String value);
    public void realmSet$ip(String value);
    public void realmSet$isdayboarder(String value);
    public void realmSet$isgroup(String value);
    public void realmSet$ishostel(String value);
    public void realmSet$name(String value);
    public void realmSet$neededby(String value);
    public void realmSet$notesName(String value);
    public void realmSet$pdfimg(String value);
    public void realmSet$pic(String value);
    public void realmSet$platform(String value);
    public void realmSet$rid(String value);
    public void realmSet$showto(String value);
    public void realmSet$status(String value);
    public void realmSet$student_barcode(String value);
    public void realmSet$subject(String value);
    public void realmSet$subject_id(String value);
    public void realmSet$user(String value);
    public void realmSet$usertype(String value);
}
