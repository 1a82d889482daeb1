// Stand-in for the WeChat SDK (billing, not rebuilt here): WeChat is not installed, nothing is paid.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public class IWXAPI {
	public boolean registerApp(String appId) {
		return false;
	}

	/**
	 * Always false here; the real API reports whether WeChat is installed on the device.
	 */
	public boolean isWXAppInstalled() {
		return false;
	}

	public boolean sendReq(PayReq request) {
		return false;
	}
}
