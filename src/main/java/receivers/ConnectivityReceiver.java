/*
 * Each system connectivity broadcast triggers one fresh network check, which is sent on as this
 * app's own broadcast. The incoming intent's contents are never read.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import listeners.ConnectionDetector;

/**
 * Turns the system's connectivity changes into the payment screens' own "ConnectivityBroadCast"
 * with the extra "is_connected", which shows or hides their no-internet label.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    public static final String ACTION = "ConnectivityBroadCast";

    @Override
    public void onReceive(Context context, Intent intent) {
        // setPackage limits delivery to this app, so only its own receivers registered for ACTION
        // get the rebroadcast.
        Intent state = new Intent(ACTION).setPackage(context.getPackageName());
        // The flag is measured at delivery time rather than taken from the system intent, so it
        // reflects the state when the receiver runs.
        state.putExtra("is_connected", new ConnectionDetector(context).isConnectingToInternet());
        context.sendBroadcast(state);
    }
}
