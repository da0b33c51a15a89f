/*
 * A bean for one EMI plan: an id and description as strings, and eight amounts as doubles. Each
 * has a plain getter and setter with no checks between them, and every number starts at 0.0 until
 * set.
 */
package datamodels;

public class EmiPlansModel {
    private String Emi_plan_id, Emi_desc;
    /**
     * Nothing here derives one value from another. The instalment, interest and total cost are
     * stored as given, so keeping them consistent is up to whoever fills them.
     */
    private double Emi_amount, Principal_amount, Emi_tenure, Emi_roi, Emi_process_flat, Emi_discount, Emi_interest, Emi_total_cost;

    public String getEmi_plan_id() { return Emi_plan_id; }
    public void setEmi_plan_id(String v) { Emi_plan_id = v; }
    public String getEmi_desc() { return Emi_desc; }
    public void setEmi_desc(String v) { Emi_desc = v; }
    public double getEmi_amount() { return Emi_amount; }
    public void setEmi_amount(double v) { Emi_amount = v; }
    public double getPrincipal_amount() { return Principal_amount; }
    public void setPrincipal_amount(double v) { Principal_amount = v; }
    public double getEmi_tenure() { return Emi_tenure; }
    public void setEmi_tenure(double v) { Emi_tenure = v; }
    public double getEmi_roi() { return Emi_roi; }
    public void setEmi_roi(double v) { Emi_roi = v; }
    public double getEmi_process_flat() { return Emi_process_flat; }
    public void setEmi_process_flat(double v) { Emi_process_flat = v; }
    public double getEmi_discount() { return Emi_discount; }
    public void setEmi_discount(double v) { Emi_discount = v; }
    public double getEmi_interest() { return Emi_interest; }
    public void setEmi_interest(double v) { Emi_interest = v; }
    public double getEmi_total_cost() { return Emi_total_cost; }
    public void setEmi_total_cost(double v) { Emi_total_cost = v; }
}
