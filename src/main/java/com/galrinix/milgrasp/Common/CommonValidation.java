/*
 * Helpers for forms and server values. The string helpers share isNull, so every fallback getter
 * replaces the same set of values. The field helpers mark an EditText or CheckBox with an error
 * and move focus to it, so a screen can check its fields in order and stop at the first failure.
 */
package com.galrinix.milgrasp.Common;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.galrinix.milgrasp.R;

/**
 * Null checks of server values, their fallbacks, and checks of form fields.
 *
 * A value counts as null when it is null, empty or blank, or the text "null" (what the JSON
 * parser gives for a JSON null).
 */
public class CommonValidation {

    public static boolean isNull(String value) {
        // trim is applied before both tests and the "null" test ignores case, so "  NULL " counts
        // as null too.
        return value == null || value.trim().isEmpty() || value.trim().equalsIgnoreCase("null");
    }

    public static boolean isNotNull(String value) {
        return !isNull(value);
    }

    /**
     * value, or fallback when value counts as null.
     */
    public static String getNonNullStringCustom(String value, String fallback) {
        return isNull(value) ? fallback : value;
    }

    public static String getNonNullStringNA(String value) {
        // Example: getNonNullStringNA("null") gives "NA", while getNonNullStringNA(" x ") gives "
        // x " untrimmed, because trimming is only part of the test.
        return getNonNullStringCustom(value, "NA");
    }

    public static String getNonNullStringEmpty(String value) {
        return getNonNullStringCustom(value, "");
    }

    public static String getNonNullStringO(String value) {
        return getNonNullStringCustom(value, "0");
    }

    /**
     * value for display: "N/A" when it counts as null.
     */
    public static String setString(String value) {
        // Differs from getNonNullStringNA only in its fallback, "N/A" with a slash.
        return getNonNullStringCustom(value, "N/A");
    }

    /**
     * True when the field holds only blanks; the field then shows an error and takes the focus.
     */
    public static boolean isEdittextEmpty(EditText editText, Context context) {
        // The test is on trimmed text, so spaces alone fail, but the field's own text is left
        // unchanged.
        if (editText.getText().toString().trim().isEmpty()) {
            // setError shows the message on the field, and requestFocus moves the cursor there so
            // the user sees it.
            showErrorToEdittext(context, editText, context.getString(R.string.field_required));
            return true;
        }
        return false;
    }

    public static boolean isEdittextNotEmpty(EditText editText, Context context) {
        // Not a pure test: a false result also sets the error and the focus.
        return !isEdittextEmpty(editText, context);
    }

    public static void showErrorToEdittext(Context context, EditText editText, String error) {
        editText.setError(error);
        editText.requestFocus();
    }

    public static void showErrorToCheck(Context context, CheckBox checkBox, String error) {
        checkBox.setError(error);
        checkBox.requestFocus();
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Either null skips the call without any effect.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The list is hidden and the "no data found" view shown in its place.
     */
    public static void hideRecyclerView(View list, View noDataFoundView) {
        list.setVisibility(View.GONE);
        noDataFoundView.setVisibility(View.VISIBLE);
    }

    public static void showRecyclerView(View list, View noDataFoundView) {
        list.setVisibility(View.VISIBLE);
        noDataFoundView.setVisibility(View.GONE);
    }

    /**
     * The parts of value between each occurrence of delimiter (taken literally, not as a pattern).
     */
    public static String[] split_any(String value, String delimiter) {
        // Pattern.quote makes a delimiter such as "|" or "." split literally. String.split also
        // drops trailing empty parts, so "a,b,," split on "," gives [a, b].
        return value.split(java.util.regex.Pattern.quote(delimiter));
    }

    public static String remove_char(String value, String character) {
        // Removes every occurrence, not only the first, and matches literally.
        return value.replace(character, "");
    }

    /**
     * The last character as text, "" for an empty value.
     */
    public static String lastCharacter(String value) {
        return value.isEmpty() ? "" : value.substring(value.length() - 1);
    }

    public static String lastCharacterremove(String value) {
        // Example: "1,2," gives "1,2"; an empty value is returned unchanged, so substring never
        // gets an end index of -1.
        return value.isEmpty() ? value : value.substring(0, value.length() - 1);
    }
}
