/*
 * Declares paired realmGet$ and realmSet$ accessors for 53 String fields of a homework record,
 * with all getters first and the setters in matching order. The names, types and order are the
 * same as in the assignment interface in this package. The two must be edited together if they are
 * to stay interchangeable field for field.
 */
package io.realm;

public interface com_galrinix_milgrasp_Student_StudentHomeWork_HomeWorkDataRealmProxyInterface {
    public String realmGet$rid();
    public String realmGet$_class();
    public String realmGet$groupName();
    public String realmGet$title();
    public String realmGet$description();
    public String realmGet$name();
    public String realmGet$datetime();
    public String realmGet$chapterId();
    /**
     * homework_submission, student_submitted_date, subDate and subTime are separate text fields.
     * Nothing here combines a date with a time, so any such pairing and parsing happens in the
     * caller.
     */
    public String realmGet$homework_submission();
    public String realmGet$id();
    public String realmGet$allowAfterDueDateSubmission();
    public String realmGet$isgroup();
    public String realmGet$isdayboarder();
    public String realmGet$ishostel();
    public String realmGet$student_submitted_date();
    public String realmGet$subjectId();
    public String realmGet$chapter_name();
    public String realmGet$pdfimg();
    public String realmGet$subjectname();
    public String realmGet$ip();
    /**
     * user and usertype are separate Strings, and nothing here checks usertype against a fixed set
     * of values.
     */
    public String realmGet$user();
    public String realmGet$usertype();
    public String realmGet$studentBarcode();
    /**
     * status and getstatus are distinct fields with their own accessors, declared far apart in the
     * list.
     */
    public String realmGet$status();
    public String realmGet$remark();
    public String realmGet$rating();
    public String realmGet$pic();
    public String realmGet$subDate();
    public String realmGet$subTime();
    public String realmGet$subject();
    /**
     * Several fields come in pairs by prefix, such as hoImage with stuimage and hoLink with
     * stulink. Each is its own String field, so a null or empty value in one says nothing about
     * the other.
     */
    public String realmGet$hoImage();
    public String realmGet$hoAudio();
    public String realmGet$hoVideo();
    public String realmGet$hoStuWriting();
    public String realmGet$hoDrawingBoard();
    public String realmGet$stuimage();
    public String realmGet$stuaudio();
    public String realmGet$stuvideo();
    public String realmGet$stuattachment();
    public String realmGet$hoLink();
    public String realmGet$stulink();
    public String realmGet$howriting();
    public String realmGet$stuwriting();
    public String realmGet$studrawingBoard();
    /**
     * ratingOnStars and ratingOnPoint sit beside rating and star as four separate score fields,
     * all text. A value such as "4.5" must be parsed before it can be used as a number.
     */
    public String realmGet$ratingOnStars();
    public String realmGet$ratingOnPoint();
    /**
     * hideRating and hideComments are text flags, so their state is whatever string was stored,
     * and the type also admits null.
     */
    public String realmGet$hideRating();
    public String realmGet$hideComments();
    public String realmGet$attachmentLink();
    public String realmGet$videoLink();
    public String realmGet$studentUploadAttachment();
    public String realmGet$getstatus();
    public String realmGet$star();
    /**
     * The setters repeat the getter order, which keeps the blocks aligned and makes a missing half
     * of a pair easy to spot.
     */
    public void realmSet$rid(String value);
    public void realmSet$_class(String value);
    public void realmSet$groupName(String value);
    public void realmSet$title(String value);
    public void realmSet$description(String value);
    public void realmSet$name(String value);
    public void realmSet$datetime(String value);
    public void realmSet$chapterId(String value);
    public void realmSet$homework_submission(String value);
    public void realmSet$id(String value);
    public void realmSet$allowAfterDueDateSubmission(String value);
    public void realmSet$isgroup(String value);
    public void realmSet$isdayboarder(String value);
    public void realmSet$ishostel(String value);
    public void realmSet$student_submitted_date(String value);
    public void realmSet$subjectId(String value);
    public void realmSet$chapter_name(String value);
    public void realmSet$pdfimg(String value);
    public void realmSet$subjectname(String value);
    public void realmSet$ip(String value);
    public void realmSet$user(String value);
    public void realmSet$usertype(String value);
    public void realmSet$studentBarcode(String value);
    public void realmSet$status(String value);
    public void realmSet$remark(String value);
    public void realmSet$rating(String value);
    public void realmSet$pic(String value);
    public void realmSet$subDate(String value);
    public void realmSet$subTime(String value);
    public void realmSet$subject(String value);
    public void realmSet$hoImage(String value);
    public void realmSet$hoAudio(String value);
    public void realmSet$hoVideo(String value);
    public void realmSet$hoStuWriting(String value);
    public void realmSet$hoDrawingBoard(String value);
    public void realmSet$stuimage(String value);
    public void realmSet$stuaudio(String value);
    public void realmSet$stuvideo(String value);
    public void realmSet$stuattachment(String value);
    public void realmSet$hoLink(String value);
    public void realmSet$stulink(String value);
    public void realmSet$howriting(String value);
    public void realmSet$stuwriting(String value);
    public void realmSet$studrawingBoard(String value);
    public void realmSet$ratingOnStars(String value);
    public void realmSet$ratingOnPoint(String value);
    public void realmSet$hideRating(String value);
    public void realmSet$hideComments(String value);
    public void realmSet$attachmentLink(String value);
    public void realmSet$videoLink(String value);
    public void realmSet$studentUploadAttachment(String value);
    public void realmSet$getstatus(String value);
    public void realmSet$star(String value);
}
