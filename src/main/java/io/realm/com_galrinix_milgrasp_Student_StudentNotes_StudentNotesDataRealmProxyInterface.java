/*
 * Declares paired realmGet$ and realmSet$ accessors for seventeen String fields of a study-notes
 * record, getters first and setters in the same order.
 */
package io.realm;

public interface com_galrinix_milgrasp_Student_StudentNotes_StudentNotesDataRealmProxyInterface {
	String realmGet$rid();
	String realmGet$classdiv();
	String realmGet$subject();
	String realmGet$chapter_name();
	String realmGet$id();
	String realmGet$notesName();
	String realmGet$pdfimg();
	String realmGet$description();
	String realmGet$datetime();
	String realmGet$platform();
	String realmGet$ip();
	String realmGet$user();
	String realmGet$pic();
	String realmGet$usertype();
	/**
	 * isgroup and status are text, so any flag test on them is a string comparison. groupName is a
	 * separate field, and nothing here ties it to isgroup.
	 */
	String realmGet$isgroup();
	String realmGet$groupName();
	String realmGet$status();
	void realmSet$rid(String value);
	void realmSet$classdiv(String value);
	void realmSet$subject(String value);
	void realmSet$chapter_name(String value);
	void realmSet$id(String value);
	void realmSet$notesName(String value);
	void realmSet$pdfimg(String value);
	void realmSet$description(String value);
	void realmSet$datetime(String value);
	void realmSet$platform(String value);
	void realmSet$ip(String value);
	void realmSet$user(String value);
	void realmSet$pic(String value);
	void realmSet$usertype(String value);
	void realmSet$isgroup(String value);
	void realmSet$groupName(String value);
	void realmSet$status(String value);
}
