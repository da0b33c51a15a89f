/*
 * Adapts EMI banks for a grid, with each cell showing the bank's display name and a logo loaded
 * from REST_BASE_URL joined to the bank's logo path. The constructor also keeps a separate copy of
 * the starting list, and cells read from the list passed in.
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

import datamodels.EmiBanksModel;
import datamodels.StaticDataModel;

import java.util.ArrayList;

public class EMIBanksGridAdapter extends ArrayAdapter<EmiBanksModel> {


    private final Activity context;
    private ArrayList<EmiBanksModel> pay_opt_list, back_up_pay_opt_list;


    public EMIBanksGridAdapter(Activity context, ArrayList<EmiBanksModel> pay_opt_list) {
        super(context, R.layout.item_payment_option, pay_opt_list);
        this.context = context;
        this.pay_opt_list = pay_opt_list;
        this.back_up_pay_opt_list = new ArrayList<>();
        this.back_up_pay_opt_list.addAll(pay_opt_list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new cell is inflated from the payment-option layout on every call, so the name and
        // logo views are looked up each time.
        View rootView = context.getLayoutInflater().inflate(R.layout.item_payment_option, null, true);
        TextView payopt_name = (TextView) rootView.findViewById(R.id.text_payment_option);
        ImageView payopt_logo = (ImageView) rootView.findViewById(R.id.img_payment_option);

        payopt_name.setText(pay_opt_list.get(position).getBank_display_name());

        // The logo path is appended straight to the base URL, and the net bank icon is shown until
        // the image loads.
        String imgname = pay_opt_list.get(position).getBank_logo();

        Picasso.with(context)
                .load(StaticDataModel.REST_BASE_URL + imgname)
                .fit()
                .placeholder(R.drawable.net_bank_icon)
                .into(payopt_logo);

        return rootView;
    }


}
