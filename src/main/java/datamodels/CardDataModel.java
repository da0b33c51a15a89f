/*
 * A plain holder filled from one saved-card JSON entry. Its fields are public and mutable and are
 * not checked, so the constructor accepts nulls.
 */
package datamodels;

/** A card the payer saved with the gateway: its id, its masked number and its network. */
public class CardDataModel {
    public String card_id;
    public String card_str;
    public String card_type;

    public CardDataModel(String card_id, String card_str, String card_type) {
        this.card_id = card_id;
        this.card_str = card_str;
        this.card_type = card_type;
    }
}
