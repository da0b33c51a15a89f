/*
 * Provides one shared printer front end that wraps a BleUnit, WifiUnit or UsbUnit module chosen by
 * an integer mode, and turns text and image requests into byte writes on that module. getInstance
 * either creates the instance or reconfigures it through swichMode, which destroys any previous
 * module before building the new one. Text printing sends a print-mode command, then the text.
 * Image printing decodes a file, scales it to the paper width set by switchType, and streams the
 * writer's byte chunks.
 */
package com.example.hoinprinterlib;

import am.util.printer.PrinterWriter;
import am.util.printer.PrinterWriter58mm;
import am.util.printer.PrinterWriter80mm;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.example.hoinprinterlib.module.BleUnit.BleUnit;
import com.example.hoinprinterlib.module.PrinterCallback;
import com.example.hoinprinterlib.module.PrinterModule;
import com.example.hoinprinterlib.module.UsbUnit.UsbUnit;
import com.example.hoinprinterlib.module.WifiUnit.WifiUnit;
import com.example.hoinprinterlib.utils.DebugLog;
import com.example.hoinprinterlib.utils.LibUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Set;

public class HoinPrinter {

	private Context mContext;
	private int mMode;
	/**
	 * Starts on 58 mm paper; switchType(false) selects 80 mm for later image prints.
	 */
	private boolean mType58 = true;
	private PrinterCallback mCallback;

	private static HoinPrinter instance;

	/**
	 * Returns the single shared instance; later calls create no new object but rerun swichMode,
	 * replacing the context, callback and module.
	 */
	public static HoinPrinter getInstance(Context context, int mode,
			PrinterCallback cb) {
		if (instance == null) {
			instance = new HoinPrinter(context, mode, cb);
		} else {
			instance.swichMode(context, mode, cb);
		}
		return instance;
	}

	private PrinterModule mPrinterModule;

	private HoinPrinter(Context context, int mode, PrinterCallback cb) {
		swichMode(context, mode, cb);
	}

	/**
	 * The Bluetooth calls cast the module to BleUnit, so they only work in mode 1; any other
	 * module makes the cast throw ClassCastException.
	 */
	public void openBt() {// 打开蓝牙
		if (mPrinterModule != null) {
			((BleUnit) mPrinterModule).openBt();
		}
	}

	public void startBtDiscovery() {//开始扫描
		if (mPrinterModule != null) {
			((BleUnit) mPrinterModule).startDiscovery();
		}
	}

	public void stopBtDiscovery() {//停止扫描
		if (mPrinterModule != null) {
			((BleUnit) mPrinterModule).cancleDiscovery();
		}
	}

	/**
	 * 获取已配对好的打印机
	 */
	public Set<BluetoothDevice> getPairedDevice() {
		if (mPrinterModule != null) {
			return ((BleUnit) mPrinterModule).getPairedDevice();
		}
		// With no module, for example after an unknown mode, the caller gets null instead of a
		// set.
		return null;
	}

	public void connect(Object para) {
		if (mPrinterModule != null) {
			mPrinterModule.connect(para);
		}
	}

	public void swichMode(Context context, int mode, PrinterCallback cb) {
		mCallback = cb;
		mMode = mode;
		mContext = context;
		if(mPrinterModule != null){
			mPrinterModule.destroy();
			mPrinterModule = null;
		}
		// Mode 1 builds a BleUnit, 0 a WifiUnit and 2 a UsbUnit; any other value leaves the module
		// null, so the null-guarded calls do nothing.
		if (mode == 1) {
			mPrinterModule = new BleUnit(context, cb);
		} else if (mode == 0) {
			mPrinterModule = new WifiUnit(cb);
		} else if (mode == 2) {
			mPrinterModule = new UsbUnit(context, cb);
		}
	}

	
	public void switchType(boolean is58) {
		mType58 = is58;
	}

	/**
	 * Releases the module, then rebuilds one from the stored mode, context and callback, so the
	 * instance stays usable; without a module nothing happens.
	 */
	public void destroy() {
		if (mPrinterModule != null) {
			mPrinterModule.destroy();
			mPrinterModule = null;
			swichMode(mContext, mMode, mCallback);
		}
	}

