/*
 * Plain row holder for the widget list; the shown code fills only title, name_class, name and pic.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.ExamTTWidget;

public class ExamTTDatalist {
     public String name;
    public String title;
    public String timefrom;
    public String timeto;
    public String name_class;
    public String designations;
    public String pic;
    public String timeBreak;
    public String isbreakorroom;
}
