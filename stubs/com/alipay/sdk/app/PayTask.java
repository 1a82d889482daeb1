// Stand-in for the Alipay SDK (billing, not rebuilt here): every payment answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	public PayTask(Activity activity) {}

	public String pay(String payInfo, boolean showLoading) {
		// Always returns this fixed result and ignores payInfo; the real PayTask carries out the
		// payment.
		return "resultStatus={6001};memo={};result={}";
	}
}
