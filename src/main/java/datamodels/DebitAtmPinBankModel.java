/*
 * A public, mutable holder for one bank: its name, its id, and its image as both an int id and a
 * path. Note that image_id comes second in the constructor, before bank_id.
 */
package datamodels;

public class DebitAtmPinBankModel {
    public String bank_name;
    public int image_id;
    public String bank_id;
    public String image_path;

    public DebitAtmPinBankModel(String bank_name, int image_id, String bank_id, String image_path) {
        this.bank_name = bank_name;
        this.image_id = image_id;
        this.bank_id = bank_id;
        this.image_path = image_path;
    }
}
