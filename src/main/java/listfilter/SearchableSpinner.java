/*
 * A spinner that replaces its own drop-down with a dialog. The dialog has a search box above a
 * ListView that shows the spinner's own ArrayAdapter. Typing filters that shared adapter. Clicking
 * an item stores it and dismisses the dialog. On every dismissal, including cancel, the filter is
 * cleared, and only once the full list is back is the chosen item's index looked up and selected.
 * Adapters that are not ArrayAdapters keep the ordinary spinner behaviour.
 */
package listfilter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner that, when touched, opens a dialog listing its adapter's items under a search box;
 * typing filters the list (when the adapter is Filterable) and choosing an item selects it.
 */
public class SearchableSpinner extends AppCompatSpinner {

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Consumes every touch and acts only when the finger lifts. Returning true stops the base
     * spinner from handling the gesture, so its own popup never opens from a touch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            return performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        final SpinnerAdapter adapter = getAdapter();
        // Non-ArrayAdapter adapters fall back to the standard spinner popup.
        if (!(adapter instanceof ArrayAdapter)) return super.performClick();
        final ArrayAdapter<?> items = (ArrayAdapter<?>) adapter;
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        final EditText search = new EditText(context);
        search.setHint(android.R.string.search_go);
        final ListView list = new ListView(context);
        // The dialog list and the spinner show the same adapter object. Filtering in the dialog
        // therefore also narrows what the spinner holds until the filter is cleared.
        list.setAdapter(items);
        content.addView(search);
        content.addView(list);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(content)
                .setNegativeButton(android.R.string.cancel, null).create();
        search.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs asynchronously. Each keystroke starts a new pass over the
                // adapter's full set of items.
                if (items instanceof Filterable) ((Filterable) items).getFilter().filter(s);
            }
            @Override public void afterTextChanged(Editable s) { }
        });
        // A one-element array lets the click and dismiss lambdas share the chosen item, because a
        // captured local variable cannot be reassigned.
        final Object[] chosen = new Object[1];
        // The dismiss listener runs for an item click, the cancel button and the back key. The
        // filter is always reset here, so a cancelled search does not leave the spinner narrowed.
        dialog.setOnDismissListener(d -> {
            Filter.FilterListener select = count -> {
                // Nothing chosen (the dialog was cancelled) leaves the current selection alone.
                if (chosen[0] == null) return;
                for (int i = 0; i < items.getCount(); i++) {
                    // The match is by object identity on the unfiltered list, because positions in
                    // the filtered list differ. For example, an item at row 0 of a filtered list
                    // that sits at index 5 of the full list selects 5.
                    if (items.getItem(i) == chosen[0]) {
                        setSelection(i);
                        break;
                    }
                }
            };
            // Selecting from the filter's completion callback makes the index search run only
            // after the full list has been restored.
            if (items instanceof Filterable) ((Filterable) items).getFilter().filter(null, select);
            else select.onFilterComplete(items.getCount());
        });
        // The item is read from the filtered list as the user sees it, before the dismissal resets
        // the filter.
        list.setOnItemClickListener((parent, view, position, id) -> {
            chosen[0] = parent.getItemAtPosition(position);
            dialog.dismiss();
        });
        dialog.show();
        return true;
    }
}
