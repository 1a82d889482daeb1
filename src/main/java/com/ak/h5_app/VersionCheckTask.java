/*
 * First stage of startup sync: downloads the remote version file to downDir/newVer.txt and
 * compares it with dataDir/oldVer.txt. Different text starts an UnzipTask for a fresh data zip;
 * equal text loads the existing app. A failed download shows the exit alert.
 */
package com.ak.h5_app;

import java.util.Date;

class VersionCheckTask extends DownloadTask {

	final MainActivity activity;
	
	VersionCheckTask(MainActivity activity, String url, String path) {
		super(url, path);
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		String oldVer = FileUtil.readText(MainActivity.dataDir + "/oldVer.txt");
		String newVer =FileUtil.readText(MainActivity.downDir + "/newVer.txt");
		if (!newVer.equals(oldVer)) {
			(new UnzipTask(this, MainActivity.dataZipUrl + "?" + (new Date()).getTime(), MainActivity.downDir + "/data.zip")).start();
		} else {
			
			MainActivity.sendLoadAppMessage();
		}
	}
	
	@Override
	public void onFailure() {
		MainActivity.sendAlertMessage();
	}
}
