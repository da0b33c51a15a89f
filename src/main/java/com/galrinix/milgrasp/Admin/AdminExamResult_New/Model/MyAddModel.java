/*
 * Defines two Gson-mapped records. MyAddModel pairs a student's name, roll number and barcode with
 * an exam paper and subject, plus a Set value and four section fields. The nested Grade_Add_Model
 * pairs a student with a subject, a grade and an integer grade position. Both read JSON keys
 * through @SerializedName and hold every value as a string except grade_pos. Each has one
 * constructor that fills only some fields, and Gson, finding no no-argument constructor, creates
 * instances without running it, so keys missing from the JSON leave fields null or zero.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape.
 * Adding, removing or retyping a field makes previously serialized instances fail to read back
 * with InvalidClassException. The nested Grade_Add_Model is not Serializable, but as a static
 * class it holds no reference to an outer instance.
 */
public class MyAddModel implements Serializable {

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
    @SerializedName("academicyear")
    @Expose
    private String academicyear;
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
    /**
     * Both counts are strings such as "6", so they must be parsed before arithmetic, and
     * Integer.parseInt throws on null.
     */
    @SerializedName("subject_count")
    @Expose
    private String subjectCount;
    @SerializedName("student_count")
    @Expose
    private String studentCount;

    /**
     * These accessors sit above their field's declaration, which matters neither to Java nor to
     * Gson. Set, like the four section fields, is filled only from JSON or through setters,
     * because the constructor never touches it.
     */
    public String getSet() {
        return Set;
    }

    public void setSet(String set) {
        Set = set;
    }

    @SerializedName("Set")
    @Expose
    private String Set;
    /**
     * F_Section, T_Section, TH_Section and Fo_Section are each bound to the JSON key of exactly
     * the same name, case included. A key sent as f_section would not match, and the field would
     * stay null.
     */
    @SerializedName("F_Section")
    @Expose
    private String F_Section;
    @SerializedName("T_Section")
    @Expose
    private String T_Section;

    public String getF_Section() {
        return F_Section;
    }

    public void setF_Section(String f_Section) {
        F_Section = f_Section;
    }

    public String getT_Section() {
        return T_Section;
    }

