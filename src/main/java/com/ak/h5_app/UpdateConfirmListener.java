/*
 * Positive button of the update dialog; it keeps the APK URL given to showUpdateDialog and starts
 * the download with its progress dialog.
 */
package com.ak.h5_app;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {

	final MainActivity activity;
	
	private final String apkUrl;
	
	UpdateConfirmListener(MainActivity activity, String apkUrl) {
		this.activity = activity;
		this.apkUrl = apkUrl;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.downloadApk(apkUrl);
	}
}
