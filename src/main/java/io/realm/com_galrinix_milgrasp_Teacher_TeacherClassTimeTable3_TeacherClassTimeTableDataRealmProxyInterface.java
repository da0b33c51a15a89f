/*
 * Defines the Realm accessors for TeacherClassTimeTableData: thirty-seven getters and thirty-seven
 * setters, one pair per persisted property, each setter taking the type its getter returns. Only
 * rid is non-String, as a primitive long. The rest are Strings, including the count, ratio and
 * is-prefixed properties.
 */
package io.realm;

public interface com_galrinix_milgrasp_Teacher_TeacherClassTimeTable3_TeacherClassTimeTableDataRealmProxyInterface {
    public String realmGet$_class();
    /**
     * assignmentCompletedCount and assignment_total_count are Strings, not ints, so comparing
     * completed against total needs parsing first. As text, "9" compares greater than "10".
     */
    public String realmGet$assignmentCompletedCount();
    public String realmGet$assignment_total_count();
    public String realmGet$attendanceratio();
    public String realmGet$day();
    public String realmGet$description();
    public String realmGet$designations();
    public String realmGet$fullname();
    /**
     * homeworkCompletedCount and homework_total_count are Strings in the same way as the
     * assignment counts, so the same parsing concern applies.
     */
    public String realmGet$homeworkCompletedCount();
    public String realmGet$homework_id();
    public String realmGet$homework_total_count();
    public String realmGet$homeworkdeadline();
    public String realmGet$homeworkdescription();
    public String realmGet$homeworktitle();
    public String realmGet$id();
    /**
     * isAddHomework, isAddassignment, isbreakorroom and isgroup are String properties, not
     * booleans, so their types enforce no fixed set of values.
     */
    public String realmGet$isAddHomework();
    public String realmGet$isAddassignment();
    public String realmGet$isbreakorroom();
    public String realmGet$isgroup();
    public String realmGet$name();
    public String realmGet$notesdescription();
    public String realmGet$notesid();
    public String realmGet$noteslink();
    public String realmGet$notestitle();
    public String realmGet$pic();
    public String realmGet$presentstudent();
    /**
     * rid is the sole primitive here, a long that never reads back as null, unlike every other
     * property in this interface.
     */
    public long realmGet$rid();
    public String realmGet$subject();
    /**
     * subject_idid and subjectid are distinct properties with separate accessor pairs, so a value
     * set through one is not visible through the other.
     */
    public String realmGet$subject_idid();
    public String realmGet$subjectid();
    public String realmGet$syllabusid();
    public String realmGet$syllabuslesson();
    public String realmGet$syllabusstatus();
    public String realmGet$syllabussubject();
    public String realmGet$time();
    public String realmGet$totalstudent();
    public String realmGet$userpic();
    public void realmSet$_class(String value);
    public void realmSet$assignmentCompletedCount(String value);
    public void realmSet$assignment_total_count(String value);
    public void realmSet$attendanceratio(String value);
    public void realmSet$day(String value);
    public void realmSet$description(String value);
    public void realmSet$designations(String value);
    public void realmSet$fullname(String value);
    public void realmSet$homeworkCompletedCount(String value);
    public void realmSet$homework_id(String value);
    public void realmSet$homework_total_count(String value);
    public void realmSet$homeworkdeadline(String value);
    public void realmSet$homeworkdescription(String value);
    public void realmSet$homeworktitle(String value);
    public void realmSet$id(String value);
    public void realmSet$isAddHomework(String value);
    public void realmSet$isAddassignment(String value);
    public void realmSet$isbreakorroom(String value);
    public void realmSet$isgroup(String value);
    public void realmSet$name(String value);
    public void realmSet$notesdescription(String value);
    public void realmSet$notesid(String value);
    public void realmSet$noteslink(String value);
    public void realmSet$notestitle(String value);
    public void realmSet$pic(String value);
    public void realmSet$presentstudent(String value);
    /**
     * A null boxed Long passed here is unboxed at the call and throws NullPointerException.
     */
    public void realmSet$rid(long value);
    public void realmSet$subject(String value);
    public void realmSet$subject_idid(String value);
    public void realmSet$subjectid(String value);
    public void realmSet$syllabusid(String value);
    public void realmSet$syllabuslesson(String value);
    public void realmSet$syllabusstatus(String value);
    public void realmSet$syllabussubject(String value);
    public void realmSet$time(String value);
    public void realmSet$totalstudent(String value);
    public void realmSet$userpic(String value);
}
