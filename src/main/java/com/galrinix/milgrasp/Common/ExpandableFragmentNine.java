/*
 * Supplies "channel" as the counted field, so the base page calls get_newstudent_count_channel or
 * get_existingstudent_count_channel and lists channel_with_count rows.
 */
package com.galrinix.milgrasp.Common;

/**
 * Count panel page: the records counted by enquiry channel.
 */
public class ExpandableFragmentNine extends ExpandableCountFragment {

    public static ExpandableFragmentNine newInstance(String text) {
        return withParameter(new ExpandableFragmentNine(), text);
    }

    @Override
    protected String field() {
        return "channel";
    }

    @Override
    protected String title() {
        return "By enquiry channel";
    }
}
