// Stand-in for the customer-display (second-screen) SDK of the dual-screen till: no second screen is attached here.
package sunmi.ds.callback;

public interface IConnectionCallback {
    enum ConnState { AIDL_CONN, VICE_SERVICE_CONN, VICE_APP_CONN }

    void onDisConnect();

    void onConnected(ConnState state);
}