	/**
	 * 居中设置
	 */
	public void setCenter(boolean center) {
		if (mPrinterModule == null)
			return;
		mPrinterModule.sendData(new byte[] {});
	}

	/**
	 * 打印文字
	 * 
	 * @param text
	 *            打印文字
	 * @param bold
	 *            加粗
	 * @param underline
	 *            下划线
	 * @param doubleHeight
	 *            倍高
	 * @param doubleWidth
	 *            倍宽
	 */
	public void printText(String text, boolean bold, boolean underline, boolean doubleHeight, boolean doubleWidth) {
		if (mPrinterModule == null)
			return;
		byte[] init = new byte[] {};
		// The mode byte is getFontCode's flags plus 0x20 for double width; for example, bold with
		// double width gives 0x08|0x20 = 0x28.
		byte[] byte_values = new byte[] {
				0x1B,
				0x21,
				(byte) (getFontCode(bold, underline, doubleHeight) | (doubleWidth ? 0x20 : 0))

		};
		mPrinterModule.sendData(init);
		mPrinterModule.sendData(byte_values);
		// The CRLF ends the line, so each call prints on its own line.
		mPrinterModule.sendMessage(text + "\r\n", "");
	}

	public boolean getType58() {
		return mType58;
	}

	public void printImage(String imgpath, boolean isCenter) {

		if (TextUtils.isEmpty(imgpath)) {
			DebugLog.LogD("imgpath is empty.");
			return;
		}
		Bitmap bitmap = BitmapFactory.decodeFile(imgpath);
		int nPaperWidth;
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Paper width in pixels is 384 for 58 mm and 576 for 80 mm.
		nPaperWidth = mType58 ? 384 : 576;
		int new_height = 0;
		boolean shouldResize = width > (mType58 ? 384 : 576);
		if (shouldResize) {
			// Keeps the aspect ratio: a 768x400 image on 58 mm becomes 384x200, while narrower
			// images keep their size.
			new_height = height * nPaperWidth / width;
			bitmap = LibUtil.setImgSize(bitmap, nPaperWidth, new_height, width,
					height);
		}
		ArrayList<byte[]> datas = null;
		try {
			PrinterWriter printer = null;
			if (mType58) {
				printer = new PrinterWriter58mm(384, 384);
			} else {
				printer = new PrinterWriter80mm(576, 576);
			}
			if (isCenter) {
				printer.setAlignCenter();
			}
			datas = printer.getImageByte(bitmap);
			byte[] idata = printer.getDataAndClose();
			if (idata != null) {
				try {
					datas.add(printer.getDataAndClose());
				}catch(NullPointerException npe){
					npe.printStackTrace();
				}
			} else {
				// A null result from the writer is reported as error 1010, and nothing is sent.
				if (mCallback != null) {
					mCallback.onError(1010);
				}
				return;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}

		if (datas == null) {
			DebugLog.LogD("imgpath is empty, datas is null, maybe is TFCard");
			return;
		}
		for (byte[] data : datas) {
			mPrinterModule.sendData(data);
		}

		// Ends the image with a plain, unstyled text line after the raster data.
		printText(".\r\n", false, false, false, false);
	}

	public void printQRCode(String data) {
		
		try {
			byte[] st = data.getBytes("");
			byte[] buffer = {} ;
			int qrcodelen = st.length;
			buffer[5] = (byte) (qrcodelen % 256);
			buffer[6] = (byte) (qrcodelen / 256);
			mPrinterModule.sendData(buffer);
			mPrinterModule.sendData(st);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
	}

	public void printBarCode() {
		mPrinterModule.sendData(new byte[]{});
	}

	public void openBox() {
		mPrinterModule.sendData(new byte[] {});
	}

	public void testCutting() {
		mPrinterModule.sendData(new byte[]{});
	}

	/**
	 * Combines bits: 0x10 for big, 0x08 for bold and 0x80 for underline, so all three give 0x98.
	 */
	private byte getFontCode(boolean bold, boolean underline, boolean big) {
		byte fontCode = 0;
		if (big) {
			fontCode = (byte) (fontCode | 0x10);
		}
		if (bold) {
			fontCode = (byte) (fontCode | 8);
		}
		if (underline) {
			fontCode = (byte) (fontCode | 0x80);
		}
		return fontCode;
	}

}
