/*
 * A value holder filled once by its constructor. Its fields stay public and can still be changed
 * afterwards.
 */
package datamodels;

/** A payment option on the options grid: its title, icon and code (StaticDataModel.PAYOPT_*). */
public class PayMethodCommonListModel {
    public String title;
    public int image;
    public String unique_code;

    public PayMethodCommonListModel(String title, int image, String unique_code) {
        this.title = title;
        this.image = image;
        this.unique_code = unique_code;
    }

}
