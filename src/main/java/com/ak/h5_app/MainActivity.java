/*
 * Hosts the app's single WebView and coordinates startup. onCreate sets the storage paths,
 * installs a MainHandler and starts a VersionCheckTask, which may download and unpack a data zip
 * before the app page loads. Background tasks reach the UI thread only through the static send*
 * helpers and the shared handler. The directory fields and handler are static state set in
 * onCreate, so no task or helper may run before it. The other methods start third-party SDKs and
 * offer screens, seed default chat contacts, and run the update-APK flow.
 */
package com.ak.h5_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;

import cn.dow.android.DOW;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.igexin.sdk.PushManager;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebView;
import com.yql.dr.sdk.DRSdk;
import com.yutai.anbao.AppConnect;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rei.jds.adl.AdManager;
import rei.jds.adl.os.OffersManager;

public class MainActivity extends Activity {
	
	private boolean sdkReady = true;

    PayReq payRequest;
    
    /**
     * Created anew by each downloadApk call and updated by ApkDownloadTask.onProgress; it stays
     * null until the first APK download.
     */
    ProgressDialog progressDialog;
    
    String pendingText;
    
    boolean pendingFlag;
    
	/**
	 * Base URL of the version file; onCreate appends ?<current millis> so that each check requests
	 * a different URL.
	 */
	public static String versionCheckUrl = "";
	/**
	 * VersionCheckTask appends ?<current millis> to this URL, but only when newVer differs from
	 * oldVer.
	 */
	public static String dataZipUrl = "http://www.h5server.example:7500/down/data.zip";
	/**
	 * rootDir, downDir and tempDir sit on external storage and dataDir in internal files; all four
	 * are assigned in onCreate.
	 */
	public static String rootDir;
	public static String downDir;
	public static String dataDir;
	public static String tempDir;
	
	/**
	 * These are the what codes MainHandler dispatches on. Code 1 is separately used for payment
	 * results, so none of these may be 1.
	 */
	public static int MSG_LOAD_APP = 1000;
	public static int MSG_FLUSH_DATA = 1001;
	public static int MSG_SHOW_ALERT = 1002;
	public static int MSG_WECHAT_MISSING = 1003;
	public static int MSG_REGIST_CHAT = 1004;
	
	/**
	 * Set to a MainHandler in onCreate; the static send* helpers throw NullPointerException if
	 * they are called before that.
	 */
	public static Handler handler;
	
	WebView webView;
	String userAccount;
    
	/**
	 * Filled in onCreate from the manifest meta-data; if the app has no meta-data bundle they keep
	 * their initial values.
	 */
	private String pushAppKey = "";
	private String pushAppId = "";
	private String pushAppSecret = "";
	private boolean pushStarted = false;
	
	/**
	 * These static helpers let worker threads post to the UI thread. Each one builds a new Message
	 * that sets only what.
	 */
	public static void sendAlertMessage() {
		Message message = new Message();
		message.what = MSG_SHOW_ALERT;
		handler.sendMessage(message);
	}
	
	public static void sendLoadAppMessage() {
		Message message = new Message();
		message.what = MSG_LOAD_APP;
		handler.sendMessage(message);
	}
	
	public static void sendFlushMessage() {
		Message message = new Message();
		message.what = MSG_FLUSH_DATA;
		handler.sendMessage(message);
	}
	
	/**
	 * Each call starts a new AccountSaveThread, so repeated calls run their saves at the same
	 * time.
	 */
	public static void startAccountThread() {
		(new AccountSaveThread()).start();
	}
	
	/* DOW START */
	final void initDowSdk() {
		// Every SDK init reads account.txt again and passes it as the user id, so that file must
		// be written before these methods run.
		String userAccount = FileUtil.readText(downDir + "/account.txt");
		DOW.getInstance(this).init(userAccount, new OfferWallListener(this));
	}

	final void showDowWall() {
		DOW.getInstance(this).show(this);
	}
	/* DOW END */
	
	/* OFFERS WALL START */
	final void initOffersWall() {
		String userAccount = FileUtil.readText(downDir + "/account.txt");
		AdManager.getInstance(this).init("", "");
		OffersManager.getInstance(this).setUsingServerCallBack(true);
		OffersManager.getInstance(this).setCustomUserId(userAccount);
		OffersManager.getInstance(this).onAppLaunch();
	}

	final void showOffersWall2() {
		OffersManager.getInstance(this).showOffersWall();
	}
	/* OFFERS WALL END */
	
	
	/* DR START */
	final void initDrSdk() {
		String userAccount = FileUtil.readText(downDir + "/account.txt");
		DRSdk.initialize(this, true, userAccount);
		
	}
	
	final void showDrOfferWall() {
		DRSdk.showOfferWall(this, 1);
	}
	/* DR END */
	
	
	/**
	 * 初始化积分墙
	 */
	final void initAppConnect() {
		AppConnect.getInstance("", "360", this);
	}
	
	/**
	 * Posting to handler makes initAppConnect and then showAppConnectOffers run in that order on
	 * the handler's thread, even when the caller is on another thread.
	 */
	final void postOfferInit() {
		handler.post(new OfferInitRunnable(this));
	}
	
