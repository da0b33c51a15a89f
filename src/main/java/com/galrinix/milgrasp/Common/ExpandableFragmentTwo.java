/*
 * Supplies "source" as the counted field, so the base page calls get_newstudent_count_source or
 * get_existingstudent_count_source and lists source_with_count rows.
 */
package com.galrinix.milgrasp.Common;

/**
 * Count panel page: the records counted by source.
 */
public class ExpandableFragmentTwo extends ExpandableCountFragment {

    public static ExpandableFragmentTwo newInstance(String text) {
        return withParameter(new ExpandableFragmentTwo(), text);
    }

    @Override
    protected String field() {
        return "source";
    }

    @Override
    protected String title() {
        return "By source";
    }
}
