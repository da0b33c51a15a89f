/*
 * Supplies "academic_year" as the counted field; the base page calls the matching
 * get_..._count_academic_year endpoint and lists academic_year_with_count rows.
 */
package com.galrinix.milgrasp.Common;

/**
 * Count panel page: the records counted by academic year.
 */
public class ExpandableFragmentEleven extends ExpandableCountFragment {

    public static ExpandableFragmentEleven newInstance(String text) {
        return withParameter(new ExpandableFragmentEleven(), text);
    }

    @Override
    protected String field() {
        return "academic_year";
    }

    @Override
    protected String title() {
        return "By academic year";
    }
}