	/**
	 * 初始化通讯录
	 */
	final void initContacts() {
		// Builds two placeholder entries keyed by username, one for new-friend requests and one
		// for group chat. They are stored both in the SDK helper's in-memory list and in the
		// database.
		Map<String, User> userList = new HashMap<String, User>();
		/** 添加一个"申请与通知"**/
		User newFriends = new User();
		newFriends.setUsername("item_new_friends");
		newFriends.setNick(getResources().getString(R.string.Application_and_notify));
		userList.put("item_new_friends", newFriends);
		/** 添加"群聊"  **/
		User groupUser = new User();
		String strGroup = getResources().getString(R.string.group_chat);
		groupUser.setUsername("item_groups");
		groupUser.setNick(strGroup);
		groupUser.setHeader("");
		userList.put("item_groups", groupUser);
		//存入内存
		((DemoHXSDKHelper)HXSDKHelper.getInstance()).setContactList(userList);
		//存入db
		UserDao dao = new UserDao(this);
		// saveContactList takes a List, so the map's values are copied into one.
		List<User> users = new ArrayList<User>(userList.values());
		dao.saveContactList(users);
	}
	
	
	
	public void downloadApk(String url) {
		// A new dialog replaces any earlier one; ApkDownloadTask sets its max and progress as the
		// download reports them.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage("正在下载更新");
		progressDialog.show();
		System.err.println("");
		(new ApkDownloadTask(this, url, downDir + "/H5Update.apk")).start();
	}
	
	/**
	 * The positive button starts the APK download, while the negative button and cancelling both
	 * exit, so the user cannot stay without updating.
	 */
	public void showUpdateDialog(String apkUrl) {
		System.err.println(apkUrl);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("");
		builder.setMessage("有新版本需要更新，或退出");
		builder.setPositiveButton("", new UpdateConfirmListener(this, apkUrl));
		builder.setNegativeButton("", new UpdateCancelListener(this));
		builder.setOnCancelListener(new ExitOnCancelListener(this));
		builder.show();
	}
	
	public void showAppConnectOffers()
	{
		Log.e("", "");
		String userAccount = FileUtil.readText(downDir + "/account.txt");
		AppConnect.getInstance(this).showOffers(this, userAccount);
	}
	
	/**
	 * Created during field initialisation, before onCreate runs; onCreate registers the app with
	 * it.
	 */
	final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        // Must be called before setContentView below, because Android rejects window features
        // requested after content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);  
		
		wxApi.registerApp("");
		
		// Assigned before VersionCheckTask starts so the task's callbacks always have a handler to
		// post to.
		handler = new MainHandler(this);
		
		webView = new WebView(this);
		
		// 判断是否是第一次启动应用
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		Boolean FirstUse = settings.getBoolean("FIRST", true);
		// On the first launch only, the flag is cleared, the launch intent is started with
		// CLEAR_TOP after a one-second pause, and the process is killed, so the app restarts once.
		// Any exception skips the restart silently.
		if (FirstUse) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("FIRST", false);
			// commit writes synchronously, so the flag is stored before System.exit kills the
			// process.
			editor.commit();

			try {
				Thread.sleep(1000);

				Intent intent = getPackageManager().getLaunchIntentForPackage(
						getPackageName());
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);

				System.exit(0);

			} catch (Exception e) {
			}
		}
		
		webView.getSettings().setDomStorageEnabled(true);
		// 8 * 1024 * 1024 = 8388608 bytes, an 8 MiB app cache.
		webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
		webView.getSettings().setAppCacheEnabled(true);
		String cachePath = getApplicationContext().getCacheDir().getAbsolutePath();
		webView.getSettings().setAppCachePath(cachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        // The bundled asset page shows until MSG_LOAD_APP switches the view to
        // dataDir/app/index.html.
        webView.loadUrl("file:///android_asset/index.html");
        // Page scripts reach JsBridge methods through the global ak_tools object.
        webView.addJavascriptInterface(new JsBridge(this), "ak_tools");
        setContentView(webView);
        
        rootDir = Environment.getExternalStorageDirectory() + "" + getPackageName();
        downDir = rootDir + "/down";
        dataDir = getFilesDir() + "/data";
        tempDir = rootDir + "/localtmp";
        
		// Every directory is created before the version check below writes newVer.txt into
		// downDir.
		FileUtil.ensureDir(rootDir);
		FileUtil.ensureDir(downDir);
		FileUtil.ensureDir(dataDir);
		FileUtil.ensureDir(tempDir);

		
        (new VersionCheckTask(this, versionCheckUrl + "?" + (new Date()).getTime(), downDir + "/newVer.txt")).start();
        
    	//个推
        String pkgName = getApplicationContext().getPackageName();
		// Bundle.getString returns null for a missing key. PUSH_APPKEY is read with get and
		// toString so that a numeric meta-data value is still picked up, and it becomes null when
		// absent.
		try {
			ApplicationInfo info = getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
			if (null != info.metaData) {
				pushAppId = info.metaData.getString("PUSH_APPID");
				pushAppSecret = info.metaData.getString("PUSH_APPSECRET");
				pushAppKey = info.metaData.get("PUSH_APPKEY") != null ?info.metaData.get("PUSH_APPKEY").toString():null;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		Log.d("GetuiSdkDemo", "initializing sdk...");
		PushManager.getInstance().initialize(this.getApplicationContext());
	}

	public static String lastString;
    
    /**
     * One listener serves both dialog buttons; its which argument tells them apart.
     */
    DialogInterface.OnClickListener exitListener = new BackKeyListener(this);
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// super.onKeyDown is never called, so the default back handling does not run and only the
		// confirmation dialog appears; false is returned for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog dlg = (new AlertDialog.Builder(this)).create();
			dlg.setTitle("");
			dlg.setMessage("确定要退出吗");
			dlg.setButton("", exitListener);
			dlg.setButton2("", exitListener);
			dlg.show();
		} 
		return false;
	}
	
	/**
	 * As a static field it is initialised when the class loads, so it is set before onCreate reads
	 * it even though it is declared further down.
	 */
	public static String PREFS_NAME = "isshow";

	public int clickCount = 0;
}
