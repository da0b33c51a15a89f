/*
 * A bean for one bank that offers EMI: its code, display name, logo and plan list, all set through
 * setters after construction. Every field stays null until set.
 */
package datamodels;

import java.util.List;

public class EmiBanksModel {
    private String Id, Bank_code, Bank_display_name, Bank_logo;
    private List<EmiPlansModel> Emi_list;

    public String getId() { return Id; }
    public void setId(String id) { Id = id; }
    public String getBank_code() { return Bank_code; }
    public void setBank_code(String bank_code) { Bank_code = bank_code; }
    public String getBank_display_name() { return Bank_display_name; }
    public void setBank_display_name(String bank_display_name) { Bank_display_name = bank_display_name; }
    public String getBank_logo() { return Bank_logo; }
    public void setBank_logo(String bank_logo) { Bank_logo = bank_logo; }
    /**
     * Returns the stored list itself, so changes made through it show in this object.
     */
    public List<EmiPlansModel> getEmi_list() { return Emi_list; }
    public void setEmi_list(List<EmiPlansModel> emi_list) { Emi_list = emi_list; }
}
