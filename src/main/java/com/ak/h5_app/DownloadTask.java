/*
 * Fetches a URL over HTTP into the file at dest on its own thread and reports through callbacks
 * that subclasses supply. onProgress runs after each chunk, then exactly one of onSuccess or
 * onFailure runs, all on this worker thread rather than the UI thread.
 */
package com.ak.h5_app;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

abstract class DownloadTask extends Thread {
	
	final String url;
	final String dest;
	
	DownloadTask(String url, String dest) {
		this.url = url;
		this.dest = dest;
	}
	
	@Override
	public void run() {
		try {
			download();
		} catch (Exception ex) {
			onFailure();
			return;
		}
		// onSuccess runs outside the try, so an exception it throws is not turned into onFailure.
		onSuccess();
	}
	
	private void download() throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException(url);
		}
		// getContentLength gives -1 when the server sends no length, so onProgress may receive max
		// as -1.
		int max = connection.getContentLength();
		InputStream in = connection.getInputStream();
		OutputStream out = new FileOutputStream(dest);
		byte[] buffer = new byte[8192];
		int done = 0;
		int count;
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
			done += count;
			onProgress(done, max);
		}
		out.close();
		in.close();
	}
	
	public void onProgress(int progress, int max) {}
	
	public abstract void onSuccess();
	
	public abstract void onFailure();
}
