/*
 * Adapts a list of debit ATM-PIN banks for an AdapterView, showing each bank's name and an icon
 * loaded from REST_BASE_URL joined to its image_path. The constructor keeps a backup copy of the
 * full list. filter clears and refills the live list, which is the same list object given to the
 * constructor and to ArrayAdapter, from that backup, so the item count follows the filter.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellalix.payment.kit.R;
import com.squareup.picasso.Picasso;

import datamodels.DebitAtmPinBankModel;
import datamodels.StaticDataModel;

import java.util.ArrayList;
import java.util.Locale;

public class DebitAtmPinAdapter extends ArrayAdapter<DebitAtmPinBankModel> {


    private final Activity context;
    private ArrayList<DebitAtmPinBankModel> debit_atm_list,back_up_debit_atm_list;


    public DebitAtmPinAdapter(Activity context, ArrayList<DebitAtmPinBankModel> debit_atm_list) {
        super(context, R.layout.item_debit_atm_pin, debit_atm_list);
        this.context = context;
        this.debit_atm_list = debit_atm_list;

        this.back_up_debit_atm_list = new ArrayList<>();
        this.back_up_debit_atm_list.addAll(debit_atm_list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call rather than reusing a recycled one.
        View rootView = context.getLayoutInflater().inflate(R.layout.item_debit_atm_pin, null, true);

        TextView txt_title = (TextView) rootView.findViewById(R.id.text_debit_atm_pin_bank);
        ImageView image_view = (ImageView) rootView.findViewById(R.id.img_debit_atm_pin);

        txt_title.setText(debit_atm_list.get(position).bank_name);


        // The base URL and image_path are joined by plain concatenation, and the net bank icon is
        // shown while the image loads.
        String icon_url = StaticDataModel.REST_BASE_URL + debit_atm_list.get(position).image_path;

        Picasso.with(context)
                .load(icon_url)
                .fit()
                .placeholder(R.drawable.net_bank_icon)
                .into(image_view);

        return rootView;

    }

    /**
     * Compares case-insensitively by lowercasing both sides with the default locale, and keeps any
     * bank whose name contains the text. Empty text restores the full backup. The text must not be
     * null.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        debit_atm_list.clear();
        if (charText.length() == 0) {
            debit_atm_list.addAll(back_up_debit_atm_list);
        }
        else
        {
            for (DebitAtmPinBankModel item : back_up_debit_atm_list)
            {
                if (item.bank_name.toLowerCase(Locale.getDefault()).contains(charText))
                {
                    debit_atm_list.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

}
