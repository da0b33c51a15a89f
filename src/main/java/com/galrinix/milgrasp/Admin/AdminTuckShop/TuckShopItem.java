/*
 * Gson model shared by the item list, cart, order and counter-setting replies and by the live
 * order store. Each reply fills only the fields its JSON carries and leaves the rest null. Every
 * server value is kept as a String, numbers and flags included, so each caller parses or compares
 * the text itself. Only some fields have setters, so the others keep their parsed value. The three
 * fields at the end have no @SerializedName and hold local state.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tuck shop item as the server and the live order store send it: the item (id, name, code,
 * category, warehouse, price, stock, sizes, what to ask at sale), an order line (quantity,
 * amount, note, buyer, status) or the counter's configuration (payment modes, print template,
 * limits), depending on the reply. count is the quantity in the cart; selected and isexpand are
 * screen state. Text fields may be null when a reply lacks them.
 */
public class TuckShopItem {
    /**
     * The four ask_for flags are text; callers compare whatever values the server sends, because
     * nothing is converted here.
     */
    @SerializedName("ask_for_editable_amt")
    @Expose
    private String ask_for_editable_amt;
    @SerializedName("ask_for_note")
    @Expose
    private String ask_for_note;
    @SerializedName("ask_for_quantity")
    @Expose
    private String ask_for_quantity;
    @SerializedName("ask_for_usage_type")
    @Expose
    private String ask_for_usage_type;
    /**
     * balance is one of the few server values with a setter, so it can be overwritten locally
     * after parsing.
     */
    @SerializedName("balance")
    @Expose
    private String balance;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    /**
     * The check fields, like every flag here, arrive as strings, and a missing key leaves the
     * field null rather than false.
     */
    @SerializedName("cashcheck")
    @Expose
    private String cashcheck;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("categoryId")
    @Expose
    private String categoryId;
    /**
     * class is a Java keyword, so the JSON key class is mapped onto class_ through SerializedName.
     */
    @SerializedName("class")
    @Expose
    private String class_;
    @SerializedName("class_list")
    @Expose
    private String class_list;
    @SerializedName("currentDateRange")
    @Expose
    private String currentDateRange;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("desg_list")
    @Expose
    private String desg_list;
    @SerializedName("dynamiccheck")
    @Expose
    private String dynamiccheck;
    /**
     * id and itemId are separate keys, and this class never copies one into the other.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("inventory_control")
    @Expose
    private String inventory_control;
    @SerializedName("isComplete")
    @Expose
    private String isComplete;
    @SerializedName("is_active")
    @Expose
    private String is_active;
    @SerializedName("is_day_boarder")
    @Expose
    private String is_day_boarder;
    @SerializedName("is_day_scholer")
    @Expose
    private String is_day_scholer;
    @SerializedName("ischanges")
    @Expose
    private String ischanges;
    @SerializedName("issize")
    @Expose
    private String issize;
    /**
     * itemAmount, itemQuantity and itemNote describe an order line, and each has a setter, so they
     * can change after parsing.
     */
    @SerializedName("itemAmount")
    @Expose
    private String itemAmount;
    @SerializedName("itemCode")
    @Expose
    private String itemCode;
    @SerializedName("itemId")
    @Expose
    private String itemId;
    @SerializedName("itemName")
    @Expose
    private String itemName;
    @SerializedName("itemNote")
    @Expose
    private String itemNote;
    @SerializedName("itemQuantity")
    @Expose
    private String itemQuantity;
    @SerializedName("item_description")
    @Expose
    private String item_description;
    @SerializedName("item_image")
    @Expose
    private String item_image;
    @SerializedName("mrp")
    @Expose
    private String mrp;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("oneStepPayment")
    @Expose
    private String oneStepPayment;
    /**
     * order_id has a setter, so a line can be tied to an order after it has been parsed.
     */
    @SerializedName("order_id")
    @Expose
    private String order_id;
    @SerializedName("overAllSearch")
    @Expose
    private String overAllSearch;
    @SerializedName("pic")
    @Expose
    private String pic;
    @SerializedName("postpaidcheck")
    @Expose
    private String postpaidcheck;
    /**
     * printTemplate arrives as a single string and is not parsed or checked here.
     */
    @SerializedName("printTemplate")
    @Expose
    private String printTemplate;
    @SerializedName("printcheck")
    @Expose
    private String printcheck;
    /**
     * qtyAvailable can be overwritten locally; because it is text, any arithmetic on it needs a
     * parse by the caller.
     */
    @SerializedName("qtyAvailable")
    @Expose
    private String qtyAvailable;
    /**
     * quantity is a different key from itemQuantity, and the monthly report reads itemQuantity,
     * not this one.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * restrictLimit is text like the other limits, and no range or number check happens here.
     */
    @SerializedName("restrictLimit")
    @Expose
    private String restrictLimit;
    @SerializedName("rfid")
    @Expose
    private String rfid;
    /**
     * size_count and size_unit have setters while size_id does not, so the size id stays as
     * parsed.
     */
    @SerializedName("size_count")
    @Expose
    private String size_count;
    @SerializedName("size_id")
    @Expose
    private String size_id;
    @SerializedName("size_unit")
    @Expose
    private String size_unit;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * today_total and total are separate keys, and only total can be changed after parsing.
     */
    @SerializedName("today_total")
    @Expose
    private String today_total;
    /**
     * TuckshopReportMonthly reads total as the line amount: it treats null as 0, while a
     * non-numeric string makes Float.parseFloat throw.
     */
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("twoStepPayment")
    @Expose
    private String twoStepPayment;
    @SerializedName("usageType")
    @Expose
    private String usageType;
    @SerializedName("walletcheck")
    @Expose
    private String walletcheck;
    @SerializedName("warehouseId")
    @Expose
    private String warehouseId;
    @SerializedName("warehousename")
    @Expose
    private String warehousename;
    /**
     * count has no annotation and defaults to 0; it is the cart quantity as an int, kept apart
     * from the string quantity fields.
     */
    private int count;
    /**
     * selected defaults to false, so a freshly parsed list starts with nothing selected unless the
     * reply carries a selected key.
     */
    private boolean selected;
    /**
     * isexpand is a boxed Boolean that stays null, not false, until setIsexpand is called, and it
     * has no getter here.
     */
    private Boolean isexpand;

