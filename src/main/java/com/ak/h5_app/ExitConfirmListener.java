/*
 * Button handler for the alert MainHandler shows after a failed version check, download or unzip;
 * it closes the dialog and ends the process.
 */
package com.ak.h5_app;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
	
	final MainHandler mainHandler;
	
	ExitConfirmListener(MainHandler mainHandler) {
		this.mainHandler = mainHandler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		System.exit(0);
	}
	
}
