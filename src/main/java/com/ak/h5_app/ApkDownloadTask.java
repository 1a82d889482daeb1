/*
 * Downloads an update APK through the DownloadTask base and mirrors its progress onto the
 * activity's progress dialog. On success it closes the activity and asks the system to open the
 * downloaded file as a package to install.
 */
package com.ak.h5_app;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;

class ApkDownloadTask extends DownloadTask {
	
	final MainActivity activity;
	
	ApkDownloadTask(MainActivity activity, String url, String dest) {
		super(url, dest);
		this.activity = activity;
	}
	
	@Override
	public void onSuccess() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The path is rebuilt here rather than read from dest, so it matches only when dest is
		// downDir/H5Update.apk, which is what downloadApk passes.
		intent.setDataAndType(Uri.fromFile(new File(MainActivity.downDir + "/H5Update.apk")), "application/vnd.android.package-archive");
		activity.finish();
		activity.startActivity(intent);
	}
	
	@Override 
	public void onProgress(int progress, int max){
		activity.progressDialog.setMax(max);
		activity.progressDialog.setProgress(progress);
	}
	
	@Override
	public void onFailure() {
		// A Toast needs a Looper on the calling thread, so one is prepared here; loop() then keeps
		// this thread running.
		Looper.prepare();
		Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
		Looper.loop();
	}
	
}
