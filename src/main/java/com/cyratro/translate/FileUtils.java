package com.cyratro.translate;

import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

	/**
	 * Gives "" for a key that was never written, so callers can call equals on the result.
	 */
	public static String spget(SharedPreferences sharedPreferences, String key) {
		return sharedPreferences.getString(key, "");
	}

	public static void spwrt(SharedPreferences sharedPreferences, String key, String value) {
		// commit stores before returning, so a value written here can be read back at once.
		sharedPreferences.edit().putString(key, value).commit();
	}

	public static void write(File file, String content) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		try {
			// Overwrites the whole file rather than appending to it.
			out.write(content.getBytes("UTF-8"));
		} finally {
			// Closed even when the write throws.
			out.close();
		}
	}

	public static String readfile(File file) throws IOException {
		// A missing file throws here, before read runs; MainActivity turns that into an empty
		// list.
		return read(new FileInputStream(file));
	}

	/**
	 * Reads the stream to its end as UTF-8 text and closes it.
	 */
	static String read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			// Decoding once at the end keeps a multi-byte character whole when it is split across
			// two 4096-byte reads.
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
