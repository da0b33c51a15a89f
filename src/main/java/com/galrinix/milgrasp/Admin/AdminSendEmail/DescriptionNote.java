/*
 * Adds no behaviour of its own; the two-argument constructor is the one the layout inflater calls
 * when this view is declared in XML.
 */
package com.galrinix.milgrasp.Admin.AdminSendEmail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The e-mail body field of the composers: a multi-line text box whose text (plain or HTML) is the
 * mail body that is sent and previewed.
 */
public class DescriptionNote extends AppCompatEditText {

    public DescriptionNote(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
