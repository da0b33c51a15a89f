package clientRequestsApi;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

/** The payment gateway's web service (base URL .../webservice/); every reply is read as text (JSON). */
public interface RetroAPI {

    /** Starts a payment session: the merchant's transaction fields and their hash; replies with the session. */
    @FormUrlEncoded
    @POST("initiatePayment")
    Call<String> initiatePayment(@FieldMap Map<String, String> fields);

    /** status: 1 cancelled by the user, 3 failed by the user (test mode). */
    @FormUrlEncoded
    @POST("userCancelRequest")
    Call<String> userCancelRequest(@Field("access_key") String accessKey, @Field("status") int status,
                                   @Field("reason") String reason);

    @FormUrlEncoded
    @POST("applyCoupon")
    Call<String> applyCoupon(@Field("access_key") String accessKey, @Field("txnid") String txnId,
                             @Field("mode_selected") String modeSelected, @Field("bin_number") String binNumber,
                             @Field("bank_wallet_name") String bankWalletName, @Field("discount_code") String discountCode,
                             @Field("emi_id") String emiId);

    @FormUrlEncoded
    @POST("getEMIOptions")
    Call<String> getEMIOptions(@Field("access_key") String accessKey, @Field("amount") String amount);
}
