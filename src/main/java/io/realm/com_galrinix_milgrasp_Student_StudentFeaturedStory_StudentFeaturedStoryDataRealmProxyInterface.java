/*
 * Declares paired realmGet$ and realmSet$ accessors for seventeen String fields of a featured
 * student story, getters first and setters in the same order.
 */
package io.realm;

public interface com_galrinix_milgrasp_Student_StudentFeaturedStory_StudentFeaturedStoryDataRealmProxyInterface {
	String realmGet$rid();
	String realmGet$_class();
	String realmGet$id();
	String realmGet$name();
	/**
	 * studentname is kept apart from firstname and lastname, and nothing in this interface derives
	 * one from the others, so callers must keep them in step themselves.
	 */
	String realmGet$studentname();
	String realmGet$lastname();
	String realmGet$firstname();
	String realmGet$datetime();
	String realmGet$description();
	String realmGet$title();
	String realmGet$user();
	String realmGet$ip();
	String realmGet$pic();
	String realmGet$usertype();
	String realmGet$image();
	String realmGet$sPic();
	String realmGet$date();
	void realmSet$rid(String value);
	void realmSet$_class(String value);
	void realmSet$id(String value);
	void realmSet$name(String value);
	void realmSet$studentname(String value);
	void realmSet$lastname(String value);
	void realmSet$firstname(String value);
	void realmSet$datetime(String value);
	void realmSet$description(String value);
	void realmSet$title(String value);
	void realmSet$user(String value);
	void realmSet$ip(String value);
	void realmSet$pic(String value);
	void realmSet$usertype(String value);
	void realmSet$image(String value);
	void realmSet$sPic(String value);
	void realmSet$date(String value);
}
