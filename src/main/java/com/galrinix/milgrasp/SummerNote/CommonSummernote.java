/*
 * Wraps one multi-line EditText in a vertical LinearLayout and converts between HTML and styled
 * text only at the edges: setText parses HTML into spans, and getText turns the spans back into
 * HTML. A screen that launches a file picker must first register its request code through
 * setRequestCodeforFilepicker, then forward its onActivityResult here. Only a matching, successful
 * result that carries a Uri is appended as a link.
 */
package com.galrinix.milgrasp.SummerNote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The rich-text (HTML) editor of the description screens: edits the text with its formatting and
 * hands it back as HTML. A file the user picks (the request code given by the screen) goes into
 * the text as a link.
 */
public class CommonSummernote extends LinearLayout {

    private final EditText editor;
    /**
     * Starts at -1, and any result whose code differs from the stored one is ignored.
     */
    private int requestCodeFilePicker = -1;

    public CommonSummernote(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editor = new EditText(context);
        editor.setGravity(Gravity.TOP | Gravity.START);
        editor.setMinLines(8);
        addView(editor, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRequestCodeforFilepicker(int requestCode) {
        requestCodeFilePicker = requestCode;
    }

    /** Shows the given HTML for editing. */
    public void setText(String html) {
        // A null argument gives an empty editor rather than the text "null".
        editor.setText(html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }

    /** The edited text as HTML ("" when empty). */
    public String getText() {
        // Blank or whitespace-only content returns "" instead of the paragraph markup that toHtml
        // would wrap around it.
        if (editor.getText().toString().trim().isEmpty()) return "";
        // TO_HTML_PARAGRAPH_LINES_CONSECUTIVE gives each line its own paragraph element, and trim
        // drops the trailing newline that toHtml adds.
        return Html.toHtml(editor.getText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).trim();
    }

    /** A file picked for the editor is added to the text as a link to it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != requestCodeFilePicker || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The href is the full Uri and the link text is its last path segment; append always adds
        // the link at the end of the text, not at the cursor.
        editor.append(Html.fromHtml("<a href=\"" + uri + "\">" + uri.getLastPathSegment() + "</a>", Html.FROM_HTML_MODE_LEGACY));
    }
}
