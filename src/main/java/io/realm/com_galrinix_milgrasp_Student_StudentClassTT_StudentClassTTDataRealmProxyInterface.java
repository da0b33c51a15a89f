/*
 * Declares paired realmGet$ and realmSet$ accessors for 55 fields of one class timetable entry,
 * with 55 getters first and 55 setters after in the same order. One entry carries the period
 * itself (day, times, subject, teacher), plus attached notes, syllabus and homework details,
 * attendance counts, online meeting details and a roll number. Every field is a String except
 * selected, which is a primitive boolean.
 */
package io.realm;

public interface com_galrinix_milgrasp_Student_StudentClassTT_StudentClassTTDataRealmProxyInterface {
    public String realmGet$rid();
    public String realmGet$groupName();
    public String realmGet$class_();
    /**
     * day, start_time, end_time, subjectTime and time are all text, so sorting or comparing
     * periods needs parsing. A plain string comparison only orders times correctly when every
     * value has the same fixed width: as text, "9:00" sorts after "10:00" because '9' is greater
     * than '1'.
     */
    public String realmGet$day();
    /**
     * subject_id, subjectid, subject_idid and subId are four distinct accessor pairs. Nothing here
     * links them, so code that reads one cannot assume another holds the same value.
     */
    public String realmGet$subject_id();
    public String realmGet$start_time();
    public String realmGet$end_time();
    public String realmGet$teacher();
    public String realmGet$subjectTime();
    public String realmGet$subject();
    public String realmGet$pic();
    public String realmGet$datetime();
    public String realmGet$id();
    public String realmGet$name();
    public String realmGet$isgroup();
    public String realmGet$notesdescription();
    public String realmGet$noteslink();
    public String realmGet$notestitle();
    public String realmGet$notesid();
    public String realmGet$syllabusid();
    public String realmGet$syllabussubject();
    public String realmGet$syllabusstatus();
    public String realmGet$syllabuslesson();
    public String realmGet$time();
    public String realmGet$subjectid();
    public String realmGet$homeworkdescription();
    public String realmGet$homeworktitle();
    public String realmGet$homeworkdeadline();
    public String realmGet$usernames();
    public String realmGet$designations();
    public String realmGet$homeworksentdate();
    /**
     * selected is a primitive boolean, so unlike the String fields it cannot hold null, and its
     * setter takes a boolean rather than text.
     */
    public boolean realmGet$selected();
    public String realmGet$subject_idid();
    public String realmGet$subId();
    /**
     * attendanceratio, totalstudent, presentstudent and absentstudent are Strings, so any
     * arithmetic needs parsing first. For example, a total of "30" with "25" present and "5"
     * absent must be converted to numbers before the counts can be added or compared.
     */
    public String realmGet$attendanceratio();
    public String realmGet$totalstudent();
    public String realmGet$presentstudent();
    public String realmGet$absentstudent();
    /**
     * The online_ fields hold meeting details as text, including a password and separate start and
     * join links for mobile and web. Each is its own field, so changing a meeting means setting
     * each one.
     */
    public String realmGet$online_host_designation();
    public String realmGet$online_host();
    public String realmGet$online_id();
    public String realmGet$online_join_meeting_from();
    public String realmGet$online_join_meeting_from_admin();
    public String realmGet$online_meeting_id();
    public String realmGet$online_meeting_password();
    public String realmGet$online_mobile_join_link();
    public String realmGet$online_mobile_start_link();
    public String realmGet$online_web_join_link();
    public String realmGet$online_web_start_link();
    public String realmGet$online_start_time();
    public String realmGet$online_end_time();
    public String realmGet$online_show_id_password();
    public String realmGet$studentleture_attendance_id();
    public String realmGet$isbreakorroom();
    public String realmGet$rollno();
    /**
     * The setter block mirrors the getter order above, so a new field needs a matching entry in
     * both blocks.
     */
    public void realmSet$rid(String value);
    public void realmSet$groupName(String value);
    public void realmSet$class_(String value);
    public void realmSet$day(String value);
    public void realmSet$subject_id(String value);
    public void realmSet$start_time(String value);
    public void realmSet$end_time(String value);
    public void realmSet$teacher(String value);
    public void realmSet$subjectTime(String value);
    public void realmSet$subject(String value);
    public void realmSet$pic(String value);
    public void realmSet$datetime(String value);
    public void realmSet$id(String value);
    public void realmSet$name(String value);
    public void realmSet$isgroup(String value);
    public void realmSet$notesdescription(String value);
    public void realmSet$noteslink(String value);
    public void realmSet$notestitle(String value);
    public void realmSet$notesid(String value);
    public void realmSet$syllabusid(String value);
    public void realmSet$syllabussubject(String value);
    public void realmSet$syllabusstatus(String value);
    public void realmSet$syllabuslesson(String value);
    public void realmSet$time(String value);
    public void realmSet$subjectid(String value);
    public void realmSet$homeworkdescription(String value);
    public void realmSet$homeworktitle(String value);
    public void realmSet$homeworkdeadline(String value);
    public void realmSet$usernames(String value);
    public void realmSet$designations(String value);
    public void realmSet$homeworksentdate(String value);
    /**
     * This boolean setter pairs with the boolean getter for selected, so changing that field's
     * type means changing both declarations together.
     */
    public void realmSet$selected(boolean value);
    public void realmSet$subject_idid(String value);
    public void realmSet$subId(String value);
    public void realmSet$attendanceratio(String value);
    public void realmSet$totalstudent(String value);
    public void realmSet$presentstudent(String value);
    public void realmSet$absentstudent(String value);
    public void realmSet$online_host_designation(String value);
    public void realmSet$online_host(String value);
    public void realmSet$online_id(String value);
    public void realmSet$online_join_meeting_from(String value);
    public void realmSet$online_join_meeting_from_admin(String value);
    public void realmSet$online_meeting_id(String value);
    public void realmSet$online_meeting_password(String value);
    public void realmSet$online_mobile_join_link(String value);
    public void realmSet$online_mobile_start_link(String value);
    public void realmSet$online_web_join_link(String value);
    public void realmSet$online_web_start_link(String value);
    public void realmSet$online_start_time(String value);
    public void realmSet$online_end_time(String value);
    public void realmSet$online_show_id_password(String value);
    public void realmSet$studentleture_attendance_id(String value);
    public void realmSet$isbreakorroom(String value);
    public void realmSet$rollno(String value);
}
