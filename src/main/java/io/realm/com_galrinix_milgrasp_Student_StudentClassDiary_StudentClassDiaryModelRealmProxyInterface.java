/*
 * Declares paired realmGet$ and realmSet$ accessors for 26 String fields of a class diary entry,
 * with 26 getters and 26 setters. Unlike most interfaces in this package it has no rid field. Its
 * setter block also does not follow the getter order exactly: the setter for group_name comes
 * before the one for _class.
 */
package io.realm;

public interface com_galrinix_milgrasp_Student_StudentClassDiary_StudentClassDiaryModelRealmProxyInterface {
	/**
	 * Only some methods here carry the public modifier, but every interface method is public
	 * anyway, so the mix has no effect on access.
	 */
	public String realmGet$_class();
	public String realmGet$group_name();
	public String realmGet$subjectId();
	public String realmGet$subject();
	public String realmGet$chapterId();
	public String realmGet$chapterName();
	public String realmGet$title();
	public String realmGet$description();
	public String realmGet$homework();
	public String realmGet$name();
	public String realmGet$datetime();
	public String realmGet$isdayboarder();
	public String realmGet$ishostel();
	public String realmGet$submissionDate();
	/**
	 * fdate, forDate, submissionDate and datetime are four separate String fields, so each date is
	 * parsed from its own text and none is derived from another here.
	 */
	public String realmGet$fdate();
	public String realmGet$type();
	public String realmGet$attachment();
	public String realmGet$user();
	public String realmGet$usertype();
	public String realmGet$pic();
	public String realmGet$featureid();
	public String realmGet$classwork();
	public String realmGet$branch();
	public String realmGet$academicyear();
	public String realmGet$forDate();
	public String realmGet$id();
	public void realmSet$group_name(String value);
	void realmSet$_class(String value);
	void realmSet$subjectId(String value);
	void realmSet$subject(String value);
	void realmSet$chapterId(String value);
	void realmSet$chapterName(String value);
	void realmSet$title(String value);
	void realmSet$description(String value);
	void realmSet$homework(String value);
	void realmSet$name(String value);
	void realmSet$datetime(String value);
	void realmSet$isdayboarder(String value);
	void realmSet$ishostel(String value);
	void realmSet$submissionDate(String value);
	void realmSet$fdate(String value);
	void realmSet$type(String value);
	void realmSet$attachment(String value);
	void realmSet$user(String value);
	void realmSet$usertype(String value);
	void realmSet$pic(String value);
	void realmSet$featureid(String value);
	void realmSet$classwork(String value);
	void realmSet$branch(String value);
	void realmSet$academicyear(String value);
	void realmSet$forDate(String value);
	void realmSet$id(String value);
}
