package com.zaltatro.efile.myyahoo.Dao;

import java.net.HttpURLConnection;
import java.net.URL;

/** Blocking HTTP GET for the IP-to-city look-ups; call it off the main thread. */
public class NetDownloadUtils {
	private static final NetDownloadUtils INSTANCE = new NetDownloadUtils();

	public static NetDownloadUtils getInstance() {
		return INSTANCE;
	}

	/** The body of a 200 answer, or null on any other answer or failure. */
	public String getHttpConnectionToString(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			return conn.getResponseCode() == HttpURLConnection.HTTP_OK ? InputStreamUtil.getTextStreamUTF(conn.getInputStream()) : null;
		} catch (Exception e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
