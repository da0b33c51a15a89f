/*
 * Declares the Realm accessor pairs for a stored assignment record. The model class implements
 * them, and Realm routes each realmGet$ call to the stored value and each realmSet$ call to a
 * write that must happen inside a write transaction. Every field except isSelected is a String, so
 * counts, dates and ratings are text that callers must parse or compare themselves. Each getter
 * has a setter with the same suffix.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminAssignmentAttachment_AdminAssignmentDataRealmProxyInterface {
    public String realmGet$branch();
    public String realmGet$homeworkId();
    public String realmGet$groupName();
    public String realmGet$neededby();
    public String realmGet$_class();
    /**
     * studentCount and studentcount differ only in letter case, and Java treats them as two
     * separate fields, so writing one does not change the other.
     */
    public String realmGet$studentCount();
    public String realmGet$completedhomecount();
    /**
     * The total counts are Strings, so they must be parsed before being summed or compared
     * numerically; compared as text, "9" sorts after "10".
     */
    public String realmGet$total_completed();
    public String realmGet$total_submit();
    public String realmGet$status();
    public String realmGet$studentcount();
    public String realmGet$total_remark();
    public String realmGet$rollno();
    public String realmGet$academicyear();
    public String realmGet$barcode();
    public String realmGet$usertype();
    public String realmGet$totalWritingStudent();

    public String realmGet$firstname();
    public String realmGet$lastname();
    public String realmGet$fill();
    public String realmGet$sub_time();
    /**
     * isgroup, ishostel, isdayboarder, hide_comments, hide_rating and allowAfterDueDateSubmission
     * are Strings, so code that tests them compares text. isSelected, by contrast, is a primitive
     * boolean.
     */
    public String realmGet$isgroup();
    public String realmGet$link();
    public String realmGet$user();
    public String realmGet$name();
    public String realmGet$subjectId();
    public String realmGet$id();
    public String realmGet$description();
    public String realmGet$datetime();
    public String realmGet$chapter_name();
    public String realmGet$homeworkSubmission();
    public String realmGet$ip();
    public String realmGet$title();
    public String realmGet$pdfimg();
    public String realmGet$pic();
    public String realmGet$subjectname();
    public String realmGet$showto();
    public String realmGet$image();
    public String realmGet$video_link();
    public String realmGet$approvalstatus();
    public String realmGet$totalLink();
    public String realmGet$totalImage();
    /**
     * isSelected is the only primitive field here, and a primitive boolean can never be null.
     */
    public boolean realmGet$isSelected();
    public String realmGet$rid();
    public String realmGet$totalVideo();
    public String realmGet$subject();
    public String realmGet$chapterId();
    public String realmGet$student_barcode();
    public String realmGet$allowAfterDueDateSubmission();
    /**
     * rating_value, ratingOnPoint and ratingOnStars are three independent String fields, so
     * setting one does not update the others.
     */
    public String realmGet$rating_value();
    public String realmGet$sPic();
    public String realmGet$hide_comments();
    public String realmGet$featureaction();
    public String realmGet$ishostel();
    public String realmGet$featureid();
    public String realmGet$remark();
    public String realmGet$totalDrawingBoard();
    public String realmGet$studentWriting();
    public String realmGet$hide_rating();
    public String realmGet$totalAudio();
    /**
     * actualHomeworkSubmittedDate, subDate and sub_time are separate text fields. Comparing dates
     * as Strings gives the right order only if the format puts the most significant part first.
     */
    public String realmGet$actualHomeworkSubmittedDate();
    public String realmGet$subDate();
    public String realmGet$isdayboarder();

    public String realmGet$video();
    public String realmGet$ratingOnPoint();
    public String realmGet$drawingBoard();
    public String realmGet$audio();
    /**
     * home_WorkId and homeworkId are separate fields that differ only in spelling.
     */
    public String realmGet$home_WorkId();
    public String realmGet$ratingOnStars();
    public String realmGet$studentUploadAttachment();
    public String realmGet$studentName();
    public String realmGet$totalAttStudent();
    public String realmGet$attachmentLink();

    /**
     * The setters begin with attachmentLink, although its getter is declared last; declaration
     * order has no effect, and only the names must match.
     */
    public void realmSet$attachmentLink(String value);
    public void realmSet$branch(String value);
    public void realmSet$homeworkId(String value);
    public void realmSet$groupName(String value);
    public void realmSet$neededby(String value);
    public void realmSet$_class(String value);
    public void realmSet$studentCount(String value);
    public void realmSet$completedhomecount(String value);
    public void realmSet$total_completed(String value);
    public void realmSet$total_submit(String value);
    public void realmSet$status(String value);
    public void realmSet$studentcount(String value);
    public void realmSet$total_remark(String value);
    public void realmSet$rollno(String value);
    public void realmSet$academicyear(String value);
    public void realmSet$barcode(String value);
    public void realmSet$usertype(String value);
    public void realmSet$firstname(String value);
    public void realmSet$lastname(String value);
    public void realmSet$fill(String value);
    public void realmSet$sub_time(String value);
    public void realmSet$isgroup(String value);
    public void realmSet$link(String value);
    public void realmSet$user(String value);
    public void realmSet$name(String value);
    public void realmSet$subjectId(String value);
    public void realmSet$id(String value);
    public void realmSet$totalWritingStudent(String value);
    public void realmSet$description(String value);
    public void realmSet$datetime(String value);
    public void realmSet$chapter_name(String value);
    public void realmSet$homeworkSubmission(String value);
    public void realmSet$ip(String value);
    public void realmSet$title(String value);
    public void realmSet$pdfimg(String value);
    public void realmSet$pic(String value);
    public void realmSet$subjectname(String value);
    public void realmSet$showto(String value);
    public void realmSet$image(String value);
    public void realmSet$video_link(String value);
    public void realmSet$approvalstatus(String value);
    public void realmSet$totalLink(String value);
    public void realmSet$totalImage(String value);
    public void realmSet$isSelected(boolean value);
    public void realmSet$rid(String value);
    public void realmSet$totalVideo(String value);
    public void realmSet$subject(String value);
    public void realmSet$chapterId(String value);
    public void realmSet$student_barcode(String value);
    public void realmSet$allowAfterDueDateSubmission(String value);
    public void realmSet$rating_value(String value);
    public void realmSet$sPic(String value);
    public void realmSet$hide_comments(String value);
    public void realmSet$featureaction(String value);
    public void realmSet$ishostel(String value);
    public void realmSet$featureid(String value);
    public void realmSet$remark(String value);
    public void realmSet$totalDrawingBoard(String value);
    public void realmSet$studentWriting(String value);
    public void realmSet$hide_rating(String value);
    public void realmSet$totalAudio(String value);
    public void realmSet$actualHomeworkSubmittedDate(String value);
    public void realmSet$subDate(String value);
    public void realmSet$isdayboarder(String value);

    public void realmSet$video(String value);
    public void realmSet$ratingOnPoint(String value);
    public void realmSet$drawingBoard(String value);
    public void realmSet$audio(String value);
    public void realmSet$home_WorkId(String value);
    public void realmSet$ratingOnStars(String value);
    public void realmSet$studentUploadAttachment(String value);
    public void realmSet$studentName(String value);
    public void realmSet$totalAttStudent(String value);
}
