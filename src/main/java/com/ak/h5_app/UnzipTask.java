/*
 * Second stage of the data update: once data.zip has downloaded, it is unpacked into dataDir and
 * newVer is copied to oldVer. Any failure posts the exit alert instead of loading the app.
 */
package com.ak.h5_app;

class UnzipTask extends DownloadTask {
	
	final VersionCheckTask versionTask;
	
	UnzipTask(VersionCheckTask versionTask, String url, String dest) {
		super(url, dest);
		this.versionTask = versionTask;
	}
	
	@Override
	public void onSuccess() {
		try {
			ZipUtil.unzip(MainActivity.downDir + "/data.zip", MainActivity.dataDir + "/");
			// oldVer is written only after the unzip succeeds, so a failed unzip leaves the
			// versions different and the next launch downloads the zip again.
			FileUtil.writeText(MainActivity.dataDir + "/oldVer.txt", FileUtil.readText(MainActivity.downDir + "/newVer.txt"));
		} catch (Exception ex) {
			MainActivity.sendAlertMessage();
			return;
		}
		MainActivity.sendLoadAppMessage();
	}
	
	@Override
	public void onFailure() {
		MainActivity.sendAlertMessage();
	}
	
}
