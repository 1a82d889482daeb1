// Stand-in for the DOW offer wall SDK (an ad service, not rebuilt here): logs what it is given.
package cn.dow.android;

import android.content.Context;
import android.util.Log;

import cn.dow.android.listener.DLoadListener;

public class DOW {
	private static final DOW instance = new DOW();

	public static DOW getInstance(Context context) {
		return instance;
	}

	public void init(String userId, DLoadListener listener) {
		Log.i("DOW", "init userId=" + userId);
		listener.onStart();
		listener.onLoading();
		listener.onSuccess();
	}

	public void show(Context context) {
		Log.i("DOW", "show offer wall");
	}
}
