/*
 * Holds one student's exam-check record as String fields that Gson fills from the JSON keys named
 * in each @SerializedName, with a getter and setter per field.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlineExamCheckData {

        @SerializedName("barcode")
        @Expose
        private String barcode;
        @SerializedName("student_name")
        @Expose
        private String studentName;
        @SerializedName("s_pic")
        @Expose
        private String sPic;
        @SerializedName("rollno")
        @Expose
        private String rollno;
        /**
         * The JSON key class cannot be a Java field name, so the field is _class. Its accessors
         * are getClass_ and setClass_ because Object.getClass is final and cannot be overridden.
         */
        @SerializedName("class")
        @Expose
        private String _class;
        @SerializedName("subject_id")
        @Expose
        private String subjectId;
        @SerializedName("subject")
        @Expose
        private String subject;
        /**
         * Marks, cheating probability and attempts are all Strings, so any arithmetic on them
         * needs parsing first. The adapter shows them as plain text with an "N/A" fallback.
         */
        @SerializedName("total_obtained_marks")
        @Expose
        private String totalObtainedMarks;
        @SerializedName("probablity_of_cheating")
        @Expose
        private String probablityOfCheating;
        @SerializedName("exam_id")
        @Expose
        private String examId;
        @SerializedName("attempts")
        @Expose
        private String attempts;
        @SerializedName("exam_name")
        @Expose
        private String examName;
        /**
         * The field and its accessors keep the JSON key's spelling. The adapter compares this
         * value against "Checked", "Submited" and "Not Submited" to color the status ribbon.
         */
        @SerializedName("student_stutus")
        @Expose
        private String student_stutus;

        public String getStudent_stutus() {
                return student_stutus;
        }

        public void setStudent_stutus(String student_stutus) {
                this.student_stutus = student_stutus;
        }

        public String getBarcode() {
                return barcode;
        }

        public void setBarcode(String barcode) {
                this.barcode = barcode;
        }

        public String getStudentName() {
                return studentName;
        }

        public void setStudentName(String studentName) {
                this.studentName = studentName;
        }

        public String getSPic() {
                return sPic;
        }

        public void setSPic(String sPic) {
                this.sPic = sPic;
        }

        public String getRollno() {
                return rollno;
        }

        public void setRollno(String rollno) {
                this.rollno = rollno;
        }

        public String getClass_() {
                return _class;
        }

        public void setClass_(String _class) {
                this._class = _class;
        }

        public String getSubjectId() {
                return subjectId;
        }

        public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
        }

        public String getSubject() {
                return subject;
        }

        public void setSubject(String subject) {
                this.subject = subject;
        }

        public String getTotalObtainedMarks() {
                return totalObtainedMarks;
        }

        public void setTotalObtainedMarks(String totalObtainedMarks) {
                this.totalObtainedMarks = totalObtainedMarks;
        }

        public String getProbablityOfCheating() {
                return probablityOfCheating;
        }

        public void setProbablityOfCheating(String probablityOfCheating) {
                this.probablityOfCheating = probablityOfCheating;
        }

        public String getExamId() {
                return examId;
        }

        public void setExamId(String examId) {
                this.examId = examId;
        }

        public String getAttempts() {
                return attempts;
        }

        public void setAttempts(String attempts) {
                this.attempts = attempts;
        }

        public String getExamName() {
                return examName;
        }

        public void setExamName(String examName) {
                this.examName = examName;
        }

    }
