/*
 * Supplies "religion" as the counted field, so the base page calls get_newstudent_count_religion
 * or get_existingstudent_count_religion and lists religion_with_count rows.
 */
package com.galrinix.milgrasp.Common;

/**
 * Count panel page: the records counted by religion.
 */
public class ExpandableFragmentSixteen extends ExpandableCountFragment {

    public static ExpandableFragmentSixteen newInstance(String text) {
        return withParameter(new ExpandableFragmentSixteen(), text);
    }

    @Override
    protected String field() {
        return "religion";
    }

    @Override
    protected String title() {
        return "By religion";
    }
}
