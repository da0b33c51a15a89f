package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellalix.payment.kit.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import datamodels.NetBankingChild;
import datamodels.StaticDataModel;

/** The grid of popular banks for net banking, with their logos from the gateway. */
public class NetBankingGridAdapter extends ArrayAdapter<NetBankingChild> {
    private final Activity context;

    public NetBankingGridAdapter(Activity context, List<NetBankingChild> banks) {
        super(context, R.layout.item_payment_option, banks);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : context.getLayoutInflater().inflate(R.layout.item_payment_option, parent, false);
        NetBankingChild bank = getItem(position);
        ((TextView) row.findViewById(R.id.text_payment_option)).setText(bank.getName());
        Picasso.with(context).load(StaticDataModel.REST_BASE_URL + bank.getImage_Path())
                .placeholder(R.drawable.net_bank_icon).error(R.drawable.net_bank_icon)
                .into((ImageView) row.findViewById(R.id.img_payment_option));
        return row;
    }
}
