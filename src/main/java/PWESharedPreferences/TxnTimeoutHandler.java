package PWESharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

/** Whether the 15-minute payment session has expired, and whether the app is in the background. */
public class TxnTimeoutHandler {
    private final SharedPreferences prefs;

    public TxnTimeoutHandler(Context context) {
        prefs = context.getSharedPreferences("PWETxnTimeout", Context.MODE_PRIVATE);
    }

    public boolean IsTxnSessionExpire() { return prefs.getBoolean("txn_session_expired", false); }
    public void setIsTxnSessionExpire(boolean expired) { prefs.edit().putBoolean("txn_session_expired", expired).apply(); }
    public boolean IsMinimize() { return prefs.getBoolean("is_minimize", false); }
    public void setIsMinimize(boolean minimized) { prefs.edit().putBoolean("is_minimize", minimized).apply(); }
}
