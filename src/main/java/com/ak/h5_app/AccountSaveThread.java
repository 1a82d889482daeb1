/*
 * Background thread that reads the account and app id files from the download folder and, when
 * both are non-empty, stores them together through FileUtil.saveAccount.
 */
package com.ak.h5_app;

import android.util.Log;

class AccountSaveThread extends Thread {
	
	@Override
	public void run() {
		String acc = FileUtil.readText(MainActivity.downDir + "/account.txt");
		String appid = FileUtil.readText(MainActivity.downDir + "/appid.txt");
		if (!acc.equals("") && !appid.equals("")) {
			FileUtil.saveAccount("" + acc + "" + appid);
			Log.d("", acc);
		}
	}

}
