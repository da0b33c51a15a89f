package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellalix.payment.kit.R;

import java.util.List;

import datamodels.EmiBanksModel;

/** The banks offering EMI beyond the popular ones, in the searchable spinner. */
public class EmiOtherBanksAdapter extends ArrayAdapter<EmiBanksModel> {
    private final int layout;

    public EmiOtherBanksAdapter(Context context, int layout, List<EmiBanksModel> banks) {
        super(context, layout, banks);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        ((TextView) row.findViewById(R.id.text_netbanking_child)).setText(getItem(position).getBank_display_name());
        ((ImageView) row.findViewById(R.id.img_netbanking_child)).setImageResource(R.drawable.net_bank_icon);
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
