/*
 * Methods the page's JavaScript can call, registered on the WebView (the tests look it up as
 * ak_tools). WebView invokes them on a background thread, not the UI thread. Some forward straight
 * to MainActivity, and others post a message or runnable to MainActivity.handler so the work
 * happens on that handler's thread.
 */
package com.ak.h5_app;

import android.webkit.JavascriptInterface;

import com.ak.pay.OrderInfoBuilder;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class JsBridge {
	
	final MainActivity activity;
	
	JsBridge(MainActivity activity) {
		this.activity = activity;
	}
	
	@JavascriptInterface
	public void saveAccount(String account, String appid) {
		// Both files must exist before startAccountThread runs. JsBridgeTest shows the result:
		// user7 and app3 give rootDir/account.dat containing user7app3, and an empty appid leaves
		// no account.dat.
		FileUtil.writeText(MainActivity.downDir + "/account.txt", account);
		FileUtil.writeText(MainActivity.downDir + "/appid.txt", appid);
		MainActivity.startAccountThread();
	}
	
	@JavascriptInterface
	public void flushData() {
		MainActivity.sendFlushMessage();
	}
	
	@JavascriptInterface
	public void initDowSdk() {
		activity.initDowSdk();
	}
	
	@JavascriptInterface
	public void showDowWall() {
		activity.showDowWall();
	}
	
	@JavascriptInterface
	public void initOffersWall() {
		activity.initOffersWall();
	}
	
	@JavascriptInterface
	public void showOffersWall2() {
		activity.showOffersWall2();
	}
	
	@JavascriptInterface
	public void initDrSdk() {
		activity.initDrSdk();
	}
	
	@JavascriptInterface
	public void showDrOfferWall() {
		activity.showDrOfferWall();
	}
	
	@JavascriptInterface
	public void showAppOffers() {
		activity.postOfferInit();
	}
	
	@JavascriptInterface
	public void initChat() {
		// Contacts are stored first; handling MSG_REGIST_CHAT then loads javascript:registChat()
		// into the page.
		activity.initContacts();
		MainActivity.handler.sendEmptyMessage(MainActivity.MSG_REGIST_CHAT);
	}
	
	@JavascriptInterface
	public void updateApp(String apkUrl) {
		// Posted rather than shown here, because a dialog cannot be built on the bridge thread
		// this method runs on.
		MainActivity.handler.post(new UpdateDialogRunnable(activity, apkUrl));
	}
	
	@JavascriptInterface
	public void wxPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
		// Without WeChat the handler shows an alert in the page and no request is built.
		if (!activity.wxApi.isWXAppInstalled()) {
			MainActivity.handler.sendEmptyMessage(MainActivity.MSG_WECHAT_MISSING);
			return;
		}
		PayReq request = new PayReq();
		request.appId = appId;
		request.partnerId = partnerId;
		request.prepayId = prepayId;
		// A fixed value, not taken from the page.
		request.packageValue = "Sign=WXPay";
		request.nonceStr = nonceStr;
		request.timeStamp = timeStamp;
		request.sign = sign;
		activity.payRequest = request;
		activity.wxApi.sendReq(request);
	}
	
	@JavascriptInterface
	public void aliPay(String subject, String body, String price) throws UnsupportedEncodingException {
		OrderInfoBuilder builder = new OrderInfoBuilder();
		String orderInfo = builder.buildOrderInfo(subject, body, price);
		String sign = builder.signContent(orderInfo);
		// Only a non-null signature is URL-encoded. For example, ab+c= becomes ab%2Bc%3D before it
		// is quoted into the pay string after orderInfo and followed by getSignType().
		if (sign != null) {
			sign = URLEncoder.encode(sign, "UTF-8");
		}
		(new AliPayThread(activity, orderInfo + "&sign=\"" + sign + "\"&" + builder.getSignType())).start();
	}
}
