/*
 * Builds order strings for Alipay's mobile payment service. An order is a series of key="value"
 * pairs joined by & and includes a generated trade number; the class also supplies the sign_type
 * fragment and an RSA signing helper.
 */
package com.ak.pay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class OrderInfoBuilder {
	public String generateOutTradeNo() {
		// yyyyMMddHHmmss yields 14 digits. After the random int is appended, substring(0, 15)
		// keeps those digits plus the int's first character, which is a digit or '-'.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
		String key = dateFormat.format(new Date());
		key = key + new Random().nextInt();
		key = key.substring(0, 15);
		return key;
	}
	
	public String signContent(String content) {
		return RsaSigner.sign(content, "");
	}

	/**
	 * Values go between the quotes unescaped, so subject, body and price must not contain a double
	 * quote or an &.
	 */
	public String buildOrderInfo(String subject, String body, String price) {
		String orderInfo = "partner=" + "\"" + "YOUR_PARTNER_ID" + "\"";
		orderInfo += "&out_trade_no=" + "\"" + generateOutTradeNo() + "\"";
		orderInfo += "&subject=" + "\"" + subject + "\"";
		orderInfo += "&body=" + "\"" + body + "\"";
		orderInfo += "&total_fee=" + "\"" + price + "\"";
		orderInfo += "&notify_url=" + "\"" + "http://www.h5server.example:7500/mgr/alipay/notify_url.php" + "\"";
		orderInfo += "&service=\"mobile.securitypay.pay\"";
		orderInfo += "&payment_type=\"1\"";
		orderInfo += "&_input_charset=\"utf-8\"";
		orderInfo += "&it_b_pay=\"30m\"";
		orderInfo += "&return_url=\"m.alipay.com\"";
		return orderInfo;
	}
	
	public String getSignType() {
		return "sign_type=" + "\"" + "RSA" + "\"";
	}
	
}
