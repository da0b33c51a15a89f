/*
 * Works out per-payment-option amounts and fees from JSON text kept by MerchentPaymentInfoHandler,
 * which maps an option key to an object with final_amount and a charge field. The constructor
 * takes a snapshot of the surcharge JSON and the base amount, so the two surcharge methods use
 * values from construction time. The discount methods re-read the coupon JSON from the handler on
 * every call, so they see whatever resetAppliedCouponFlag last stored. Each lookup falls back to
 * the base amount, or to zero, when the option key is missing or the JSON does not parse.
 */
package helper;

import PWESharedPreferences.MerchentPaymentInfoHandler;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class PayAmountHelper {

    public String normal_surcharge_details = "";
    public String discounted_payment_details = "";
    public float base_payment_amount = 0;
    public MerchentPaymentInfoHandler paymentInfoHandler;
    private Context context;

    /**
     * Surcharge details and the base amount are read only here, so a new helper is needed to pick
     * up later changes to those handler values.
     */
    public PayAmountHelper(Context context){
        this.context = context;
        this.paymentInfoHandler = new MerchentPaymentInfoHandler(this.context);
        this.normal_surcharge_details = this.paymentInfoHandler.getCustomerSurchargeDetails();
        this.base_payment_amount = this.paymentInfoHandler.getPayAmount();
    }

    //Returns Payment Amount according to Payment Option
    public float getPaymentAmount(String paymentOption){
        // Example: with base 500, the surcharge flag at 1 and surcharge JSON
        // {"upi":{"final_amount":"505.5"}}, the method returns 505.5 for "upi" and 500 for any
        // option the JSON lacks.
        float modified_pay_amount = base_payment_amount;
        if(paymentInfoHandler.getIsCustomerSurcharge() == 1){      //Customer Surcharge is enabled in transaction
            try{
                JSONObject surcharge_details_jsonobj = new JSONObject(normal_surcharge_details);
                if(surcharge_details_jsonobj.has(paymentOption)){
                    JSONObject payment_method_jsonobj = surcharge_details_jsonobj.getJSONObject(paymentOption);
                    modified_pay_amount = Float.parseFloat(payment_method_jsonobj.getString("final_amount"));
                }
            }
            catch(JSONException e){
                e.printStackTrace();
            }
        }
        return modified_pay_amount;
    }


    /**
     * Returns 0 unless surcharge is enabled and the option has an "mellalix_charge" entry.
     */
    public float getConvenienceFee(String paymentOption){
        float convenience_fee = 0;
        if(paymentInfoHandler.getIsCustomerSurcharge() == 1){      //Customer Surcharge is enabled in transaction
            try{
                JSONObject surcharge_details_jsonobj = new JSONObject(normal_surcharge_details);
                if(surcharge_details_jsonobj.has(paymentOption)){
                    JSONObject payment_method_jsonobj = surcharge_details_jsonobj.getJSONObject(paymentOption);
                    convenience_fee = Float.parseFloat(payment_method_jsonobj.getString("mellalix_charge"));
                }
            }catch(JSONException e){
                e.printStackTrace();
            }
        }
        return convenience_fee;
    }

    //Returns whether a discount exists for the Payment Option
    public boolean checkIfDiscountExists(String paymentOption){
        // Checks the coupon-enabled flag first, then re-reads the coupon JSON and stores it in
        // discounted_payment_details as a side effect. Any value under the option key counts as a
        // discount, whatever its contents.
        boolean isDiscountExist = false;
        JSONObject discount_details_jsonobj;
        try{
            if(paymentInfoHandler.getIsDiscountCouponEnabled()) {
                discounted_payment_details = paymentInfoHandler.getDiscountedCouponDetails();
                discount_details_jsonobj = new JSONObject(discounted_payment_details);
                if (discount_details_jsonobj.has(paymentOption)){
                    isDiscountExist = true;
                }
            }
        }
        catch(JSONException e){
            e.printStackTrace();
        }
        return isDiscountExist;
    }

    //Returns Payment Amount according to Payment Option and discount coupon
    public float getDiscountedPaymentAmount(String paymentOption){
        // Unlike checkIfDiscountExists, this does not check the coupon-enabled flag, so it returns
        // the coupon final_amount whenever the stored coupon JSON has the option key. A
        // JSONException leaves the base amount in place and is not logged.
        float modified_pay_amount = base_payment_amount;
        try{
            discounted_payment_details = paymentInfoHandler.getDiscountedCouponDetails();
            JSONObject discount_details_jsonobj = new JSONObject(discounted_payment_details);
            if(discount_details_jsonobj.has(paymentOption)){
                JSONObject payment_method_jsonobj = discount_details_jsonobj.getJSONObject(paymentOption);
                modified_pay_amount = Float.parseFloat(payment_method_jsonobj.getString("final_amount"));
            }
        }
        catch(JSONException e){

        }
        return modified_pay_amount;
    }

    //Resets the applied coupon flag, the discounted coupon data and the applied coupon code
    public void resetAppliedCouponFlag(boolean isCouponEnabled, String sData, String appliedCouponCode){
        paymentInfoHandler.setIsDiscountCouponApplied(isCouponEnabled);
        paymentInfoHandler.setDiscountedCouponDetails(sData);
        paymentInfoHandler.setAppliedDiscountCouponCode(appliedCouponCode);
    }


    public float getDiscountedConvenienceFee(String paymentOption){
        // The surcharge flag gates this method as it does getConvenienceFee, but the charge is
        // read from the coupon JSON rather than the surcharge snapshot. If a coupon entry lacks
        // the charge key, getString throws a JSONException, which is caught, so the fee stays 0.
        float convenience_fee = 0;
        if(paymentInfoHandler.getIsCustomerSurcharge() == 1){      //Customer Surcharge is enabled in transaction
            try{
                discounted_payment_details = paymentInfoHandler.getDiscountedCouponDetails();
                JSONObject discount_surcharge_details_jsonobj = new JSONObject(discounted_payment_details);
                if(discount_surcharge_details_jsonobj.has(paymentOption)){
                    JSONObject payment_method_jsonobj = discount_surcharge_details_jsonobj.getJSONObject(paymentOption);
                    convenience_fee = Float.parseFloat(payment_method_jsonobj.getString("mellalix_charge"));
                }
            }catch(JSONException e){
                e.printStackTrace();
            }
        }
        return convenience_fee;
    }
}
