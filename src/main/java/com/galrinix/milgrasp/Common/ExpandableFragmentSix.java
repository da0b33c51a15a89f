/*
 * Supplies "class" as the counted field, so the base page calls get_newstudent_count_class or
 * get_existingstudent_count_class and lists class_with_count rows.
 */
package com.galrinix.milgrasp.Common;

/**
 * Count panel page: the records counted by class.
 */
public class ExpandableFragmentSix extends ExpandableCountFragment {

    public static ExpandableFragmentSix newInstance(String text) {
        return withParameter(new ExpandableFragmentSix(), text);
    }

    @Override
    protected String field() {
        return "class";
    }

    @Override
    protected String title() {
        return "By class";
    }
}
