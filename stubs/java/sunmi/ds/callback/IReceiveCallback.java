// Stand-in for the customer-display (second-screen) SDK of the dual-screen till: no second screen is attached here.
package sunmi.ds.callback;

import sunmi.ds.data.DSData;
import sunmi.ds.data.DSFile;
import sunmi.ds.data.DSFiles;

public interface IReceiveCallback {
    void onReceiveData(DSData data);

    void onReceiveCMD(DSData data);

    void onReceiveFile(DSFile file);

    void onReceiveFiles(DSFiles files);
}
