/*
 * Cancel handler for the update dialog: cancelling it, for example with the back key, ends the
 * whole process.
 */
package com.ak.h5_app;

import android.content.DialogInterface;

class ExitOnCancelListener implements DialogInterface.OnCancelListener {
	
	final MainActivity activity;
	
	ExitOnCancelListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		System.exit(0);
	}
	
}
