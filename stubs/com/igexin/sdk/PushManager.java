// Stand-in for the push service SDK (not rebuilt here): logs what it is given.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
	private static final PushManager instance = new PushManager();

	public static PushManager getInstance() {
		return instance;
	}

	public void initialize(Context context) {
		// Only logs here; the real SDK starts its push service.
		Log.i("PushManager", "initialize " + context.getPackageName());
	}
}
