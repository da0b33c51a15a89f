/*
 * Declares the accessor contract for a Realm model of one student's homework entry as seen by an
 * admin: a realmGet$ and a realmSet$ method for each of its 26 persisted fields, all String except
 * isSelected. Field access on the model goes through these methods, so a managed instance always
 * reflects its stored row, and writes need an open write transaction.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminHomework_AdminStudentHomeworkDataRealmProxyInterface {
    public String realmGet$_class();
    public String realmGet$academicyear();
    public String realmGet$actualHomeworkSubmittedDate();
    public String realmGet$attachment();
    public String realmGet$audio();
    public String realmGet$barcode();
    public String realmGet$branch();
    public String realmGet$drawingBoard();
    public String realmGet$fill();
    /**
     * The link to the parent homework is only this String value; it is not a Realm relation, so
     * nothing keeps it consistent when the homework changes.
     */
    public String realmGet$homeWorkId();
    public String realmGet$image();
    /**
     * A primitive boolean, so it is never null and defaults to false on a new unmanaged instance.
     */
    public boolean realmGet$isSelected();
    public String realmGet$link();
    public String realmGet$rating();
    public String realmGet$remark();
    public String realmGet$rollno();
    public String realmGet$sPic();
    public String realmGet$star();
    public String realmGet$status();
    public String realmGet$sth_id();
    public String realmGet$studentName();
    /**
     * student_stutus is a field apart from status; callers must use the name exactly as written,
     * since the accessor name follows the field name.
     */
    public String realmGet$student_stutus();
    public String realmGet$subject();
    public String realmGet$subjectId();
    public String realmGet$video();
    public String realmGet$writing();
    public void realmSet$_class(String value);
    public void realmSet$academicyear(String value);
    public void realmSet$actualHomeworkSubmittedDate(String value);
    public void realmSet$attachment(String value);
    public void realmSet$audio(String value);
    public void realmSet$barcode(String value);
    public void realmSet$branch(String value);
    public void realmSet$drawingBoard(String value);
    public void realmSet$fill(String value);
    public void realmSet$homeWorkId(String value);
    public void realmSet$image(String value);
    /**
     * Accepts only true or false; there is no unset state to restore.
     */
    public void realmSet$isSelected(boolean value);
    public void realmSet$link(String value);
    public void realmSet$rating(String value);
    public void realmSet$remark(String value);
    public void realmSet$rollno(String value);
    public void realmSet$sPic(String value);
    public void realmSet$star(String value);
    public void realmSet$status(String value);
    public void realmSet$sth_id(String value);
    public void realmSet$studentName(String value);
    public void realmSet$student_stutus(String value);
    public void realmSet$subject(String value);
    public void realmSet$subjectId(String value);
    public void realmSet$video(String value);
    public void realmSet$writing(String value);
}