    public String getAsk_for_editable_amt() {
        return ask_for_editable_amt;
    }

    public String getAsk_for_note() {
        return ask_for_note;
    }

    public String getAsk_for_quantity() {
        return ask_for_quantity;
    }

    public String getAsk_for_usage_type() {
        return ask_for_usage_type;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getCashcheck() {
        return cashcheck;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getClass_() {
        return class_;
    }

    public void setClass_(String class_) {
        this.class_ = class_;
    }

    public String getClass_list() {
        return class_list;
    }

    public String getCurrentDateRange() {
        return currentDateRange;
    }

    public String getDate() {
        return date;
    }

    public String getDesg_list() {
        return desg_list;
    }

    public String getDynamiccheck() {
        return dynamiccheck;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getInventory_control() {
        return inventory_control;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public String getIs_active() {
        return is_active;
    }

    public String getIs_day_boarder() {
        return is_day_boarder;
    }

    public String getIs_day_scholer() {
        return is_day_scholer;
    }

    /**
     * Returns the ischanges text as received, not a boolean.
     */
    public String isIschanges() {
        return ischanges;
    }

    public void setIschanges(String ischanges) {
        this.ischanges = ischanges;
    }

    public String getIssize() {
        return issize;
    }

    public String getItemAmount() {
        return itemAmount;
    }

    public void setItemAmount(String itemAmount) {
        this.itemAmount = itemAmount;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * The monthly report uses this as the row title; SimpleAdapter shows a null name as an empty
     * line.
     */
    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemNote() {
        return itemNote;
    }

    public void setItemNote(String itemNote) {
        this.itemNote = itemNote;
    }

    /**
     * The monthly report prints this before the word sold, and uses 0 when it is null.
     */
    public String getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(String itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public String getItem_description() {
        return item_description;
    }

    public String getItem_image() {
        return item_image;
    }

    public void setItem_image(String item_image) {
        this.item_image = item_image;
    }

    public String getMrp() {
        return mrp;
    }

    public String getName() {
        return name;
    }

    public String getOneStepPayment() {
        return oneStepPayment;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOverAllSearch() {
        return overAllSearch;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPostpaidcheck() {
        return postpaidcheck;
    }

    public String getPrintTemplate() {
        return printTemplate;
    }

    public String getPrintcheck() {
        return printcheck;
    }

    public String getQtyAvailable() {
        return qtyAvailable;
    }

    public void setQtyAvailable(String qtyAvailable) {
        this.qtyAvailable = qtyAvailable;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getRestrictLimit() {
        return restrictLimit;
    }

    public String getRfid() {
        return rfid;
    }

    public String getSize_count() {
        return size_count;
    }

    public void setSize_count(String size_count) {
        this.size_count = size_count;
    }

    public String getSize_id() {
        return size_id;
    }

    public String getSize_unit() {
        return size_unit;
    }

    public void setSize_unit(String size_unit) {
        this.size_unit = size_unit;
    }

    public String getTime() {
        return time;
    }

    public String getToday_total() {
        return today_total;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTwoStepPayment() {
        return twoStepPayment;
    }

    public String getUsageType() {
        return usageType;
    }

    public void setUsageType(String usageType) {
        this.usageType = usageType;
    }

    public String getWalletcheck() {
        return walletcheck;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public String getWarehousename() {
        return warehousename;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setIsexpand(Boolean isexpand) {
        this.isexpand = isexpand;
    }
}
