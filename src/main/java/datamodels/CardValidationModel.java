/*
 * Describes one card network and cannot be changed after construction. The pattern is kept as a
 * string and is not compiled here, so whoever uses it does the matching.
 */
package datamodels;

/** A card network: its name, the pattern its numbers match, its icon, and whether the gateway accepts it. */
public class CardValidationModel {
    private final String card_type;
    private final String card_reg_exp;
    private final int card_image;
    private final boolean is_accepted;

    public CardValidationModel(String card_type, String card_reg_exp, int card_image, boolean is_accepted) {
        this.card_type = card_type;
        this.card_reg_exp = card_reg_exp;
        this.card_image = card_image;
        this.is_accepted = is_accepted;
    }

    public String getCard_type() { return card_type; }
    public String getCard_reg_exp() { return card_reg_exp; }
    public int getCard_image() { return card_image; }
    /**
     * Separate from the pattern: a number can match a network yet still be refused.
     */
    public boolean isAccepted() { return is_accepted; }
}
