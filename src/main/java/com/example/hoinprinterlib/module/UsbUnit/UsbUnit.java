/*
 * Drives a USB printer through UsbController by finding the first attached device that matches a
 * fixed list of vendor/product id pairs and then checking its permission. Once permission is held,
 * connect posts message 0 to the handler, which reports state 6, sets the connected flag and
 * starts a receive thread. sendData and sendMessage reach the controller only when a device with
 * permission exists and the flag is set. The receive thread polls for bytes every 20 ms while the
 * flag stays true, and destroy clears it, interrupts the thread and closes the controller.
 */
package com.example.hoinprinterlib.module.UsbUnit;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.example.hoinprinterlib.module.PrinterCallback;
import com.example.hoinprinterlib.module.PrinterModule;
import com.example.hoinprinterlib.utils.DebugLog;
import com.hoin.usbsdk.UsbController;

/**
 * Usb连接单元
 */
public class UsbUnit extends PrinterModule {
    /**
     * Volatile because RevMsgThread reads it while connect replaces it and destroy sets it to
     * null.
     */
    private volatile UsbController mUsbCtrl = null;
    private UsbDevice mDevice = null;
    /**
     * Shared by the handler thread and the receive thread, and used as the receive loop's exit
     * condition.
     */
    private volatile boolean mConnected  = false;
    private RevMsgThread mRevThread;
    /**
     * Each row holds {vendor id, product id}.
     */
    private int[][] u_infor;
    private Context mContext;
    private PrinterCallback mCallback;

    public UsbUnit(Context context, PrinterCallback callback){
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public void connect(Object obj) {
        super.connect(obj);

        // Closes any controller left from an earlier connect before a new one replaces it.
        if (mUsbCtrl!=null) mUsbCtrl.close();
        mUsbCtrl = new UsbController(mContext,mHandler);

        // Known vendor/product id pairs, tried in order
        u_infor = new int[5][2];
        u_infor[0][0] = 0x456;  u_infor[0][1] = 0x808;
        u_infor[1][0] = 0x1CB0; u_infor[1][1] = 0x03;
        u_infor[2][0] = 0x483;  u_infor[2][1] = 0x5740;
        u_infor[3][0] = 0x493;  u_infor[3][1] = 0x8760;
        u_infor[4][0] = 0x471;  u_infor[4][1] = 0x55;

        // Stops a receive thread left from an earlier connection; clearing the flag first lets its
        // loop exit even if the interrupt lands outside sleep.
        if (mConnected && mRevThread != null) {
            mConnected = false;
            mRevThread.interrupt();
            mRevThread = null;
        }
        // The first matching row wins, so if rows 0 and 2 are both attached, row 0 is used;
        // mDevice stays null when no row matches.
        for (int i = 0; i < 5; i++) {
            mDevice = mUsbCtrl.getDev(u_infor[i][0], u_infor[i][1]);
            if (mDevice != null) break;
        }
        if (mDevice != null) {
            // Without permission this only requests it and marks nothing as connected.
            if (!mUsbCtrl.isHasPermission(mDevice)){
                //if you don't have permission get permission
                mUsbCtrl.getPermission(mDevice);
            } else {
                DebugLog.LogD("obtaining USB device access permissions success");
                Message msg = mHandler.obtainMessage(0);
                mHandler.sendMessage(msg);
            }
        } else {
            if (mCallback == null) {
                return;
            } else {
                mCallback.onError(1006);
            }
        }
    }
    /**
     * Field initializers run during construction, so the handler uses the looper of the thread
     * that created this UsbUnit.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // With no callback, every message is ignored, so the flag is never set and no receive
            // thread starts.
            if (mCallback == null) return;
            switch (msg.what) {
                case 0:
                    mCallback.onState(6);
                    mConnected = true;
                    mRevThread = new RevMsgThread();
                    mRevThread.start();
                    break;
                // Clearing the flag ends the receive loop at its next check.
                case 1:
                    mCallback.onState(7);
                    mConnected = false;
                    mRevThread = null;
                    break;
            }
        }
    };

    /**
     * 发送数据
     * @param data 待发送的数据
     */
    @Override
    public void sendData(byte[] data){
        super.sendData(data);
        // With no device or no permission, data is dropped without a callback; with permission but
        // no connection, error 1009 is reported.
        if (checkUsbPermission()){
            if (!mConnected){
                mCallback.onError(1009);
                return;
            }
            mUsbCtrl.sendByte(data, mDevice);
        }
    }

    /**
     * 发送字符串消息
     * @param msg 待发送的字符串
     * @param encoding 编码方式，如果字符串包含中文，自行检查UsbController中是否支持此方式
     */
    @Override
    public void sendMessage(String msg,String encoding) {
        super.sendMessage(msg, encoding);
        if (checkUsbPermission()){
            if (!mConnected){
                mCallback.onError(1009);
                return;
            }
            mUsbCtrl.sendMsg(msg,encoding, mDevice);
        }
    }

    /**
     * 销毁连接
     */
    @Override
    public void destroy() {
        super.destroy();
        mConnected = false;
        if (mRevThread != null) {
            mRevThread.interrupt();
            mRevThread = null;
        }
        if (mUsbCtrl!=null) mUsbCtrl.close();
        mUsbCtrl = null;
        if (mCallback != null) mCallback.onState(7);
    }

    private boolean checkUsbPermission(){
        return mDevice != null && mUsbCtrl.isHasPermission(mDevice);
    }


    /**
     *  Reads bytes sent by the printer and posts them to the handler
     */
    class RevMsgThread extends Thread {
        public void run() {
            try {
                while (mConnected) {
                    // The local copy keeps a concurrent destroy from nulling the controller
                    // between the check and the call.
                    UsbController ctrl = mUsbCtrl;
                    if (ctrl == null) break;
                    byte mByte = ctrl.revByte(mDevice);
                    // Any byte other than -1 is posted with what=100 and its value widened to int,
                    // so 0x1B arrives as 27.
                    if (mByte != -1) {
                        Message msg = new Message();
                        msg = mHandler.obtainMessage(100);
                        msg.obj = (int) mByte;
                        mHandler.sendMessage(msg);
                    }
                    // An interrupt during this pause ends the thread through the catch below.
                    sleep(20);
                }
            } catch (InterruptedException e){
                e.printStackTrace();
            }
        }
    }
}
