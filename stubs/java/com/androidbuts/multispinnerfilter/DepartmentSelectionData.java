// Stand-in for com.androidbuts.multispinnerfilter (library not served): the department an entry belongs to.
package com.androidbuts.multispinnerfilter;

public class DepartmentSelectionData {
    private String department;

    public void setDepartment(String department) { this.department = department; }

    @Override
    public String toString() { return department; }
}
