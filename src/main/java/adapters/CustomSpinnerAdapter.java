package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/** Expiry month/year choices; the first entry ("None") shows the hint ("Month", "Year") instead. */
public class CustomSpinnerAdapter extends ArrayAdapter<String> {
    private final String hint;

    public CustomSpinnerAdapter(Context context, List<String> items, String hint) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.hint = hint;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        if (position == 0) view.setText(hint);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        if (position == 0) view.setText(hint);
        return view;
    }
}
