/*
 * Holds the values of one payment row as plain strings, which the installment adapter fills from
 * its text fields, spinner, date picker and checkbox.
 */
package com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Activity;

public class PaymentDetailsData {

    /**
     * Set once by the constructor and never read back here; addItem passes the list size plus one.
     */
    int  position;
    /**
     * Amounts are kept as the text typed, not parsed. Fields never set stay null. Reconciliation
     * holds "1" or "0" once the checkbox is clicked.
     */
    String fees_amt,penalty,date,payment_mod,bank_name,ref_no,notes,reconciliation;

    public PaymentDetailsData(int position) {
        this.position = position;
    }

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    public void setFees_amt(String fees_amt) {
        this.fees_amt = fees_amt;
    }

    public String getFees_amt() {
        return fees_amt;
    }

    public String getPayment_mod() {
        return payment_mod;
    }

    public void setPayment_mod(String payment_mod) {
        this.payment_mod = payment_mod;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRef_no() {
        return ref_no;
    }

    public void setRef_no(String ref_no) {
        this.ref_no = ref_no;
    }

    public String getReconciliation() {
        return reconciliation;
    }

    public void setReconciliation(String reconciliation) {
        this.reconciliation = reconciliation;
    }
}
