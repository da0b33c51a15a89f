package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellalix.payment.kit.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import datamodels.CashCardWalletDataModel;
import datamodels.StaticDataModel;

/** Wallets and cash cards, narrowed by the search box (filter). */
public class WalletListAdapter extends ArrayAdapter<CashCardWalletDataModel> {
    private final Activity context;
    private final List<CashCardWalletDataModel> all;

    public WalletListAdapter(Activity context, List<CashCardWalletDataModel> wallets) {
        super(context, R.layout.item_netbanking_child, new ArrayList<>(wallets));
        this.context = context;
        this.all = new ArrayList<>(wallets);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : context.getLayoutInflater().inflate(R.layout.item_netbanking_child, parent, false);
        CashCardWalletDataModel wallet = getItem(position);
        ((TextView) row.findViewById(R.id.text_netbanking_child)).setText(wallet.cash_card_name);
        Picasso.with(context).load(StaticDataModel.REST_BASE_URL + wallet.image_path)
                .placeholder(wallet.image_id).error(wallet.image_id)
                .into((ImageView) row.findViewById(R.id.img_netbanking_child));
        return row;
    }

    public void filter(String text) {
        String query = text.toLowerCase(Locale.getDefault());
        clear();
        for (CashCardWalletDataModel wallet : all) {
            if (query.isEmpty() || wallet.cash_card_name.toLowerCase(Locale.getDefault()).contains(query)) add(wallet);
        }
        notifyDataSetChanged();
    }
}
