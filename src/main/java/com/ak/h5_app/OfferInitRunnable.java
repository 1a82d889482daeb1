/*
 * Posted to the main handler by postOfferInit; it starts the AppConnect offers SDK and then opens
 * its offers screen.
 */
package com.ak.h5_app;

class OfferInitRunnable implements Runnable {
	final MainActivity activity;
	
	OfferInitRunnable(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.initAppConnect();
		activity.showAppConnectOffers();
	}
}
