/*
 * Supplies "status" as the counted field, so the base page calls get_newstudent_count_status or
 * get_existingstudent_count_status and lists status_with_count rows.
 */
package com.galrinix.milgrasp.Common;

/**
 * Count panel page: the records counted by status.
 */
public class ExpandableFragmentOne extends ExpandableCountFragment {

    public static ExpandableFragmentOne newInstance(String text) {
        return withParameter(new ExpandableFragmentOne(), text);
    }

    @Override
    protected String field() {
        return "status";
    }

    @Override
    protected String title() {
        return "By status";
    }
}
