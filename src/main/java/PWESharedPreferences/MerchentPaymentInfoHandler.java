package PWESharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The merchant's payment session as the gateway described it when the payment was initiated
 * (PWECouponsActivity stores it): access key, amount, enabled payment options, cancellation
 * reasons, surcharge and discount details. Kept in shared preferences so every payment screen
 * reads the same session.
 */
public class MerchentPaymentInfoHandler {
    private static final String PREFS = "PWEMerchantPaymentInfo";
    private final SharedPreferences prefs;

    public MerchentPaymentInfoHandler(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Starts a new session: forgets everything the previous one stored. */
    public void clear() {
        prefs.edit().clear().apply();
    }

    public void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void setInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public String getMerchantName() { return prefs.getString("merchant_name", ""); }
    public String getPaymentMode() { return prefs.getString("payment_mode", "test"); }
    public String getMerchantAccessKey() { return prefs.getString("access_key", ""); }
    public String getMerchantTxnId() { return prefs.getString("txnid", ""); }
    public float getPayAmount() { return prefs.getFloat("amount", 0); }
    public void setPayAmount(float amount) { prefs.edit().putFloat("amount", amount).apply(); }
    public String getCancelReasons() { return prefs.getString("cancel_reasons", ""); }
    public int getIsCReasonEabled() { return prefs.getInt("is_cancel_reason_enabled", 0); }
    public int getIsCustomerSurcharge() { return prefs.getInt("customer_surcharge", 0); }
    public String getCustomerSurchargeDetails() { return prefs.getString("surcharge_details", "{}"); }
    public boolean getIsDiscountCouponEnabled() { return prefs.getInt("discount_coupon_enabled", 0) == 1; }
    public String getDiscountedCouponDetails() { return prefs.getString("discounted_coupon_details", ""); }
    public void setDiscountedCouponDetails(String details) { prefs.edit().putString("discounted_coupon_details", details).apply(); }
    public boolean getIsDiscountCouponApplied() { return prefs.getBoolean("is_discount_coupon_applied", false); }
    public void setIsDiscountCouponApplied(boolean applied) { prefs.edit().putBoolean("is_discount_coupon_applied", applied).apply(); }
    public String getAppliedDiscountCouponCode() { return prefs.getString("applied_discount_coupon_code", ""); }
    public void setAppliedDiscountCouponCode(String code) { prefs.edit().putString("applied_discount_coupon_code", code).apply(); }
    public long getCouponAllowedWorthLong() { return prefs.getLong("coupon_allowed_worth", 0); }
    public void setCouponAllowedWorthLong(long worth) { prefs.edit().putLong("coupon_allowed_worth", worth).apply(); }
    public long getCouponSelectedWorthLong() { return prefs.getLong("coupon_selected_worth", 0); }
    public void setCouponSelectedWorthLong(long worth) { prefs.edit().putLong("coupon_selected_worth", worth).apply(); }
    public int getIsEnableDebit() { return prefs.getInt("debit_card", 0); }
    public int getIsCreditEnable() { return prefs.getInt("credit_card", 0); }
    public int getIsEnableNetBanking() { return prefs.getInt("net_bank", 0); }
    public int getIsEnableCashcard() { return prefs.getInt("wallet_card", 0); }
    public int getIsAtmPinEnable() { return prefs.getInt("debit_atm", 0); }
    public int getIsSavedCard() { return prefs.getInt("saved_card", 0); }
    public int getIsUPIEnable() { return prefs.getInt("upi", 0); }
    public int getIsEMIEnable() { return prefs.getInt("emi", 0); }
    public int getIsOlaMoneyEnabled() { return prefs.getInt("ola_money", 0); }
}
