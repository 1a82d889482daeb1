/*
 * Checks MainActivity's start-up update flow against the local H5Server, together with its
 * dialogs. A matching version skips the data download, and a failed version check alerts. A failed
 * data download keeps the stored version, the back key asks before exit, and a confirmed update
 * downloads and installs an APK.
 */
package com.ak.h5_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	MainActivity activity;
	
	@Before
	public void start() throws Exception {
		activity = AppStart.start("version.txt");
		AppStart.settle();
	}
	
	@Test
	public void sameVersionLoadsAppPageWithoutDownload() throws Exception {
		// Deleting the zip first means its absence afterwards proves no new download ran. @Before
		// already brought dataDir to the server's version, so this second start sees equal
		// versions.
		new File(MainActivity.downDir + "/data.zip").delete();
		activity = AppStart.start("version.txt");
		AppStart.settle();
		assertEquals("file://" + MainActivity.dataDir + "/app/index.html", AppStart.page(activity));
		assertFalse(new File(MainActivity.downDir + "/data.zip").exists());
	}
	
	@Test
	public void failedVersionCheckShowsAlert() throws Exception {
		// missing.txt does not exist on the server, so the version check fails with a 404.
		AppStart.start("missing.txt");
		AppStart.settle();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
	
	@Test
	public void failedDataDownloadKeepsOldVersion() throws Exception {
		// A blank stored version differs from the server's, which forces a data download.
		FileUtil.writeText(MainActivity.dataDir + "/oldVer.txt", "");
		MainActivity.dataZipUrl = AppStart.server.url("down/missing.zip");
		// Built directly, so the 404 zip URL set above is not overwritten by AppStart.start.
		Robolectric.buildActivity(MainActivity.class).create();
		AppStart.settle();
		// Because the download failed, the stored version must stay blank instead of becoming the
		// server's.
		assertEquals("", FileUtil.readText(MainActivity.dataDir + "/oldVer.txt"));
	}
	
	@Test
	public void backKeyAsksAndNegativeButtonDismisses() throws Exception {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出吗", shadowOf(dialog).getMessage());
		// Only the negative button is pressed, because the positive one calls System.exit and
		// would end the test JVM.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppStart.settle();
		assertFalse(dialog.isShowing());
	}
	
	@Test
	public void confirmedUpdateDownloadsAndInstallsApk() throws Exception {
		activity.showUpdateDialog(AppStart.server.url("down/H5Update.apk"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppStart.settle();
		// A non-empty file shows the whole download ran before the install step.
		assertTrue(new File(MainActivity.downDir + "/H5Update.apk").length() > 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", intent.getType());
		// After launching the installer the activity must be finishing.
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void failedApkDownloadShowsToast() throws Exception {
		// missing.apk gets a 404, so the download fails and the failure must surface as a toast.
		activity.downloadApk(AppStart.server.url("down/missing.apk"));
		AppStart.settle();
		assertNotNull(ShadowToast.getLatestToast());
	}
}
