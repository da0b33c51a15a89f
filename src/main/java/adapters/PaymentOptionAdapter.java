package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellalix.payment.kit.R;

import java.util.List;

import datamodels.PayMethodCommonListModel;

/** The grid of payment options the merchant enabled. */
public class PaymentOptionAdapter extends ArrayAdapter<PayMethodCommonListModel> {
    private final Activity context;

    public PaymentOptionAdapter(Activity context, List<PayMethodCommonListModel> options) {
        super(context, R.layout.item_payment_option, options);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : context.getLayoutInflater().inflate(R.layout.item_payment_option, parent, false);
        PayMethodCommonListModel option = getItem(position);
        ((TextView) row.findViewById(R.id.text_payment_option)).setText(option.title);
        ((ImageView) row.findViewById(R.id.img_payment_option)).setImageResource(option.image);
        return row;
    }
}
