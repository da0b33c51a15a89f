/*
 * Declares the accessor contract for a Realm model of leave-related records: dates, leave type,
 * leave counts, approval state and the people involved, held in 35 String fields. Each field has
 * one realmGet$ and one realmSet$ method. Realm routes the model's field access through them, so a
 * managed instance reads and writes its stored row directly, with writes allowed only inside a
 * write transaction.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminLMS_AdminLMSDataRealmProxyInterface {
    public String realmGet$academicyear();
    public String realmGet$appdate();
    /**
     * approved, pending and rejected are plain Strings, not numbers or flags, so any comparison or
     * sum works on text unless the caller parses it.
     */
    public String realmGet$approved();
    public String realmGet$assignedusersdesg();
    public String realmGet$attachfile();
    public String realmGet$branch();
    public String realmGet$datetime();
    /**
     * fdate and fromdate are separate fields; setting one does not update the other.
     */
    public String realmGet$fdate();
    public String realmGet$featureid();
    public String realmGet$firstname();
    /**
     * Dates here are Strings, so comparing or sorting them compares text. That matches date order
     * only when every value uses the same year-first format.
     */
    public String realmGet$fromdate();
    public String realmGet$fromusername();
    public String realmGet$id();
    public String realmGet$ip();
    public String realmGet$ishalfday();
    public String realmGet$lastname();
    /**
     * leave_for and leavefor, like leave_type and leavetype, are distinct fields that each keep
     * their own value.
     */
    public String realmGet$leave_for();
    public String realmGet$leave_taken();
    public String realmGet$leave_type();
    public String realmGet$leavefor();
    public String realmGet$leavetype();
    public String realmGet$middlename();
    /**
     * no_of_leaves, totaldays and totalstaff are numeric in meaning but stored as text; parsing
     * null or empty text throws NumberFormatException.
     */
    public String realmGet$no_of_leaves();
    public String realmGet$pending();
    public String realmGet$pic();
    public String realmGet$reason();
    public String realmGet$rejected();
    public String realmGet$remark();
    public String realmGet$rid();
    public String realmGet$status();
    public String realmGet$todate();
    public String realmGet$totaldays();
    public String realmGet$totalstaff();
    public String realmGet$user();
    public String realmGet$username();
    /**
     * On a managed object each setter writes to the database at once and fails outside a write
     * transaction.
     */
    public void realmSet$academicyear(String value);
    public void realmSet$appdate(String value);
    public void realmSet$approved(String value);
    public void realmSet$assignedusersdesg(String value);
    public void realmSet$attachfile(String value);
    public void realmSet$branch(String value);
    public void realmSet$datetime(String value);
    public void realmSet$fdate(String value);
    public void realmSet$featureid(String value);
    public void realmSet$firstname(String value);
    public void realmSet$fromdate(String value);
    public void realmSet$fromusername(String value);
    public void realmSet$id(String value);
    public void realmSet$ip(String value);
    public void realmSet$ishalfday(String value);
    public void realmSet$lastname(String value);
    public void realmSet$leave_for(String value);
    public void realmSet$leave_taken(String value);
    public void realmSet$leave_type(String value);
    public void realmSet$leavefor(String value);
    public void realmSet$leavetype(String value);
    public void realmSet$middlename(String value);
    public void realmSet$no_of_leaves(String value);
    public void realmSet$pending(String value);
    public void realmSet$pic(String value);
    public void realmSet$reason(String value);
    public void realmSet$rejected(String value);
    public void realmSet$remark(String value);
    public void realmSet$rid(String value);
    public void realmSet$status(String value);
    public void realmSet$todate(String value);
    public void realmSet$totaldays(String value);
    public void realmSet$totalstaff(String value);
    public void realmSet$user(String value);
    public void realmSet$username(String value);
}
