/*
 * Plain bean filled through setters. Every String field starts as null and image starts as 0 until
 * it is set.
 */
package datamodels;

/** A bank in the net-banking lists: its name, id and logo (a drawable or a path on the gateway). */
public class NetBankingChild {
    private String name, bankId, image_Path;
    private int image;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getBankId() { return bankId; }
    public void setBankId(String bankId) { this.bankId = bankId; }
    public String getImage_Path() { return image_Path; }
    public void setImage_Path(String image_Path) { this.image_Path = image_Path; }
    public int getImage() { return image; }
    public void setImage(int image) { this.image = image; }

    /**
     * Returns only the name, so an ArrayAdapter, which labels non-text items through toString,
     * shows the bank's name. A bank with no name gives null.
     */
    @Override
    public String toString() {
        return name;
    }
}
