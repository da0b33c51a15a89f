/*
 * Builds the card list from the "saved_cards" JSON once in onCreate. CardsAdapter then reports
 * picks and removals through a CvvListener, which updates the chosen card and the list. The pay
 * button checks that a card is chosen and that the CVV has three or four digits. Only then does it
 * hand the card id and CVV to the inherited pay(). cards and selectedCard are shared between the
 * listener and the button handler.
 */
package com.mellalix.payment.kit;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import adapters.CardsAdapter;
import datamodels.CardDataModel;
import datamodels.StaticDataModel;
import listeners.CvvListener;

/**
 * Pay with a card the payer saved with the gateway (extra "saved_cards": JSON array of
 * {card_id, card_no, card_type}): choose a card, enter its CVV, pay. Removing a card drops it from
 * the list.
 */
public class SavedCardActivity extends PWEDirectPayActivity {
    /**
     * Given to the adapter and changed in place when a card is removed.
     */
    private final ArrayList<CardDataModel> cards = new ArrayList<>();
    /**
     * Null until the payer picks a card, and reset to null if that card is removed; pay refuses
     * while it is null.
     */
    private CardDataModel selectedCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwesaved_card);
        // Any JSON error, or a missing field in any entry, empties the whole list rather than
        // keeping part of it.
        try {
            JSONArray saved = new JSONArray(getIntent().getStringExtra("saved_cards"));
            for (int i = 0; i < saved.length(); i++) {
                JSONObject card = saved.getJSONObject(i);
                // getString throws when a key is missing, which sends control to the catch.
                cards.add(new CardDataModel(card.getString("card_id"), card.getString("card_no"), card.getString("card_type")));
            }
        } catch (JSONException | NullPointerException e) {
            // Also drops cards added before the failure: if the third of five entries lacks
            // card_type, the first two go too.
            cards.clear();
        }
        final TextView chosen = findViewById(R.id.text_selected_saved_card);
        final EditText cvv = findViewById(R.id.edit_saved_card_cvv);
        RecyclerView list = findViewById(R.id.rv_saved_cards);
        list.setLayoutManager(new LinearLayoutManager(this));
        final CardsAdapter adapter = new CardsAdapter(cards, this, this);
        adapter.setSelectedCvvListener(new CvvListener() {
            @Override
            public void selectCard(CardDataModel card, int position) {
                selectedCard = card;
                // card_str, the masked number, is shown as the current choice.
                chosen.setText(card.card_str);
            }

            @Override
            public void deleteCard(CardDataModel card, int position) {
                // Removed by identity, since CardDataModel does not override equals.
                cards.remove(card);
                // The choice is cleared only when the removed card is the chosen one, so pay can't
                // send a removed card's id.
                if (card == selectedCard) {
                    selectedCard = null;
                    chosen.setText("");
                }
                // The adapter is given the list after the removal.
                adapter.removeCard(cards);
            }
        });
        list.setAdapter(adapter);
        findViewById(R.id.button_pay_saved_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCard == null) {
                    chosen.setError("Choose a card");
                    return;
                }
                // Exactly three or four digits with no trimming: "123" and "1234" pass, while
                // "12", "12345" and " 123" fail.
                if (!cvv.getText().toString().matches("\\d{3,4}")) {
                    cvv.setError("Enter the card's CVV");
                    return;
                }
                // The card id goes in the cardId slot and the CVV in savedCardCvv, with bankname
                // empty.
                pay(StaticDataModel.PAYOPT_SAVED_CARD_CODE, "", selectedCard.card_id, cvv.getText().toString());
            }
        });
    }

    @Override
    protected void onStart() {
        StaticDataModel.topActivitySC = this;
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        if (StaticDataModel.topActivitySC == this) StaticDataModel.topActivitySC = null;
        super.onDestroy();
    }
}
