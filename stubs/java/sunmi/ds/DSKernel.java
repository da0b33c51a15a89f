// Stand-in for the customer-display (second-screen) SDK of the dual-screen till: no second screen is attached here.
// The kernel never connects, so the till runs as a single-screen device: isConnected() stays
// false and what is sent goes nowhere.
package sunmi.ds;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import sunmi.ds.callback.IConnectionCallback;
import sunmi.ds.callback.IReceiveCallback;
import sunmi.ds.callback.ISendCallback;
import sunmi.ds.data.DataPacket;

public class DSKernel {
    private final List<IReceiveCallback> receivers = new ArrayList<>();
    private IConnectionCallback connection;

    public static DSKernel newInstance() { return new DSKernel(); }

    public static String getDSDPackageName() { return SF.DSD_PACKNAME; }

    public void init(Context context, IConnectionCallback callback) { connection = callback; }

    public void addReceiveCallback(IReceiveCallback callback) { receivers.add(callback); }

    public void removeReceiveCallback(IReceiveCallback callback) { receivers.remove(callback); }

    public boolean isConnected() { return false; }

    public void sendCMD(String packageName, String json, long fileId, ISendCallback callback) {
        if (callback != null) callback.onSendFail(-1, "no second screen");
    }

    public void sendCMD(DataPacket packet) {
        if (packet.getCallback() != null) packet.getCallback().onSendFail(-1, "no second screen");
    }

    public void TEST(String json) { }

    public void onDestroy() {
        receivers.clear();
        connection = null;
    }
}
