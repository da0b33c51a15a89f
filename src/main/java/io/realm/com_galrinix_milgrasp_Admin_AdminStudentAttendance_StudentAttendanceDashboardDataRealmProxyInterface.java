/*
 * Accessor contract for a stored student attendance dashboard record. Each field is a String with
 * a realmGet$ getter and a realmSet$ setter of matching name. Realm model classes and proxies
 * implement it, so field access is routed through these methods. Any change to the set of pairs
 * alters the persisted schema and must come with a schema version bump and migration.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminStudentAttendance_StudentAttendanceDashboardDataRealmProxyInterface {
    /**
     * The leading underscore keeps the accessor names legal, since class is a reserved word in
     * Java.
     */
    String realmGet$_class();
    void realmSet$_class(String _class);
    String realmGet$pic();
    void realmSet$pic(String pic);
    String realmGet$rid();
    void realmSet$rid(String rid);
    String realmGet$ip();
    void realmSet$ip(String ip);
    String realmGet$branch();
    void realmSet$branch(String branch);
    String realmGet$academicyear();
    void realmSet$academicyear(String academicyear);
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$name();
    void realmSet$name(String name);
    String realmGet$medium();
    void realmSet$medium(String medium);
    String realmGet$attendanceratio();
    void realmSet$attendanceratio(String attendanceratio);
    String realmGet$datetime();
    void realmSet$datetime(String datetime);
    String realmGet$date();
    void realmSet$date(String date);
    /**
     * presentstudent and totalstudent are text, so nothing here keeps them consistent with
     * attendanceratio or studentratio.
     */
    String realmGet$presentstudent();
    void realmSet$presentstudent(String presentstudent);
    String realmGet$totalstudent();
    void realmSet$totalstudent(String totalstudent);
    String realmGet$studentratio();
    void realmSet$studentratio(String studentratio);
    String realmGet$usertype();
    void realmSet$usertype(String usertype);
    String realmGet$time();
    void realmSet$time(String time);
    String realmGet$takenby();
    void realmSet$takenby(String takenby);
    String realmGet$att_id();
    void realmSet$att_id(String att_id);
    String realmGet$teachername();
    void realmSet$teachername(String teachername);
    String realmGet$subject();
    void realmSet$subject(String subject);
    String realmGet$subjectname();
    void realmSet$subjectname(String subjectname);
    String realmGet$present();
    void realmSet$present(String present);
    String realmGet$remark();
    void realmSet$remark(String remark);
    String realmGet$late();
    void realmSet$late(String late);
    String realmGet$board();
    void realmSet$board(String board);
    String realmGet$subject_id();
    void realmSet$subject_id(String subject_id);
}
