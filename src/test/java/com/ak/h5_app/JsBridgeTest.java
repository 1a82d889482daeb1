package com.ak.h5_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Message;
import android.util.Base64;

import com.ak.pay.OrderInfoBuilder;
import com.ak.pay.RsaSigner;
import com.easemob.chatuidemo.db.UserDao;

import java.io.File;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
	
	MainActivity activity;
	JsBridge bridge;
	
	@Before
	public void start() throws Exception {
		activity = AppStart.start("version.txt");
		AppStart.settle();
		bridge = AppStart.bridge(activity);
	}
	
	@Test
	public void savesAccountOnlyWithAppId() throws Exception {
		// An empty appid must leave rootDir/account.dat unwritten.
		bridge.saveAccount("user7", "");
		AppStart.settle();
		assertFalse(new File(MainActivity.rootDir + "/account.dat").exists());
		bridge.saveAccount("user7", "app3");
		AppStart.settle();
		// The file holds the account followed directly by the appid.
		assertEquals("user7app3", FileUtil.readText(MainActivity.rootDir + "/account.dat"));
	}
	
	@Test
	public void offerWallsUseSavedAccount() throws Exception {
		bridge.saveAccount("user7", "app3");
		bridge.initDowSdk();
		bridge.initOffersWall();
		bridge.initDrSdk();
		// The four calls together must log exactly four lines ending in userId=user7. This proves
		// that every offer wall received the saved account, not some other id.
		bridge.showAppOffers();
		AppStart.settle();
		int walls = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			walls += item.msg.endsWith("userId=user7") ? 1 : 0;
		}
		// Any wall that was skipped, or that logged the id twice, changes this count.
		assertEquals(4, walls);
	}
	
	@Test
	public void initChatStoresContactsAndRegistersChat() throws Exception {
		bridge.initChat();
		AppStart.settle();
		// Reads the contacts table directly, ordered by username, so the two stored nicks come
		// back in a fixed order.
		Cursor cursor = activity.openOrCreateDatabase(UserDao.DATABASE, 0, null).rawQuery("SELECT nick FROM users ORDER BY username", null);
		assertTrue(cursor.moveToNext());
		assertEquals("群聊", cursor.getString(0));
		assertTrue(cursor.moveToNext());
		assertEquals("申请与通知", cursor.getString(0));
		// The chat registration message ends by loading this JavaScript call into the page.
		assertEquals("javascript:registChat()", AppStart.page(activity));
	}
	
	@Test
	public void flushDataTellsPage() throws Exception {
		bridge.flushData();
		AppStart.settle();
		assertEquals("javascript:flushAppData()", AppStart.page(activity));
	}
	
	@Test
	public void updateAppShowsUpdateDialog() throws Exception {
		bridge.updateApp(AppStart.server.url("down/H5Update.apk"));
		AppStart.settle();
		// Only the dialog is checked; no download starts until its button is pressed.
		assertEquals("有新版本需要更新，或退出", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
	
	@Test
	public void wxPayWithoutWeChatAlertsPage() throws Exception {
		bridge.wxPay("wx1", "p1", "prepay1", "n1", "1700000000", "s1");
		AppStart.settle();
		// The missing-WeChat message reaches the page as a showAlert call.
		assertEquals("javascript:showAlert('请安装手机微信后使用')", AppStart.page(activity));
	}
	
	@Test
	public void aliPayToastsUnpaidResult() throws Exception {
		bridge.aliPay("coins", "100 coins", "0.01");
		AppStart.settle();
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void payRules() throws Exception {
		String order = new OrderInfoBuilder().buildOrderInfo("coins", "100 coins", "0.01");
		// The order string must carry subject, body and price in this order, each quoted.
		assertTrue(order.contains("&subject=\"coins\"&body=\"100 coins\"&total_fee=\"0.01\""));
		// out_trade_no must be exactly 15 characters with no quote inside.
		assertTrue(order.matches(".*&out_trade_no=\"[^\"]{15}\".*"));
		KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		// getEncoded on an RSA private key gives PKCS#8 bytes, the form RsaSigner decodes.
		String sign = RsaSigner.sign(order, Base64.encodeToString(keys.getPrivate().getEncoded(), Base64.DEFAULT));
		Signature verifier = Signature.getInstance("SHA1withRSA");
		verifier.initVerify(keys.getPublic());
		verifier.update(order.getBytes("UTF-8"));
		// Verifying with the matching public key proves both the SHA1withRSA algorithm and the
		// UTF-8 bytes that were signed.
		assertTrue(verifier.verify(Base64.decode(sign, Base64.DEFAULT)));
		// An empty key cannot be decoded into a key, so the signer must return null rather than
		// throw.
		assertNull(RsaSigner.sign(order, ""));
		// handleMessage runs synchronously here and bypasses the queue: status 9000 gives the
		// success toast.
		MainActivity.handler.handleMessage(Message.obtain(null, 1, "resultStatus={9000};memo={};result={}"));
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		// Status 8000 gives a separate pending-confirmation toast, not a failure toast.
		MainActivity.handler.handleMessage(Message.obtain(null, 1, "resultStatus={8000};memo={};result={}"));
		assertEquals("支付结果确认中", ShadowToast.getTextOfLatestToast());
	}
}
