/*
 * Gson response wrappers for class diary endpoints. Each nested class pairs an "error" flag with
 * one list of diary rows. My reads the list from the "myclassdiary_list" key. All, Student and
 * Other read theirs from "result", and Student holds StudentClassDiaryModel rows instead of
 * ClassDiaryModel.
 */
package com.galrinix.milgrasp.Admin.AdminClassDiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Student.StudentClassDiary.StudentClassDiaryModel;

import java.util.List;

public class ClassDiaryJSONRes {

    /**
     * ClassDiaryDetailView parses its reply into this class. It treats error == true as "no data"
     * and a null list as nothing to show.
     */
    public static class My{

        @SerializedName("error")
        @Expose
        private Boolean error;
        @SerializedName("myclassdiary_list")
        @Expose
        private List<ClassDiaryModel> myClassDiary = null;

        public Boolean getError() {
            return error;
        }

        public void setError(Boolean error) {
            this.error = error;
        }

        public List<ClassDiaryModel> getMyClassDiary() {
            return myClassDiary;
        }

        public void setMyClassDiary(List<ClassDiaryModel> myClassDiary) {
            this.myClassDiary = myClassDiary;
        }
    }
    /**
     * Same shape as My, except the list comes from the "result" key.
     */
    public static class All{

        @SerializedName("error")
        @Expose
        private Boolean error;

        @SerializedName("result")
        @Expose
        private List<ClassDiaryModel> allClassDiary = null;

        public Boolean getError() {
            return error;
        }

        public void setError(Boolean error) {
            this.error = error;
        }

        public List<ClassDiaryModel> getAllClassDiary() {
            return allClassDiary;
        }

        public void setAllClassDiary(List<ClassDiaryModel> allClassDiary) {
            this.allClassDiary = allClassDiary;
        }
    }

    /**
     * The only wrapper whose rows are StudentClassDiaryModel.
     */
    public static class Student{

        @SerializedName("error")
        @Expose
        private Boolean error;
        @SerializedName("result")
        @Expose
        private List<StudentClassDiaryModel> studentClassDiary = null;

        public Boolean getError() {
            return error;
        }

        public void setError(Boolean error) {
            this.error = error;
        }

        public List<StudentClassDiaryModel> getStudentClassDiary() {
            return studentClassDiary;
        }

        public void setStudentClassDiary(List<StudentClassDiaryModel> studentClassDiary) {
            this.studentClassDiary = studentClassDiary;
        }

    }

    public static class Other{

        @SerializedName("error")
        @Expose
        private Boolean error;
        @SerializedName("result")
        @Expose
        private List<ClassDiaryModel> OtherClassDiary = null;

        public Boolean getError() {
            return error;
        }

        public void setError(Boolean error) {
            this.error = error;
        }

        public List<ClassDiaryModel> getOtherClassDiary() {
            return OtherClassDiary;
        }

        public void setOtherClassDiary(List<ClassDiaryModel> otherClassDiary) {
            OtherClassDiary = otherClassDiary;
        }

    }

}
