/*
 * Supplies "city" as the counted field, so the base page calls get_newstudent_count_city or
 * get_existingstudent_count_city and lists city_with_count rows.
 */
package com.galrinix.milgrasp.Common;

/**
 * Count panel page: the records counted by city.
 */
public class ExpandableFragmentFifteen extends ExpandableCountFragment {

    public static ExpandableFragmentFifteen newInstance(String text) {
        return withParameter(new ExpandableFragmentFifteen(), text);
    }

    @Override
    protected String field() {
        return "city";
    }

    @Override
    protected String title() {
        return "By city";
    }
}
