/*
 * Handles the buttons of the exit dialog: any button dismisses it, and only the positive button
 * ends the whole process with System.exit.
 */
package com.ak.h5_app;

import android.content.DialogInterface;

class BackKeyListener implements DialogInterface.OnClickListener {
	
	final MainActivity activity;
	
	BackKeyListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (which == DialogInterface.BUTTON_POSITIVE) {
			System.exit(0);
		}
	}
}
