/*
 * Creates the chat SDK helper once, when the process starts and before any activity.
 */
package com.ak.h5_app;

import android.app.Application;

import com.easemob.chatuidemo.DemoHXSDKHelper;

public class H5Application extends Application {
	
	@Override
	public void onCreate() {
		super.onCreate();
		new DemoHXSDKHelper();
	}
}
