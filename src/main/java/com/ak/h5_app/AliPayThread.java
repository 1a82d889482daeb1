/*
 * Runs an Alipay payment on its own thread. It hands the raw result string to MainActivity.handler
 * as a message with what 1, which the handler turns into a toast.
 */
package com.ak.h5_app;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AliPayThread extends Thread {
	
	final MainActivity activity;
	
	private final String payInfo;
	
	AliPayThread(MainActivity activity, String payInfo) {
		this.activity = activity;
		this.payInfo = payInfo;
	}
	
	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		message.obj = new PayTask(activity).pay(payInfo, true);
		MainActivity.handler.sendMessage(message);
	}
}
