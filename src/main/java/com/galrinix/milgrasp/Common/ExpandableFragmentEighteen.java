/*
 * Supplies "bus" as the counted field, so the base page calls get_newstudent_count_bus or
 * get_existingstudent_count_bus and lists bus_with_count rows.
 */
package com.galrinix.milgrasp.Common;

/**
 * Count panel page: the records counted by bus.
 */
public class ExpandableFragmentEighteen extends ExpandableCountFragment {

    public static ExpandableFragmentEighteen newInstance(String text) {
        return withParameter(new ExpandableFragmentEighteen(), text);
    }

    @Override
    protected String field() {
        return "bus";
    }

    @Override
    protected String title() {
        return "By bus";
    }
}
