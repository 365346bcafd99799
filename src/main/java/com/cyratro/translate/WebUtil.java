package com.cyratro.translate;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class WebUtil {

	/**
	 * Sends a request with the given method and returns the body as UTF-8 text. A failed
	 * connection or an error status throws.
	 */
	public static String getDataFromUrl(String url, String method) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod(method);
		try {
			// getInputStream throws on an error status, so an error body is never returned.
			return FileUtils.read(connection.getInputStream());
		} finally {
			// Runs after read has drained and closed the stream.
			connection.disconnect();
		}
	}
}
