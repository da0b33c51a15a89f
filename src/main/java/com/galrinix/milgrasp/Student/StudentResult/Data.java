package com.galrinix.milgrasp.Student.StudentResult;

/** One grade band of a subject: the subject, its mark range, the grade name and obtained marks. */
public class Data {
    private final String sub_m;
    private final String out_m;
    private final String grade_m;
    private final String obtain_m;

    public Data(String sub_m, String out_m, String grade_m, String obtain_m) {
        this.sub_m = sub_m;
        this.out_m = out_m;
        this.grade_m = grade_m;
        this.obtain_m = obtain_m;
    }

    public String getOut_m() {
        return out_m;
    }

    public String getGrade_m() {
        return grade_m;
    }

    public String getObtain_m() {
        return obtain_m;
    }
}
