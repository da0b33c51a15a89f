/*
 * Converts server HTML into either a trimmed String or a styled Spanned. All three methods map
 * null to empty input, so Html.fromHtml is never handed null.
 */
package com.galrinix.milgrasp.Common;

import android.text.Html;
import android.text.Spanned;

/**
 * Text of the HTML that the server's rich-text fields (descriptions, notices) hold.
 */
public class CommonHTMLParser {

    /**
     * The plain text, trimmed; "" for null.
     */
    public static String getParsedHTML(String html) {
        // The String is trimmed because LEGACY mode leaves newlines after block tags such as a
        // closing paragraph.
        return html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    /**
     * The text with the tags' styling (bold, lists, paragraphs) kept, for an editable field.
     */
    public static Spanned getParsedHTMLByTag(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * The styled text with one line between blocks instead of a blank one, for list rows.
     */
    public static Spanned getParsedHTML2(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_COMPACT);
    }
}
