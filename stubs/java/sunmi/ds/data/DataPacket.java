// Stand-in for the customer-display (second-screen) SDK of the dual-screen till: no second screen is attached here.
package sunmi.ds.data;

import sunmi.ds.callback.ISendCallback;

/** A command for the display app: its package, the JSON it carries and who hears how it went. */
public class DataPacket {
    private final String packageName, json;
    private final ISendCallback callback;

    public DataPacket(String packageName, String json, ISendCallback callback) {
        this.packageName = packageName;
        this.json = json;
        this.callback = callback;
    }

    public String getPackageName() { return packageName; }

    public String getJson() { return json; }

    public ISendCallback getCallback() { return callback; }
}
