/*
 * Receives the load callbacks of the DOW SDK started in initDowSdk. Each callback only writes a
 * verbose log under the XX tag and changes no state.
 */
package com.ak.h5_app;

import android.util.Log;

import cn.dow.android.listener.DLoadListener;

class OfferWallListener implements DLoadListener {
	final MainActivity activity;
	
	OfferWallListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFail() {
		Log.v("XX", "");
	}

	@Override
	public void onLoading() {
		Log.v("XX", "积分墙初始化中...");
	}

	@Override
	public void onStart() {
		Log.v("XX", "积分墙初始化开始");
	}

	@Override
	public void onSuccess() {
		Log.v("XX", "积分墙初始化完成");
	}
}
