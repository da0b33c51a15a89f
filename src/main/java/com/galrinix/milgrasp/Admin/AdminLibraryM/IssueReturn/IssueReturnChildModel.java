/*
 * Holds one fine entry for a book: its status options, chosen status, spinner mode, fine, waiver
 * and collect-later flags, extra amount, total and the book's price. The adapters read and write
 * these values as rows are bound and edited, so the entry keeps its state after its row view is
 * recycled. The getters for fine, status and mode replace null with "0", "" and "" respectively,
 * while amount, total and price are returned as stored.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.IssueReturn;

import com.galrinix.milgrasp.Common.CommonValidation;

import java.util.List;

public class IssueReturnChildModel {
    private List<IssueBookSpinnerData> spinnerFineStatus;
    private String fine;
    private boolean waiver;
    private boolean collect_later;
    private String amount;
    private String total;
    private String book_price;
    private String spinnerMode;
    private String spFineStatus;

    /**
     * Leaves spinnerMode null, which getSpinnerMode reads back as empty. spFineStatus comes before
     * book_price in the argument order.
     */
    public IssueReturnChildModel(List<IssueBookSpinnerData> spinnerFineStatus, String fine, boolean waiver, boolean collect_later, String amount, String total, String spFineStatus, String book_price) {
        this.spinnerFineStatus = spinnerFineStatus;
        this.fine = fine;
        this.waiver = waiver;
        this.collect_later = collect_later;
        this.amount = amount;
        this.total = total;
        this.spFineStatus = spFineStatus;
        this.book_price = book_price;
    }

    /**
     * Same as the other constructor, but also sets the spinner mode, such as the "edit" value the
     * child adapter stores after a status is chosen.
     */
    public IssueReturnChildModel(List<IssueBookSpinnerData> spinnerFineStatus, String fine, boolean waiver, boolean collect_later, String amount, String total, String spFineStatus, String book_price, String spinnerMode) {
        this.spinnerFineStatus = spinnerFineStatus;
        this.fine = fine;
        this.waiver = waiver;
        this.collect_later = collect_later;
        this.amount = amount;
        this.total = total;
        this.spFineStatus = spFineStatus;
        this.book_price = book_price;
        this.spinnerMode = spinnerMode;
    }

    /**
     * Returned by reference; the child adapter indexes it by the spinner's selected position, so
     * its order must match the spinner's items.
     */
    public List<IssueBookSpinnerData> getSpinnerFineStatus() {
        return spinnerFineStatus;
    }

    public void setSpinnerFineStatus(List<IssueBookSpinnerData> spinnerFineStatus) {
        this.spinnerFineStatus = spinnerFineStatus;
    }

    /**
     * A fine that was never set reads as "0".
     */
    public String getFine() {
        return CommonValidation.getNonNullStringCustom(fine, "0");
    }

    public void setFine(String fine) {
        this.fine = fine;
    }

    public boolean isWaiver() {
        return waiver;
    }

    public void setWaiver(boolean isWaver) {
        this.waiver = isWaver;
    }

    public boolean isCollect_later() {
        return collect_later;
    }

    public void setCollect_later(boolean collect_later) {
        this.collect_later = collect_later;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * May be null or empty; the child adapter fills it from the fine and amount on bind when it is
     * missing.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getSpFineStatus() {
        return CommonValidation.getNonNullStringCustom(spFineStatus, "");
    }

    public void setSpFineStatus(String spFineStatus) {
        this.spFineStatus = spFineStatus;
    }

    public String getBook_price() {
        return book_price;
    }

    public void setBook_price(String book_price) {
        this.book_price = book_price;
    }

    public String getSpinnerMode() {
        return CommonValidation.getNonNullStringCustom(spinnerMode, "");
    }

    public void setSpinnerMode(String spinnerMode) {
        this.spinnerMode = spinnerMode;
    }
}
