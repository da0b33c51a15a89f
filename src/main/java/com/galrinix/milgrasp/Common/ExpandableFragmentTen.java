/*
 * Supplies "counsellor" as the counted field, so the base page calls
 * get_newstudent_count_counsellor or get_existingstudent_count_counsellor and lists
 * counsellor_with_count rows.
 */
package com.galrinix.milgrasp.Common;

/**
 * Count panel page: the records counted by counsellor.
 */
public class ExpandableFragmentTen extends ExpandableCountFragment {

    public static ExpandableFragmentTen newInstance(String text) {
        return withParameter(new ExpandableFragmentTen(), text);
    }

    @Override
    protected String field() {
        return "counsellor";
    }

    @Override
    protected String title() {
        return "By counsellor";
    }
}
