/*
 * Declares the Realm accessor pairs for a per-student assignment record. Every field is a String
 * except isSelected, which is a primitive boolean, and each getter has a setter with the same
 * suffix. For a managed object these calls read and write the stored values, and writes are
 * allowed only inside a write transaction.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminStudentAssignmentDataRealmProxyInterface {

    public String realmGet$_class();
    public String realmGet$sth_id();
    public String realmGet$image();
    public String realmGet$video();
    public String realmGet$studentName();
    public String realmGet$subjectId();
    public String realmGet$rating();
    /**
     * student_stutus and status are two distinct fields, so setting one leaves the other
     * unchanged.
     */
    public String realmGet$student_stutus();
    public String realmGet$rollno();
    public String realmGet$sPic();
    public String realmGet$subject();
    public String realmGet$star();
    public String realmGet$audio();
    public String realmGet$remark();
    public String realmGet$barcode();
    /**
     * This interface spells the field homeWorkId, unlike homeworkId in the assignment record, so
     * code that handles both records must use each interface's own spelling.
     */
    public String realmGet$homeWorkId();
    public String realmGet$status();
    public String realmGet$drawingBoard();
    public String realmGet$academicyear();
    public String realmGet$writing();
    public String realmGet$actualHomeworkSubmittedDate();
    public String realmGet$branch();
    public String realmGet$link();
    public String realmGet$fill();
    public String realmGet$attachment();

    public void realmSet$_class(String value);
    public void realmSet$image(String value);
    public void realmSet$sth_id(String value);
    public void realmSet$video(String value);
    public void realmSet$studentName(String value);
    public void realmSet$subjectId(String value);
    public void realmSet$rating(String value);
    public void realmSet$student_stutus(String value);
    public void realmSet$rollno(String value);
    public void realmSet$sPic(String value);
    public void realmSet$subject(String value);
    public void realmSet$star(String value);
    public void realmSet$audio(String value);
    public void realmSet$remark(String value);
    public void realmSet$barcode(String value);
    public void realmSet$homeWorkId(String value);
    public void realmSet$status(String value);
    public void realmSet$drawingBoard(String value);
    public void realmSet$academicyear(String value);
    public void realmSet$writing(String value);
    public void realmSet$actualHomeworkSubmittedDate(String value);
    public void realmSet$branch(String value);
    public void realmSet$link(String value);
    public void realmSet$fill(String value);
    /**
     * The isSelected setter and its getter sit apart at the end of the interface; declaration
     * order does not matter in Java.
     */
    public void realmSet$isSelected(boolean value);
    public void realmSet$attachment(String value);
    public boolean realmGet$isSelected();

}
