// Stand-in for an ad offer wall SDK (an ad service, not rebuilt here): logs what it is given.
package rei.jds.adl.os;

import android.content.Context;
import android.util.Log;

public class OffersManager {
	private static final OffersManager instance = new OffersManager();

	public static OffersManager getInstance(Context context) {
		return instance;
	}

	public void setUsingServerCallBack(boolean using) {
		Log.i("OffersManager", "server callback " + using);
	}

	public void setCustomUserId(String userId) {
		Log.i("OffersManager", "userId=" + userId);
	}

	public void onAppLaunch() {
		Log.i("OffersManager", "app launch");
	}

	public void showOffersWall() {
		Log.i("OffersManager", "show offer wall");
	}
}
