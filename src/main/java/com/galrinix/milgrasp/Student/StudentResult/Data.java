/*
 * Immutable four-string cell whose meaning comes from argument position alone: callers must pass
 * obtained, out-of, grade and subject in that order.
 */
package com.galrinix.milgrasp.Student.StudentResult;

/**
 * One cell of the result table: obtained marks, out-of marks, grade and subject, in the order the
 * callers pass them (a grade band passes its subject, mark range and grade name the same way).
 */
public class Data {
    private final String obtain_m;
    private final String out_m;
    private final String grade_m;
    private final String sub_m;

    /**
     * Every argument is a String, so the compiler cannot catch a call with two values swapped.
     */
    public Data(String obtain_m, String out_m, String grade_m, String sub_m) {
        this.obtain_m = obtain_m;
        this.out_m = out_m;
        this.grade_m = grade_m;
        this.sub_m = sub_m;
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
