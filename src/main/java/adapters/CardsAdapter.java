/*
 * Shows saved cards in RecyclerView rows with the card's text and an icon chosen by matching its
 * card_type against a fixed set of lowercase type names, loaded through Picasso. Tapping a card
 * asks the CvvListener to select it and tapping its remove button asks it to delete it. Both pass
 * the card and its position, and the adapter changes no data itself. The list only changes through
 * removeCard, which copies the given list and redraws every row. The listener has to be set before
 * any tap, since the click handlers call it without a null check.
 */
package adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mellalix.payment.kit.R;
import com.squareup.picasso.Picasso;

import datamodels.CardDataModel;

import java.util.ArrayList;
import java.util.List;

import listeners.CvvListener;

public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.CardsViewHolder> {


    public Context context;
    public AppCompatActivity activity;
    public Drawable isSelectedDrawable;

    private CvvListener selectedCvvListener;

    public void setSelectedCvvListener(CvvListener selectedCvvListener) {
        this.selectedCvvListener = selectedCvvListener;
    }

    private int is_filter_flag = 0;

    /**
     * Starts as the constructor's list and is replaced by a fresh copy each time removeCard runs.
     */
    private List<CardDataModel> cardDataList;

    public CardsAdapter(List<CardDataModel> cardDataList, Context context, AppCompatActivity activity) {

        this.cardDataList = cardDataList;
        this.context = context;
        this.activity = activity;
        this.is_filter_flag = 0;

        // Resolved once here for the given context instead of on every bind.
        isSelectedDrawable = ContextCompat.getDrawable(context, R.drawable.selected_icon);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public CardsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.item_saved_card, viewGroup, false);

        return new CardsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CardsViewHolder customViewHolder, final int position) {

        customViewHolder.textview_card.setText(cardDataList.get(position).card_str);
        // The CVV field is hidden on every bind. INVISIBLE keeps its space in the layout, so row
        // height does not change.
        customViewHolder.edit_cvv.setVisibility(View.INVISIBLE);

        // Only reports the request along with the card and position. The row stays until the
        // caller passes a new list to removeCard.
        customViewHolder.cBtnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectedCvvListener.deleteCard(cardDataList.get(position), position);

            }
        });

        // Matching is case-sensitive and card_type must not be null, or equals throws. When no
        // name matches, no image is loaded for this bind and the ImageView keeps whatever it
        // already shows.
        if (cardDataList.get(position).card_type.equals("mastercard")) {
            // fit scales the image to the ImageView's measured size, and error shows the
            // placeholder if the drawable fails to load.
            Picasso.with(context)
                    .load(R.drawable.icon_mastercard_large)
                    .fit()
                    .error(R.drawable.placeholder)
                    .into(customViewHolder.image_card_type);
        } else if (cardDataList.get(position).card_type.equals("rupay")) {

            Picasso.with(context)
                    .load(R.drawable.rupay_icon)
                    .fit()
                    .error(R.drawable.placeholder)
                    .into(customViewHolder.image_card_type);
        } else if (cardDataList.get(position).card_type.equals("elo")) {
            Picasso.with(context)
                    .load(R.drawable.elo_icon)
                    .fit()
                    .error(R.drawable.placeholder)
                    .into(customViewHolder.image_card_type);
        } else if (cardDataList.get(position).card_type.equals("visaelectron")) {
            Picasso.with(context)
                    .load(R.drawable.visa_electron)
                    .fit()
                    .error(R.drawable.placeholder)
                    .into(customViewHolder.image_card_type);
        } else if (cardDataList.get(position).card_type.equals("maestro")) {
            Picasso.with(context)
                    .load(R.drawable.maestro_icon)
                    .fit()
                    .error(R.drawable.placeholder)
                    .into(customViewHolder.image_card_type);
        } else if (cardDataList.get(position).card_type.equals("forbrugsforeningen")) {
            Picasso.with(context)
                    .load(R.drawable.elo_icon)
                    .fit()
                    .error(R.drawable.placeholder)
                    .into(customViewHolder.image_card_type);
        } else if (cardDataList.get(position).card_type.equals("dankort")) {
            Picasso.with(context)
                    .load(R.drawable.dankort_icon)
                    .fit()
                    .error(R.drawable.placeholder)
                    .into(customViewHolder.image_card_type);
        } else if (cardDataList.get(position).card_type.equals("visa")) {

            Picasso.with(context)
                    .load(R.drawable.icon_visa_large)
                    .fit()
                    .error(R.drawable.placeholder)
                    .into(customViewHolder.image_card_type);
        } else if (cardDataList.get(position).card_type.equals("amex")) {
            Picasso.with(context)
                    .load(R.drawable.amex_icon)
                    .fit()
                    .error(R.drawable.placeholder)
                    .into(customViewHolder.image_card_type);
        } else if (cardDataList.get(position).card_type.equals("dinersclub")) {
            Picasso.with(context)
                    .load(R.drawable.diners_club_icon)
                    .fit()
                    .error(R.drawable.placeholder)
                    .into(customViewHolder.image_card_type);
        } else if (cardDataList.get(position).card_type.equals("discover")) {
            Picasso.with(context)
                    .load(R.drawable.discover_icon)
                    .fit()
                    .error(R.drawable.placeholder)
                    .into(customViewHolder.image_card_type);
        } else if (cardDataList.get(position).card_type.equals("unionpay")) {
            Picasso.with(context)
                    .load(R.drawable.union_pay_icon)
                    .fit()
                    .error(R.drawable.placeholder)
                    .into(customViewHolder.image_card_type);
        } else if (cardDataList.get(position).card_type.equals("jcb")) {
            Picasso.with(context)
                    .load(R.drawable.jcb_icon)
                    .fit()
                    .error(R.drawable.placeholder)
                    .into(customViewHolder.image_card_type);
        }

        // The adapter keeps no selection state, so the listener only gets the tapped card and the
        // position captured when the row was bound.
        customViewHolder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedCvvListener.selectCard(cardDataList.get(position), position);
            }
        });
    }


    /**
     * Replaces the backing list with a new ArrayList holding cardlist's items, so later changes to
     * cardlist do not reach the adapter, and notifyDataSetChanged rebinds all rows. For example,
     * passing a two-card list after one of three cards is deleted makes getItemCount return 2.
     */
    public void removeCard(ArrayList<CardDataModel> cardlist) {
        cardDataList = new ArrayList<>();
        cardDataList.addAll(cardlist);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cardDataList.size();
    }


    /**
     * Finds the row's views once when the layout is inflated, so onBindViewHolder only fills them
     * in.
     */
    public class CardsViewHolder extends RecyclerView.ViewHolder {

        private CardView cv;
        private TextView textview_card;
        private CheckBox check_is_cvv;
        private EditText edit_cvv;
        transient ImageButton cBtnRemove;
        private ImageView image_card_type;


        CardsViewHolder(View itemView) {
            super(itemView);
            cv = (CardView) itemView.findViewById(R.id.cardviewCard);
            textview_card = (TextView) itemView.findViewById(R.id.text_saved_card_no);
            check_is_cvv = (CheckBox) itemView.findViewById(R.id.check_dont_have_cvv);
            edit_cvv = (EditText) itemView.findViewById(R.id.edit_cvv_number);
            cBtnRemove = (ImageButton) itemView.findViewById(R.id.ib_remove_card);
            image_card_type = (ImageView) itemView.findViewById(R.id.img_card_type);

        }

    }
}
