// Stand-in for the AppConnect offer wall SDK (an ad service, not rebuilt here): logs what it is given.
package com.yutai.anbao;

import android.content.Context;
import android.util.Log;

public class AppConnect {
	private static final AppConnect instance = new AppConnect();

	public static AppConnect getInstance(String appId, String channel, Context context) {
		Log.i("AppConnect", "init channel=" + channel);
		return instance;
	}

	public static AppConnect getInstance(Context context) {
		return instance;
	}

	public void showOffers(Context context, String userId) {
		Log.i("AppConnect", "show offers userId=" + userId);
	}
}
