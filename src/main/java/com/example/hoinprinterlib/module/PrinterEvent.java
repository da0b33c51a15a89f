/*
 * Holds an integer event code plus an optional object payload for onEvent.
 */
package com.example.hoinprinterlib.module;

public class PrinterEvent {

	/**
	 * 事件的int值
	 */
	public int event = 0;
	/**
	 * 事件的object值，可选
	 */
	public Object object = null;
	public PrinterEvent(int e, Object o){
		event = e;
		object = o;
	}
}