    public void setT_Section(String t_Section) {
        T_Section = t_Section;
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

    @SerializedName("TH_Section")
    @Expose
    private String TH_Section;
    @SerializedName("Fo_Section")
    @Expose
    private String Fo_Section;

    /**
     * Takes fifteen values in a fixed order and stores each in one field, leaving academicyear,
     * Set and the four section fields null. The subject_id argument lands in epSubjectId, rollno
     * in epStudRollno and alumni_status in epStudAlumniStatus. Because every argument is a String,
     * swapping two adjacent ones, such as firstname and lastname, compiles fine and only produces
     * wrong data.
     */
    public MyAddModel(String semester, String name, String ep_id, String exam_id, String exam_paper_class, String subject_id, String subject, String firstname, String lastname, String ep_stud_class, String rollno, String alumni_status, String barcode, String subject_count, String student_count) {
        this.semester = semester;
        this.name = name;
        this.epId = ep_id;
        this.examId = exam_id;
        this.examPaperClass = exam_paper_class;
        this.epSubjectId = subject_id;
        this.subject = subject;
        this.firstname = firstname;
        this.lastname = lastname;
        this.epStudClass = ep_stud_class;
        this.epStudRollno = rollno;
        this.epStudAlumniStatus = alumni_status;
        this.barcode = barcode;
        this.subjectCount = subject_count;
        this.studentCount = student_count;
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

    @Override
    public String toString() {
        // Concatenates all twenty-one fields, each in single quotes. A null field prints as the
        // text null, so a null and the string "null" look identical in the output.
        return "MyAddModel{" +
                "semester='" + semester + '\'' +
                ", name='" + name + '\'' +
                ", epId='" + epId + '\'' +
                ", examId='" + examId + '\'' +
                ", examPaperClass='" + examPaperClass + '\'' +
                ", epSubjectId='" + epSubjectId + '\'' +
                ", subject='" + subject + '\'' +
                ", academicyear='" + academicyear + '\'' +
                ", firstname='" + firstname + '\'' +
                ", lastname='" + lastname + '\'' +
                ", epStudClass='" + epStudClass + '\'' +
                ", epStudRollno='" + epStudRollno + '\'' +
                ", epStudAlumniStatus='" + epStudAlumniStatus + '\'' +
                ", barcode='" + barcode + '\'' +
                ", subjectCount='" + subjectCount + '\'' +
                ", studentCount='" + studentCount + '\'' +
                ", Set='" + Set + '\'' +
                ", F_Section='" + F_Section + '\'' +
                ", T_Section='" + T_Section + '\'' +
                ", TH_Section='" + TH_Section + '\'' +
                ", Fo_Section='" + Fo_Section + '\'' +
                '}';
    }

    /**
     * A static nested record of one student's grade for one subject. It shares no state with
     * MyAddModel and is built either by Gson or by its ten-argument constructor.
     */
    public static class Grade_Add_Model {

        @SerializedName("firstname")
        @Expose
        private String firstname;
        @SerializedName("lastname")
        @Expose
        private String lastname;
        @SerializedName("barcode")
        @Expose
        private String barcode;
        @SerializedName("academicyear")
        @Expose
        private String academicyear;
        /**
         * The JSON key class maps to _class with getClass_ and setClass_, because class is a
         * reserved word and Object.getClass() is final.
         */
        @SerializedName("class")
        @Expose
        private String _class;
        @SerializedName("rollno")
        @Expose
        private String rollno;

        @Expose
        private String cOUNTSubjectId;
        /**
         * Each GROUP_CONCAT field holds the whole JSON string as one value; nothing in this class
         * splits it into a list.
         */
        @SerializedName("GROUP_CONCAT_subject_id")
        @Expose
        private String gROUPCONCATSubjectId;
        @SerializedName("GROUP_CONCAT_subject")
        @Expose
        private String gROUPCONCATSubject;
        @SerializedName("branch")
        @Expose
        private String branch;
        @SerializedName("semester")
        @Expose
        private String semester;
        @SerializedName("subject")
        @Expose
        private String subject;
        @SerializedName("subject_id")
        @Expose
        private String subjectId;
        @SerializedName("grade")
        @Expose
        private String grade;

        public int getGrade_pos() {
            return grade_pos;
        }

        public void setGrade_pos(int grade_pos) {
            this.grade_pos = grade_pos;
        }

        /**
         * A primitive int bound to the key gradepos, so it is 0 when the key is absent. Gson
         * accepts a quoted number such as "2" as 2, but non-numeric text fails the whole parse
         * with JsonSyntaxException.
         */
        @SerializedName("gradepos")
        @Expose
        private int grade_pos;

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        /**
         * Sets ten of the fifteen fields, leaving cOUNTSubjectId, both GROUP_CONCAT fields,
         * academicyear and branch null. Argument order differs from field order, with rollno third
         * and barcode sixth. For example, new Grade_Add_Model("A", "B", "12", "5A", "1", "BC01",
         * "Maths", "7", "A+", 0) stores rollno "12" and barcode "BC01".
         */
        public Grade_Add_Model(String firstname, String last_name, String rollno, String class_name, String semester, String barcode, String subject, String subject_id, String grade, int grade_pos) {
            this.firstname = firstname;
            this.lastname = last_name;
            this.barcode = barcode;
            this._class = class_name;
            this.rollno = rollno;
            this.semester = semester;
            this.subject = subject;
            this.subjectId = subject_id;
            this.grade = grade;
            this.grade_pos = grade_pos;
        }

        public String getCOUNTSubjectId() {
            return cOUNTSubjectId;
        }

        public void setCOUNTSubjectId(String cOUNTSubjectId) {
            this.cOUNTSubjectId = cOUNTSubjectId;
        }

        public String getGROUPCONCATSubjectId() {
            return gROUPCONCATSubjectId;
        }

        public void setGROUPCONCATSubjectId(String gROUPCONCATSubjectId) {
            this.gROUPCONCATSubjectId = gROUPCONCATSubjectId;
        }

        public String getGROUPCONCATSubject() {
            return gROUPCONCATSubject;
        }

        public void setGROUPCONCATSubject(String gROUPCONCATSubject) {
            this.gROUPCONCATSubject = gROUPCONCATSubject;
        }

        public String getBranch() {
            return branch;
        }

        public void setBranch(String branch) {
            this.branch = branch;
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

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getAcademicyear() {
            return academicyear;
        }

        public void setAcademicyear(String academicyear) {
            this.academicyear = academicyear;
        }

        public String getClass_() {
            return _class;
        }

        public void setClass_(String _class) {
            this._class = _class;
        }

        public String getRollno() {
            return rollno;
        }

        public void setRollno(String rollno) {
            this.rollno = rollno;
        }

        public String getSemester() {
            return semester;
        }

        public void setSemester(String semester) {
            this.semester = semester;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        @Override
        public String toString() {
            // Prints fourteen fields, starting with the count and GROUP_CONCAT values. grade_pos
            // is not among them, so two objects that differ only in grade position print the same
            // text.
            return "Grade_Add_Model{" +
                    "cOUNTSubjectId='" + cOUNTSubjectId + '\'' +
                    ", gROUPCONCATSubjectId='" + gROUPCONCATSubjectId + '\'' +
                    ", gROUPCONCATSubject='" + gROUPCONCATSubject + '\'' +
                    ", branch='" + branch + '\'' +
                    ", firstname='" + firstname + '\'' +
                    ", lastname='" + lastname + '\'' +
                    ", barcode='" + barcode + '\'' +
                    ", academicyear='" + academicyear + '\'' +
                    ", _class='" + _class + '\'' +
                    ", rollno='" + rollno + '\'' +
                    ", semester='" + semester + '\'' +
                    ", subject='" + subject + '\'' +
                    ", subjectId='" + subjectId + '\'' +
                    ", grade='" + grade + '\'' +
                    '}';
        }
    }
}
