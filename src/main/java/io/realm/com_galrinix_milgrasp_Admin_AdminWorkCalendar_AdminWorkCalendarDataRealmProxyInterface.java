/*
 * Declares one getter and one setter for each of thirty-six persisted fields, which Realm's proxy
 * implements so that every call on a managed object reads or writes the stored row. Thirty-three
 * fields are Strings and three are boxed Integers. Setters on a managed object must run inside a
 * write transaction. Adding or removing a pair changes the stored schema, which Realm normally
 * answers with a migration requirement.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminWorkCalendar_AdminWorkCalendarDataRealmProxyInterface {
    public String realmGet$tags();
    /**
     * isPublic is a String, not a boolean, so a test must compare its text rather than use it
     * directly as a condition.
     */
    public String realmGet$isPublic();
    public String realmGet$id();
    public String realmGet$name();
    /**
     * totalOpen, totalInProcess and totalCompleted are boxed Integers and may be null; unboxing a
     * null into an int throws NullPointerException, so check before doing arithmetic.
     */
    public Integer realmGet$totalOpen();
    public Integer realmGet$totalInProcess();
    public Integer realmGet$totalCompleted();
    public String realmGet$followers();
    public String realmGet$repeatEvery();
    public String realmGet$priority();
    public String realmGet$status();
    public String realmGet$assign_id();
    public String realmGet$academicyear();
    public String realmGet$startDate();
    public String realmGet$completed();
    public String realmGet$description();
    public String realmGet$branch();
    public String realmGet$datetime();
    public String realmGet$ip();
    public String realmGet$addedFrom();
    /**
     * open, inprocess, completed and total are Strings kept apart from the Integer counters;
     * nothing converts between them, so a stored "3" must go through Integer.parseInt before it
     * can be compared with totalOpen.
     */
    public String realmGet$open();
    public String realmGet$assignedTo();
    public String realmGet$reportingHead();
    public String realmGet$featureid();
    public String realmGet$dueDate();
    public String realmGet$user();
    public String realmGet$inprocess();
    /**
     * isPrivate is a separate String column from isPublic; writing one leaves the other as it was.
     */
    public String realmGet$isPrivate();
    public String realmGet$pic();
    public String realmGet$total();
    public String realmGet$dateadded();
    public String realmGet$rid();
    public String realmGet$title();
    public String realmGet$datefinished();
    /**
     * followers, followersnames and followerspics are three independent String columns; Realm
     * keeps nothing in step between them, so writing one does not update the others.
     */
    public String realmGet$followersnames();
    public String realmGet$followerspics();
    public void realmSet$tags(String value);
    public void realmSet$isPublic(String value);
    public void realmSet$id(String value);
    public void realmSet$name(String value);
    /**
     * Passing null to a boxed counter setter stores null; it does not fall back to zero.
     */
    public void realmSet$totalOpen(Integer value);
    public void realmSet$totalInProcess(Integer value);
    public void realmSet$totalCompleted(Integer value);
    public void realmSet$followers(String value);
    public void realmSet$repeatEvery(String value);
    public void realmSet$priority(String value);
    public void realmSet$status(String value);
    public void realmSet$assign_id(String value);
    public void realmSet$academicyear(String value);
    public void realmSet$startDate(String value);
    public void realmSet$completed(String value);
    public void realmSet$description(String value);
    public void realmSet$branch(String value);
    public void realmSet$datetime(String value);
    public void realmSet$ip(String value);
    public void realmSet$addedFrom(String value);
    public void realmSet$open(String value);
    public void realmSet$assignedTo(String value);
    public void realmSet$reportingHead(String value);
    public void realmSet$featureid(String value);
    public void realmSet$dueDate(String value);
    public void realmSet$user(String value);
    public void realmSet$inprocess(String value);
    public void realmSet$isPrivate(String value);
    public void realmSet$pic(String value);
    public void realmSet$total(String value);
    public void realmSet$dateadded(String value);
    public void realmSet$rid(String value);
    public void realmSet$title(String value);
    public void realmSet$datefinished(String value);
    public void realmSet$followersnames(String value);
    public void realmSet$followerspics(String value);
}
