// Stand-in for com.androidbuts.multispinnerfilter (library not served): the section (shift) an entry belongs to.
package com.androidbuts.multispinnerfilter;

public class ClassSectionData {
    private String shift;

    public void setShift(String shift) { this.shift = shift; }

    @Override
    public String toString() { return shift; }
}
