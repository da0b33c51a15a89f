/*
 * Supplies "meal_type" as the counted field, so the base page calls the matching
 * get_..._count_meal_type endpoint and lists the meal_type_with_count rows.
 */
package com.galrinix.milgrasp.Common;

/**
 * Count panel page: the records counted by meal type.
 */
public class ExpandableFragmentThirteen extends ExpandableCountFragment {

    public static ExpandableFragmentThirteen newInstance(String text) {
        return withParameter(new ExpandableFragmentThirteen(), text);
    }

    @Override
    protected String field() {
        return "meal_type";
    }

    @Override
    protected String title() {
        return "By meal type";
    }
}
