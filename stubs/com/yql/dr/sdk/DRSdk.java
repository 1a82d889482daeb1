// Stand-in for the DR offer wall SDK (an ad service, not rebuilt here): logs what it is given.
package com.yql.dr.sdk;

import android.content.Context;
import android.util.Log;

public class DRSdk {
	public static void initialize(Context context, boolean debug, String userId) {
		Log.i("DRSdk", "initialize userId=" + userId);
	}

	public static void showOfferWall(Context context, int type) {
		Log.i("DRSdk", "show offer wall type=" + type);
	}
}
