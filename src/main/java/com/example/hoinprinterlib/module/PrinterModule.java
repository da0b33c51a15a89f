package com.example.hoinprinterlib.module;

public class PrinterModule {

	/**
	 * 直接发送字节
	 * @param bt
	 */
	public void sendData(byte[] bt){
		
	}
	
	/**
	 * 发送包含字节的字符串
	 * @param msg
	 * @param ch
	 */
	public void sendMessage(String msg, String ch){
		
	}
	
	/**
	 * 连接目标打印机
	 * @param t
	 */
	public void connect (Object t){
		
	}
	
	/**
	 * 断开连接并释放资源
	 */
	public void destroy(){
		
	}

}
