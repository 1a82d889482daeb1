// Stand-in for the chat SDK's helper (a small working replacement): the one helper the app made.
package com.easemob.applib.controller;

public class HXSDKHelper {
	private static HXSDKHelper instance;

	public HXSDKHelper() {
		instance = this;
	}

	public static HXSDKHelper getInstance() {
		return instance;
	}
}
