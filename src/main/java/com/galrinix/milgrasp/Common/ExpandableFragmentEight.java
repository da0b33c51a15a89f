/*
 * Supplies "hostel" as the counted field, so the base page calls get_newstudent_count_hostel or
 * get_existingstudent_count_hostel and lists the hostel_with_count rows.
 */
package com.galrinix.milgrasp.Common;

/**
 * Count panel page: the records counted as boarders and day scholars.
 */
public class ExpandableFragmentEight extends ExpandableCountFragment {

    public static ExpandableFragmentEight newInstance(String text) {
        return withParameter(new ExpandableFragmentEight(), text);
    }

    @Override
    protected String field() {
        return "hostel";
    }

    @Override
    protected String title() {
        return "Boarders and day scholars";
    }
}
