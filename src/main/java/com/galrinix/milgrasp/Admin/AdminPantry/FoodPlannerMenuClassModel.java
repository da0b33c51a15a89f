/*
 * An immutable holder for one cell's text; it is set once in the constructor and read back
 * unchanged by the adapter when the cell is bound.
 */
package com.galrinix.milgrasp.Admin.AdminPantry;

/**
 * One text of a two-column list (FoodPlannerMenuClassAdapter): a menu item or its count in the
 * food planner, a section name or its marks in the student-wise exam result.
 */
public class FoodPlannerMenuClassModel {
    /**
     * May be null if the caller passes null; the class itself neither checks nor replaces it.
     */
    private final String result;

    public FoodPlannerMenuClassModel(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
