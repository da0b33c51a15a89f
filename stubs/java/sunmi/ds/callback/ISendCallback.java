// Stand-in for the customer-display (second-screen) SDK of the dual-screen till: no second screen is attached here.
package sunmi.ds.callback;

public interface ISendCallback {
    void onSendSuccess(long taskId);

    void onSendFail(int errorCode, String message);

    void onSendProcess(long total, long sent);
}
