/*
 * Declares paired realmGet$ and realmSet$ accessors for twelve String fields of a student calendar
 * entry, getters first and setters in the same order.
 */
package io.realm;

public interface com_galrinix_milgrasp_Student_StudentCalendar_StudentCalendarDataRealmProxyInterface {
	/**
	 * Interface methods are public whether or not the modifier is written, so leaving it off here
	 * gives the same access as the interfaces that spell it out.
	 */
	String realmGet$rid();
	String realmGet$_class();
	String realmGet$id();
	String realmGet$name();
	String realmGet$datetime();
	String realmGet$note();
	String realmGet$user();
	String realmGet$ip();
	String realmGet$pic();
	String realmGet$usertype();
    String realmGet$student();
    String realmGet$remarktype();
	void realmSet$rid(String value);
	void realmSet$_class(String value);
	void realmSet$id(String value);
	void realmSet$name(String value);
	void realmSet$datetime(String value);
	void realmSet$note(String value);
	void realmSet$user(String value);
	void realmSet$ip(String value);
	void realmSet$pic(String value);
	void realmSet$usertype(String value);
    void realmSet$student(String value);
    void realmSet$remarktype(String value);
}
