/*
 * Supplies "gender" as the counted field, so the base page calls get_newstudent_count_gender or
 * get_existingstudent_count_gender and lists gender_with_count rows.
 */
package com.galrinix.milgrasp.Common;

/**
 * Count panel page: the records counted by gender.
 */
public class ExpandableFragmentSeven extends ExpandableCountFragment {

    public static ExpandableFragmentSeven newInstance(String text) {
        return withParameter(new ExpandableFragmentSeven(), text);
    }

    @Override
    protected String field() {
        return "gender";
    }

    @Override
    protected String title() {
        return "By gender";
    }
}
