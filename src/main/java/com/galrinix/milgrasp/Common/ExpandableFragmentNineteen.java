/*
 * Supplies "tags" as the counted field, so the base page calls get_newstudent_count_tags or
 * get_existingstudent_count_tags and lists tags_with_count rows.
 */
package com.galrinix.milgrasp.Common;

/**
 * Count panel page: the records counted by tag.
 */
public class ExpandableFragmentNineteen extends ExpandableCountFragment {

    public static ExpandableFragmentNineteen newInstance(String text) {
        return withParameter(new ExpandableFragmentNineteen(), text);
    }

    @Override
    protected String field() {
        return "tags";
    }

    @Override
    protected String title() {
        return "By tag";
    }
}
