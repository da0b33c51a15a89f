/*
 * Receives events, integer error codes and integer state codes during printing.
 */
package com.example.hoinprinterlib.module;

public interface PrinterCallback {

	public void onEvent(PrinterEvent event);
	public void onError (int error);
	public void onState (int state);
}
