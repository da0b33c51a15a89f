/*
 * Supplies "previous_board" as the counted field; the base page calls the matching
 * get_..._count_previous_board endpoint and lists the previous_board_with_count rows.
 */
package com.galrinix.milgrasp.Common;

/**
 * Count panel page: the records counted by previous board.
 */
public class ExpandableFragmentFourteen extends ExpandableCountFragment {

    public static ExpandableFragmentFourteen newInstance(String text) {
        return withParameter(new ExpandableFragmentFourteen(), text);
    }

    @Override
    protected String field() {
        return "previous_board";
    }

    @Override
    protected String title() {
        return "By previous board";
    }
}
