// Stand-in for an ad offer wall SDK (an ad service, not rebuilt here): logs what it is given.
package rei.jds.adl;

import android.content.Context;
import android.util.Log;

public class AdManager {
	private static final AdManager instance = new AdManager();

	public static AdManager getInstance(Context context) {
		return instance;
	}

	public void init(String appId, String appSecret) {
		Log.i("AdManager", "init appId=" + appId);
	}
}
