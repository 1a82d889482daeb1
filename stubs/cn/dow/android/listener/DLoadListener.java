// Stand-in for the DOW offer wall SDK (an ad service, not rebuilt here): its load listener.
package cn.dow.android.listener;

public interface DLoadListener {
	void onStart();
	void onLoading();
	void onSuccess();
	void onFail();
}
