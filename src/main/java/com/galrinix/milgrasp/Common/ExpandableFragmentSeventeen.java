/*
 * Supplies "mother_tongue" as the counted field; the base page calls the matching
 * get_..._count_mother_tongue endpoint and lists the mother_tongue_with_count rows.
 */
package com.galrinix.milgrasp.Common;

/**
 * Count panel page: the records counted by mother tongue.
 */
public class ExpandableFragmentSeventeen extends ExpandableCountFragment {

    public static ExpandableFragmentSeventeen newInstance(String text) {
        return withParameter(new ExpandableFragmentSeventeen(), text);
    }

    @Override
    protected String field() {
        return "mother_tongue";
    }

    @Override
    protected String title() {
        return "By mother tongue";
    }
}
