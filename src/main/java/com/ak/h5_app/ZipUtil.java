/*
 * Extracts every entry of a zip file under destDir, creating folders as needed and overwriting
 * files that already exist.
 */
package com.ak.h5_app;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

class ZipUtil {
	
	static void unzip(String zipPath, String destDir) throws IOException {
		ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath));
		// The trailing separator stops a sibling such as /x/data2 from passing the prefix check
		// for /x/data.
		String root = new File(destDir).getCanonicalPath() + File.separator;
		ZipEntry entry;
		while ((entry = in.getNextEntry()) != null) {
			File file = new File(destDir, entry.getName());
			// An entry whose path resolves outside destDir, such as ../a, aborts with an
			// IOException naming it; entries already written stay.
			if (!file.getCanonicalPath().startsWith(root)) {
				throw new IOException(entry.getName());
			}
			if (entry.isDirectory()) {
				file.mkdirs();
			} else {
				// Parent folders are made here because a zip may list a file without its directory
				// entry.
				file.getParentFile().mkdirs();
				OutputStream out = new FileOutputStream(file);
				FileUtil.copy(in, out);
				out.close();
			}
		}
		in.close();
	}
}
