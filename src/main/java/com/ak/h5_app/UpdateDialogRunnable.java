/*
 * Carries an APK URL from the bridge thread to MainActivity.handler, whose thread then opens the
 * update dialog for that URL.
 */
package com.ak.h5_app;

class UpdateDialogRunnable implements Runnable {
	final MainActivity activity;
	
	private final String apkUrl;
	
	UpdateDialogRunnable(MainActivity activity, String apkUrl) {
		this.activity = activity;
		this.apkUrl = apkUrl;
	}
	
	@Override
	public void run() {
		activity.showUpdateDialog(apkUrl);
	}
}
