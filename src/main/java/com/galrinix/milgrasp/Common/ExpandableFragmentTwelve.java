/*
 * Supplies "house" as the counted field, so the base page calls get_newstudent_count_house or
 * get_existingstudent_count_house and lists house_with_count rows.
 */
package com.galrinix.milgrasp.Common;

/**
 * Count panel page: the records counted by house.
 */
public class ExpandableFragmentTwelve extends ExpandableCountFragment {

    public static ExpandableFragmentTwelve newInstance(String text) {
        return withParameter(new ExpandableFragmentTwelve(), text);
    }

    @Override
    protected String field() {
        return "house";
    }

    @Override
    protected String title() {
        return "By house";
    }
}
