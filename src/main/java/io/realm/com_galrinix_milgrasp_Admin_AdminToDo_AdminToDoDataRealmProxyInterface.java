/*
 * Declares the Realm proxy accessors for a to-do row that carries a task, a subtask with its own
 * id, serial, status and time, and three totals. Text properties are Strings, the totals are
 * primitive int, and each getter has a setter of the same type.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminToDo_AdminToDoDataRealmProxyInterface {
    public String realmGet$datetime();
    public String realmGet$id();
    public String realmGet$rid();
    public String realmGet$serial();
    public String realmGet$status();
    public String realmGet$subdatime();
    public String realmGet$substatus();
    public String realmGet$subtask();
    public String realmGet$subtaskid();
    public String realmGet$subtaskserial();
    public String realmGet$task();
    public String realmGet$taskid();
    /**
     * The three totals are int, so unlike the String properties they can never be null and hold 0
     * until set.
     */
    public int realmGet$totalcomplete();
    public int realmGet$totalcount();
    public int realmGet$totalpending();
    public void realmSet$datetime(String value);
    public void realmSet$id(String value);
    public void realmSet$rid(String value);
    public void realmSet$serial(String value);
    public void realmSet$status(String value);
    public void realmSet$subdatime(String value);
    public void realmSet$substatus(String value);
    public void realmSet$subtask(String value);
    public void realmSet$subtaskid(String value);
    public void realmSet$subtaskserial(String value);
    public void realmSet$task(String value);
    public void realmSet$taskid(String value);
    public void realmSet$totalcomplete(int value);
    public void realmSet$totalcount(int value);
    public void realmSet$totalpending(int value);
}
