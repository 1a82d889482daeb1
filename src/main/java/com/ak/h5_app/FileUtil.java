/*
 * Static file helpers: whole-file UTF-8 read and write, directory creation, and a stream copy that
 * ZipUtil also uses. The read and write helpers swallow IOException, and readText then returns an
 * empty string.
 */
package com.ak.h5_app;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class FileUtil {
	
	static String readText(String path) {
		try {
			InputStream in = new FileInputStream(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			copy(in, out);
			in.close();
			return out.toString("UTF-8");
		} catch (IOException ex) {
			return "";
		}
	}
	
	static void writeText(String path, String text) {
		try {
			OutputStream out = new FileOutputStream(path);
			out.write(text.getBytes("UTF-8"));
			out.close();
		} catch (IOException ex) {}
	}
	
	static void ensureDir(String path) {
		// The result of mkdirs is ignored, so an existing directory or a failure both pass
		// silently.
		new File(path).mkdirs();
	}
	
	static void saveAccount(String text) {
		writeText(MainActivity.rootDir + "/account.dat", text);
	}
	
	/**
	 * Copies until end of stream and closes neither stream; the callers close them.
	 */
	static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int count;
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
	}
}
