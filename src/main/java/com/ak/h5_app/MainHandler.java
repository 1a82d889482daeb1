/*
 * Runs on the main thread and turns what codes from background tasks and payment code into UI
 * actions. Depending on the code it loads the unpacked app page, calls a function in the page
 * through a javascript: URL, shows an exit-only alert, or toasts a payment result.
 */
package com.ak.h5_app;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ak.pay.PayResult;

class MainHandler extends Handler {
	
	final MainActivity activity;
	
	MainHandler(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		if (msg.what == MainActivity.MSG_LOAD_APP) {
			// A failure to load is swallowed, and the current page stays on screen.
			try {
				activity.webView.loadUrl("file://" + MainActivity.dataDir + "/app/index.html");
			} catch (Exception ex) {}
		} else if (msg.what == 1) {
			// Code 1 carries a raw payment result string in obj. Status 9000 toasts success, 8000
			// toasts "result being confirmed", and anything else, including null, toasts failure.
			PayResult payResult = new PayResult((String) msg.obj);
			payResult.parse();

			String resultInfo = payResult.getResultStatus();
			String text = "支付成功";
			if (!TextUtils.equals(resultInfo, "9000")) {
				text = TextUtils.equals(resultInfo, "8000") ? "支付结果确认中" : "支付失败";
			}
			Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			
		} else if (msg.what == MainActivity.MSG_FLUSH_DATA) {
			// Calls a flushAppData function that the loaded page must define.
			activity.webView.loadUrl("javascript:flushAppData()");
		} else if (msg.what == MainActivity.MSG_SHOW_ALERT) {
			new AlertDialog.Builder(activity)
			.setTitle("")
			.setMessage("")
			.setPositiveButton("", new ExitConfirmListener(this)).create().show();
		} else if (msg.what == MainActivity.MSG_WECHAT_MISSING) { 
			activity.webView.loadUrl("javascript:showAlert('" + "请安装手机微信后使用"+ "')");
		} else if (msg.what == MainActivity.MSG_REGIST_CHAT) { 
			Log.e("", "");
			activity.webView.loadUrl("javascript:registChat()");
		}
	}
}
