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

import datamodels.NetBankingChild;

/** The other banks for net banking, in the searchable spinner; the first row is its prompt. */
public class SearchableSpinnerAdapter extends ArrayAdapter<NetBankingChild> {
    private final int layout;

    public SearchableSpinnerAdapter(Context context, int layout, List<NetBankingChild> banks) {
        super(context, layout, banks);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        NetBankingChild bank = getItem(position);
        ((TextView) row.findViewById(R.id.text_netbanking_child)).setText(bank.getName());
        ImageView icon = row.findViewById(R.id.img_netbanking_child);
        if (bank.getImage() != 0) icon.setImageResource(bank.getImage());
        else icon.setImageResource(R.drawable.net_bank_icon);
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
