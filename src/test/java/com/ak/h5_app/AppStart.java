/*
 * Test harness shared by the test classes. It starts one local H5Server per JVM, points
 * MainActivity's version-check and data-zip URLs at it, and builds MainActivity under Robolectric.
 * settle then pumps the main looper while the app's background threads finish, so tests assert on
 * the final state.
 */
package com.ak.h5_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import h5server.H5Server;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the H5 server stand-in, then MainActivity as a second start of the app. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	
	/**
	 * Static, so every test in the JVM reuses one server; it is never stopped.
	 */
	static H5Server server;
	
	static MainActivity start(String versionFile) throws Exception {
		if (server == null) {
			server = new H5Server();
		}
		// versionFile picks the file that answers the version check; a name with no file, such as
		// missing.txt, gets a 404.
		MainActivity.versionCheckUrl = server.url("down/" + versionFile);
		MainActivity.dataZipUrl = server.url("down/data.zip");
		// commit rather than apply, so the flag is stored before onCreate reads the preferences.
		RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFS_NAME, 0).edit().putBoolean("FIRST", false).commit();
		return Robolectric.buildActivity(MainActivity.class).create().get();
	}
	
	static JsBridge bridge(MainActivity activity) {
		// Null when nothing was registered under ak_tools.
		return (JsBridge) shadowOf(activity.webView).getJavascriptInterface("ak_tools");
	}
	
	static String page(MainActivity activity) {
		return shadowOf(activity.webView).getLastLoadedUrl();
	}
	
	/** Runs the main looper until no thread of the app is at work (but one in Looper.loop). */
	static void settle() throws InterruptedException {
		// Stops after 5 quiet rounds in a row (about 100 ms of 20 ms sleeps) or after 500 rounds
		// at most. A busy round resets the count to zero.
		for (int i = 0, quiet = 0; i < 500 && quiet < 5; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
			quiet = busy() ? 0 : quiet + 1;
		}
		// One more idle runs messages that the last finished thread posted.
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	static boolean busy() {
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			// Only threads whose own class starts with com.ak. count, such as AliPayThread or a
			// DownloadTask subclass. A plain Thread running app code is not seen.
			if (thread.getKey().getClass().getName().startsWith("com.ak.") && !Arrays.toString(thread.getValue()).contains("Looper.loop")) {
				return true;
			}
		}
		return false;
	}
	
	@Test
	public void launchesAndUpdatesData() throws Exception {
		MainActivity activity = start("version.txt");
		System.out.println("page: " + page(activity));
		assertEquals("file:///android_asset/index.html", page(activity));
		assertTrue(bridge(activity) != null);
		assertTrue(new File(MainActivity.tempDir).isDirectory());
		settle();
		System.out.println("page: " + page(activity));
		// After settle the data zip has been unpacked into dataDir, the page switches to its copy,
		// and oldVer.txt holds the server's version.
		assertEquals("file://" + MainActivity.dataDir + "/app/index.html", page(activity));
		assertTrue(new File(MainActivity.dataDir + "/app/index.html").isFile());
		assertEquals("1.0.1", FileUtil.readText(MainActivity.dataDir + "/oldVer.txt"));
	}
}
