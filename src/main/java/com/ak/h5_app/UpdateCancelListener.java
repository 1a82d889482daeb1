/*
 * Negative button of the update dialog: declining the update ends the process.
 */
package com.ak.h5_app;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
	
	final MainActivity activity;
	
	UpdateCancelListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		System.exit(0);
	}
}
