/*
 * Holds one list row's display values as public string fields, with no methods, defaults or
 * checks.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.ClassTTWidget;

public class StudentClassTTDatalist
{
    public String pic,name_class,subject,timefrom,timeto,name,homeworktitle,homeworkdescription,homeworkdeadline,notestitle,notesdescription,noteslink,syllabuslesson,syllabusid,syllabussubject,notesid,designations,isbreakorroom,timeBreak;
}
