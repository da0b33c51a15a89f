/*
 * A public, mutable holder for one cash card or wallet: its display name, its id, and its image
 * given both as a path and as an int id.
 */
package datamodels;

public class CashCardWalletDataModel {
    public String cash_card_name;
    public String cash_card_id;
    public String image_path;
    public int image_id;

    public CashCardWalletDataModel(String cash_card_name, String cash_card_id, String image_path, int image_id) {
        this.cash_card_name = cash_card_name;
        this.cash_card_id = cash_card_id;
        this.image_path = image_path;
        this.image_id = image_id;
    }
}
