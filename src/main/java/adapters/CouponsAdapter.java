/*
 * Lists coupons in RecyclerView rows with brand, offer title, price and a Picasso-loaded image,
 * plus a check drawable on the select button when coupon_selectedFlag is 1. Tapping the card
 * toggles selection against a spending cap kept in MerchentPaymentInfoHandler. It reads the
 * allowed worth and the already-selected worth, and selects the coupon only if adding its price
 * stays within the cap, then reports the change to selectedCouponListener. The adapter writes the
 * flag on the model but only reads the stored worth totals and never updates them. Tapping the
 * coupon image opens PWECouponsDetailActivity with the coupon, and setFilter swaps in a copied
 * list.
 */
package adapters;

import PWESharedPreferences.MerchentPaymentInfoHandler;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mellalix.payment.kit.PWECouponsDetailActivity;
import com.mellalix.payment.kit.R;
import com.squareup.picasso.Picasso;

import datamodels.CouponDataModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import listeners.selectedCouponListener;

public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.CouponViewHolder> {


    public Context context;
    public AppCompatActivity activity;
    public Drawable isSelectedDrawable;

    private selectedCouponListener selectedCouponListener;

    public void setSelectedCouponListener(selectedCouponListener selectedCouponListener) {
        this.selectedCouponListener = selectedCouponListener;
    }

    private int is_filter_flag=0;
    private List<CouponDataModel> CouponDataList;

    private Dialog dialogCouponsDetail;
    /**
     * Scratch values overwritten on every card tap, so they hold the figures from the most recent
     * tap.
     */
    public long allowedCouponWorth,selectedCouponWorth,new_selected_worth,current_coupon_cost;
    public static int selected_position=0;

    public CouponsAdapter(List<CouponDataModel> CouponDataList, Context context, AppCompatActivity activity) {

        this.CouponDataList = CouponDataList;
        this.context = context;
        this.activity=activity;
        this.is_filter_flag=0;

        isSelectedDrawable=ContextCompat.getDrawable(context, R.drawable.selected_icon);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.custom_coupon, viewGroup, false);

        return new CouponViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CouponViewHolder customViewHolder, final int position) {

        customViewHolder.textview_coupons_brand.setText(CouponDataList.get(position).coupon_brand);
        customViewHolder.textview_coupons_title.setText(CouponDataList.get(position).coupon_offer_title);

        // coupon_price is an int and is shown with a leading space before the number.
        String price=Integer.toString(CouponDataList.get(position).coupon_price);
        customViewHolder.textview_coupons_price.setText(" "+price);

        // Both branches set the drawable because rows are recycled, and a check from a previously
        // bound coupon must be cleared.
        if(CouponDataList.get(position).coupon_selectedFlag==1)
        {
            customViewHolder.buttonSelect.setCompoundDrawablesWithIntrinsicBounds(null, null, isSelectedDrawable, null);
        }else{
            customViewHolder.buttonSelect.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }


        customViewHolder.image_view_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // putSerializable requires CouponDataModel to be Serializable. The detail screen
                // reads the coupon under the key selectedCoupon, and it is started through the
                // activity rather than the plain context.
                CouponDataModel selected_coupon = CouponDataList.get(position);

                Intent detailsActivity = new Intent(context, PWECouponsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectedCoupon", selected_coupon);
                detailsActivity.putExtras(bundle);
                activity.startActivity(detailsActivity);
            }
        });





        String coupon_image_location = CouponDataList.get(position).coupon_image_location;
        // The image location string is loaded as given, and the placeholder drawable is shown if
        // the load fails.
        Picasso.with(context)
                .load(coupon_image_location)
                .fit()
                .error(R.drawable.placeholder)
                .into(customViewHolder.image_coupon);

        customViewHolder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new handler is built on each tap so the totals read are the ones stored at tap
                // time. For example, with 500 allowed, 300 already selected and a 250 coupon, the
                // new total is 550, so the toast appears and nothing changes. With a 200 coupon
                // the total is exactly 500, which is allowed.
                MerchentPaymentInfoHandler MPIHandler=new MerchentPaymentInfoHandler(context);
                allowedCouponWorth=MPIHandler.getCouponAllowedWorthLong();
                selectedCouponWorth=MPIHandler.getCouponSelectedWorthLong();
                current_coupon_cost=CouponDataList.get(position).coupon_price;
                new_selected_worth=selectedCouponWorth+current_coupon_cost;

                if(CouponDataList.get(position).coupon_selectedFlag==0) {

                    // select only while the total stays within the allowed coupon worth
                    if (new_selected_worth <= allowedCouponWorth) {
                        CouponDataList.get(position).coupon_selectedFlag = 1;
                        customViewHolder.buttonSelect.setCompoundDrawablesWithIntrinsicBounds(null, null, isSelectedDrawable, null);
                        selectedCouponListener.selectedCouponPrice(CouponDataList.get(position), true, position);
                    } else {
                        Toast.makeText(context, "Sorry ! you can not select more coupons", Toast.LENGTH_LONG).show();
                    }
                }else
                {
                    // Deselecting needs no cap check. The flag is cleared, the drawable removed
                    // and the listener told with false.
                    CouponDataList.get(position).coupon_selectedFlag=0;
                    customViewHolder.buttonSelect.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    selectedCouponListener.selectedCouponPrice(CouponDataList.get(position), false, position);
                }
            }
        });
    }

    /**
     * Maps months 1 to 12 to upper-case abbreviations, with 9 giving the four-letter SEPT. Any
     * other value comes back as its number, so 13 returns "13".
     */
    private String getMonthName(int month)
    {
        switch (month)
        {
            case 1:return "JAN";
            case 2:return "FEB";
            case 3:return "MAR";
            case 4:return "APR";
            case 5:return "MAY";
            case 6:return "JUN";
            case 7:return "JUL";
            case 8:return "AUG";
            case 9:return "SEPT";
            case 10:return "OCT";
            case 11:return "NOV";
            case 12:return "DEC";
            default:
            {
                return month+"";
            }
        }
    }
    /**
     * Parses a year-month-day string and reformats it as the day without a leading zero, an
     * English month abbreviation and the four-digit year. It returns null when parsing fails.
     */
    private String getDate(String strDate) {
        String date;
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date convertedDate = dateFormat.parse(strDate);
            date=new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(convertedDate);
        }
        catch (ParseException e){
            e.printStackTrace();
            date=null;
        }
        return date;
    }

    @Override
    public int getItemCount() {
        return CouponDataList.size();
    }



    /**
     * Finds the row's views once per inflated layout, and the bind step then fills them.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder {


        private CardView cv;
        private TextView textview_coupons_brand;
        private TextView textview_coupons_title;
        private TextView textview_coupons_price;
        private ImageView image_coupon;
        private  Button buttonView;
        private Button buttonSelect;
        private ImageView image_view_coupon;

        CouponViewHolder(View itemView) {
            super(itemView);
            cv = (CardView) itemView.findViewById(R.id.cardviewCoupons);
            textview_coupons_brand = (TextView) itemView.findViewById(R.id.text_coupons_brand_name);
            textview_coupons_title = (TextView) itemView.findViewById(R.id.text_coupons_offer_title);
            textview_coupons_price = (TextView) itemView.findViewById(R.id.text_coupon_price);
            image_coupon=(ImageView) itemView.findViewById(R.id.img_coupon);
            image_view_coupon=(ImageView)itemView.findViewById(R.id.image_view_view_coupon);
            buttonSelect=(Button) itemView.findViewById(R.id.button_select_coupon);
        }

    }
    /**
     * Replaces the list with a new copy and redraws every row. The copy holds the same model
     * objects, so selection flags already set on them carry over.
     */
    public void setFilter(ArrayList<CouponDataModel> countryModels) {
        CouponDataList = new ArrayList<>();
        CouponDataList.addAll(countryModels);
        notifyDataSetChanged();
    }

}
