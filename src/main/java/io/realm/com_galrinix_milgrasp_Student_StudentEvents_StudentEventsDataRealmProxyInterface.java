/*
 * Declares paired realmGet$ and realmSet$ accessors for nineteen String fields of a student event
 * record, getters first and setters in the same order.
 */
package io.realm;

public interface com_galrinix_milgrasp_Student_StudentEvents_StudentEventsDataRealmProxyInterface {
	String realmGet$rid();
	String realmGet$id();
	String realmGet$image();
	String realmGet$name();
	String realmGet$title();
	String realmGet$datetime();
	/**
	 * fromdate, todate and pdeadline are text, so the caller must parse them before checking a
	 * date range or deadline.
	 */
	String realmGet$fromdate();
	String realmGet$pdeadline();
	/**
	 * prequired, intrested, notintrested and approval are text values, not booleans or counts, so
	 * checks on them are string comparisons.
	 */
	String realmGet$prequired();
	String realmGet$intrested();
	String realmGet$notintrested();
	String realmGet$todate();
	String realmGet$description();
	String realmGet$forclass();
	String realmGet$user();
	String realmGet$ip();
	String realmGet$pic();
	String realmGet$usertype();
	String realmGet$approval();
	void realmSet$rid(String value);
	void realmSet$id(String value);
	void realmSet$image(String value);
	void realmSet$name(String value);
	void realmSet$title(String value);
	void realmSet$datetime(String value);
	void realmSet$fromdate(String value);
	void realmSet$pdeadline(String value);
	void realmSet$prequired(String value);
	void realmSet$intrested(String value);
	void realmSet$notintrested(String value);
	void realmSet$todate(String value);
	void realmSet$description(String value);
	void realmSet$forclass(String value);
	void realmSet$user(String value);
	void realmSet$ip(String value);
	void realmSet$pic(String value);
	void realmSet$usertype(String value);
	void realmSet$approval(String value);
}
