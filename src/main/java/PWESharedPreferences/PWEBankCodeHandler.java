package PWESharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The gateway's list of banks and wallets for this session, a JSON array of
 * {category, eb_category, bank_name, image, bank_id}, as the payment screens read it.
 */
public class PWEBankCodeHandler {
    private final SharedPreferences prefs;

    public PWEBankCodeHandler(Context context) {
        prefs = context.getSharedPreferences("PWEBankCodes", Context.MODE_PRIVATE);
    }

    public String getBankCodeString() { return prefs.getString("bank_codes", "[]"); }
    public void setBankCodeString(String banks) { prefs.edit().putString("bank_codes", banks).apply(); }
}
