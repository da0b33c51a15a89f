/*
 * Carries admin exam-result rows through Gson, with all values as Strings keyed by the
 * @SerializedName text. The outer class describes one student's result row and can also be built
 * in code, where a boolean picks whether the internal marks or the main marks, subjects and
 * sections are stored; the other group stays null. The static nested InternalAddModel is a
 * separate record for a student on an exam paper, with a constructor for fifteen values and
 * setters for the rest. Getters and setters read and write the fields directly, so Gson, setters
 * and constructors all share the same storage.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class My_Add_view {
    @SerializedName("rollno")
    @Expose
    private String rollno;
    @SerializedName("alumni_status")
    @Expose
    private String alumniStatus;
    @SerializedName("exam_id")
    @Expose
    private String examId;
    /**
     * Keys like this one are literal SQL GROUP_CONCAT text, so they must match the JSON property
     * name exactly, spaces and case included, or the field stays null.
     */
    @SerializedName("group_concat(DISTINCT exp.subject)")
    @Expose
    private String groupConcatDISTINCTExpSubject;
    @SerializedName("group_concat(DISTINCT sec.exampaper_id)")
    @Expose
    private String groupConcatDISTINCTSecExampaperId;

    /**
     * The constructor stores this internal-mark pair only when its Internal flag is true, while
     * Gson fills it whenever the keys are present.
     */
    @SerializedName("obtained_internal_marks")
    @Expose
    private String obtained_internal_marks;

    @SerializedName("out_of_internal_marks")
    @Expose
    private String out_of_internal_marks;
    @SerializedName("studentname")
    @Expose
    private String studentname;
    @SerializedName("sum_outof")
    @Expose
    private String sumOutof;
    @SerializedName("total_obtained_marks")
    @Expose
    private String totalObtainedMarks;
    @SerializedName("totalnumberofset")
    @Expose
    private String totalnumberofset;
    /**
     * Here the JSON key is class_name, not class as in MyViewModel, so one JSON object parsed into
     * both classes fills the class field in only one of them.
     */
    @SerializedName("class_name")
    @Expose
    private String _class;
    @SerializedName("om")
    @Expose
    private String om;
    @SerializedName("group_concat(DISTINCT sub.subject)")
    @Expose
    private String groupConcatDISTINCTSubSubject;
    /**
     * The key includes a space before the closing parenthesis; Gson compares names exactly, so
     * that space is required in the JSON.
     */
    @SerializedName("group_concat(DISTINCT sec.Section_Name order by sm.Section_ID )")
    @Expose
    private String groupConcatDISTINCTSecSectionNameOrderBySmSectionID;
    @SerializedName("group_concat(DISTINCT sm.Section_ID order by sm.Section_ID )")
    @Expose
    private String groupConcatDISTINCTSmSectionIDOrderBySmSectionID;
    @SerializedName("outof")
    @Expose
    private String outof;
    /**
     * firstname and lastname are kept apart from studentname; the constructor sets these two and
     * never studentname, so a row built in code returns null from getStudentname.
     */
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("lastname")
    @Expose
    private String lastname;

    public String getRollno() {
        return rollno;
    }

    public void setRollno(String rollno) {
        this.rollno = rollno;
    }

    /**
     * get_class and getClass_ both read this one _class field, and set_class and setClass_ both
     * write it, so a value set through either pair is seen by both getters.
     */
    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getStudentname() {
        return studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public String getTotalnumberofset() {
        return totalnumberofset;
    }

    public void setTotalnumberofset(String totalnumberofset) {
        this.totalnumberofset = totalnumberofset;
    }

    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public String getGroupConcatDISTINCTSecExampaperId() {
        return groupConcatDISTINCTSecExampaperId;
    }

    public void setGroupConcatDISTINCTSecExampaperId(String groupConcatDISTINCTSecExampaperId) {
        this.groupConcatDISTINCTSecExampaperId = groupConcatDISTINCTSecExampaperId;
    }

    public String getGroupConcatDISTINCTExpSubject() {
        return groupConcatDISTINCTExpSubject;
    }

    public void setGroupConcatDISTINCTExpSubject(String groupConcatDISTINCTExpSubject) {
        this.groupConcatDISTINCTExpSubject = groupConcatDISTINCTExpSubject;
    }

    public String getGroupConcatDISTINCTSubSubject() {
        return groupConcatDISTINCTSubSubject;
    }

    public void setGroupConcatDISTINCTSubSubject(String groupConcatDISTINCTSubSubject) {
        this.groupConcatDISTINCTSubSubject = groupConcatDISTINCTSubSubject;
    }

    public String getGroupConcatDISTINCTSmSectionIDOrderBySmSectionID() {
        return groupConcatDISTINCTSmSectionIDOrderBySmSectionID;
    }

    public void setGroupConcatDISTINCTSmSectionIDOrderBySmSectionID(String groupConcatDISTINCTSmSectionIDOrderBySmSectionID) {
        this.groupConcatDISTINCTSmSectionIDOrderBySmSectionID = groupConcatDISTINCTSmSectionIDOrderBySmSectionID;
    }

    public String getGroupConcatDISTINCTSecSectionNameOrderBySmSectionID() {
        return groupConcatDISTINCTSecSectionNameOrderBySmSectionID;
    }

    public void setGroupConcatDISTINCTSecSectionNameOrderBySmSectionID(String groupConcatDISTINCTSecSectionNameOrderBySmSectionID) {
        this.groupConcatDISTINCTSecSectionNameOrderBySmSectionID = groupConcatDISTINCTSecSectionNameOrderBySmSectionID;
    }

    /**
     * Returns null for rows built with Internal true, because that constructor branch skips om.
     */
    public String getOm() {
        return om;
    }

    public void setOm(String om) {
        this.om = om;
    }

    public String getTotalObtainedMarks() {
        return totalObtainedMarks;
    }

    public void setTotalObtainedMarks(String totalObtainedMarks) {
        this.totalObtainedMarks = totalObtainedMarks;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getSumOutof() {
        return sumOutof;
    }

    public void setSumOutof(String sumOutof) {
        this.sumOutof = sumOutof;
    }

    public String getOutof() {
        return outof;
    }

    public void setOutof(String outof) {
        this.outof = outof;
    }

    public String getAlumniStatus() {
        return alumniStatus;
    }

    public void setAlumniStatus(String alumniStatus) {
        this.alumniStatus = alumniStatus;
    }

    /**
     * Returns null for rows built with Internal false, because that constructor branch skips this
     * field.
     */
    public String getObtained_internal_marks() {
        return obtained_internal_marks;
    }

    public void setObtained_internal_marks(String obtained_internal_marks) {
        this.obtained_internal_marks = obtained_internal_marks;
    }

    public String getOut_of_internal_marks() {
        return out_of_internal_marks;
    }

    public void setOut_of_internal_marks(String out_of_internal_marks) {
        this.out_of_internal_marks = out_of_internal_marks;
    }

    /**
     * Every argument but Internal is a String, and sub comes after the internal-mark arguments
     * even though only the non-internal branch stores it, so argument order needs care. Class
     * name, first and last name and roll number are stored in every case.
     */
    public My_Add_view(String class_name, String om, String section_name, String section_id, String out_of, String firstname, String lastname, String obtained_internal_marks, String out_of_internal_marks, String sub, boolean Internal, String rollno) {
        this._class = class_name;
        // Only one group of marks is kept: with Internal true the om, sub, section and out_of
        // arguments are dropped, so passing om as 40 still leaves getOm returning null; with
        // Internal false the two internal-mark arguments are dropped instead.
        if (Internal) {
            this.obtained_internal_marks = obtained_internal_marks;
            this.out_of_internal_marks = out_of_internal_marks;
        } else {
            this.om = om;
            groupConcatDISTINCTSubSubject = sub;
            // section_name and section_id go into the fields Gson fills from the GROUP_CONCAT
            // keys, so rows built here read back through the same getters as parsed rows.
            groupConcatDISTINCTSecSectionNameOrderBySmSectionID = section_name;
            groupConcatDISTINCTSmSectionIDOrderBySmSectionID = section_id;

            this.outof = out_of;
        }
        this.firstname = firstname;
        this.lastname = lastname;
        this.rollno = rollno;
    }

    /**
     * Being static, this class needs no outer My_Add_view instance and shares none of its fields,
     * so Gson can instantiate it directly as a target type.
     */
    public static class InternalAddModel {

        /**
         * Set and the four section fields are not constructor arguments, so they stay null until
         * Gson finds their keys or the matching setter is called.
         */
        @SerializedName("Set")
        @Expose
        private String Set;

        @SerializedName("F_Section")
        @Expose
        private String F_Section;
        @SerializedName("T_Section")
        @Expose
        private String T_Section;
        @SerializedName("TH_Section")
        @Expose
        private String TH_Section;
        @SerializedName("Fo_Section")
        @Expose
        private String Fo_Section;

        @SerializedName("semester")
        @Expose
        private String semester;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("ep_id")
        @Expose
        private String epId;
        @SerializedName("exam_id")
        @Expose
        private String examId;
        @SerializedName("exam_paper_class")
        @Expose
        private String examPaperClass;
        @SerializedName("ep_subject_id")
        @Expose
        private String epSubjectId;
        @SerializedName("subject")
        @Expose
        private String subject;

        @SerializedName("firstname")
        @Expose
        private String firstname;
        @SerializedName("lastname")
        @Expose
        private String lastname;
        @SerializedName("ep_stud_class")
        @Expose
        private String epStudClass;
        @SerializedName("ep_stud_rollno")
        @Expose
        private String epStudRollno;
        @SerializedName("ep_stud_alumni_status")
        @Expose
        private String epStudAlumniStatus;
        @SerializedName("barcode")
        @Expose
        private String barcode;
        @SerializedName("subject_count")
        @Expose
        private String subjectCount;
        /**
         * academicyear, annotated at the end of this line, is also missing from the constructor
         * and stays null unless the JSON carries it or setAcademicyear is called.
         */
        @SerializedName("student_count")
        @Expose
        private String studentCount; @SerializedName("academicyear")
        @Expose
        private String academicyear;

        /**
         * The fifteen arguments are stored one by one under their own names; since every one is a
         * String, the compiler cannot catch two swapped values such as epStudClass and
         * epStudRollno.
         */
        public InternalAddModel(String semester, String name, String epId, String examId, String examPaperClass, String epSubjectId, String subject, String firstname, String lastname, String epStudClass, String epStudRollno, String epStudAlumniStatus, String barcode, String subjectCount, String studentCount) {
            this.semester = semester;
            this.name = name;
            this.epId = epId;
            this.examId = examId;
            this.examPaperClass = examPaperClass;
            this.epSubjectId = epSubjectId;
            this.subject = subject;
            this.firstname = firstname;
            this.lastname = lastname;
            this.epStudClass = epStudClass;
            this.epStudRollno = epStudRollno;
            this.epStudAlumniStatus = epStudAlumniStatus;
            this.barcode = barcode;
            this.subjectCount = subjectCount;
            this.studentCount = studentCount;
        }

        public String getSet() {
            return Set;
        }

        public void setSet(String set) {
            // The field is Set with a capital S and the parameter is set, which Java treats as
            // different names, so this assigns the field without needing this.
            Set = set;
        }

        public String getF_Section() {
            return F_Section;
        }

        public void setF_Section(String f_Section) {
            F_Section = f_Section;
        }

        public String getT_Section() {
            return T_Section;
        }

        /**
         * The parameter is named set_Section, but its value is stored into T_Section.
         */
        public void setT_Section(String set_Section) {
            T_Section = set_Section;
        }

        public String getTH_Section() {
            return TH_Section;
        }

        public void setTH_Section(String TH_Section) {
            this.TH_Section = TH_Section;
        }

        public String getFo_Section() {
            return Fo_Section;
        }

        public void setFo_Section(String fo_Section) {
            Fo_Section = fo_Section;
        }

        public String getSemester() {
            return semester;
        }

        public void setSemester(String semester) {
            this.semester = semester;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEpId() {
            return epId;
        }

        public void setEpId(String epId) {
            this.epId = epId;
        }

        public String getExamId() {
            return examId;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public String getExamPaperClass() {
            return examPaperClass;
        }

        public void setExamPaperClass(String examPaperClass) {
            this.examPaperClass = examPaperClass;
        }

        public String getEpSubjectId() {
            return epSubjectId;
        }

        public void setEpSubjectId(String epSubjectId) {
            this.epSubjectId = epSubjectId;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getAcademicyear() {
            return academicyear;
        }

        public void setAcademicyear(String academicyear) {
            this.academicyear = academicyear;
        }

        public String getFirstname() {
            return firstname;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public String getLastname() {
            return lastname;
        }

        public void setLastname(String lastname) {
            this.lastname = lastname;
        }

        public String getEpStudClass() {
            return epStudClass;
        }

        public void setEpStudClass(String epStudClass) {
            this.epStudClass = epStudClass;
        }

        public String getEpStudRollno() {
            return epStudRollno;
        }

        public void setEpStudRollno(String epStudRollno) {
            this.epStudRollno = epStudRollno;
        }

        public String getEpStudAlumniStatus() {
            return epStudAlumniStatus;
        }

        public void setEpStudAlumniStatus(String epStudAlumniStatus) {
            this.epStudAlumniStatus = epStudAlumniStatus;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        /**
         * subjectCount and studentCount are Strings, so callers that compare or add them must
         * parse them and handle null from a missing key.
         */
        public String getSubjectCount() {
            return subjectCount;
        }

        public void setSubjectCount(String subjectCount) {
            this.subjectCount = subjectCount;
        }

        public String getStudentCount() {
            return studentCount;
        }

        public void setStudentCount(String studentCount) {
            this.studentCount = studentCount;
        }
    }
}
