/*
 * Immutable value holding one column group's sub-column count and its grade and total flags, fixed
 * at construction; getCol and isGrade read the count and the grade flag back.
 */
package com.galrinix.milgrasp.Student.StudentResult;

/**
 * One exam column group of the result table: how many sub-columns it spans (marks and/or grade),
 * whether a grade is shown, and whether it is the trailing total column.
 */
public class Cols {
    private final int col;
    private final boolean grade;
    private final boolean total;

    public Cols(int col, boolean grade, boolean total) {
        this.col = col;
        this.grade = grade;
        this.total = total;
    }

    public int getCol() {
        return col;
    }

    public boolean isGrade() {
        return grade;
    }
}
