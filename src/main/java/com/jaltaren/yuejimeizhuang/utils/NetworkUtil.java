package com.jaltaren.yuejimeizhuang.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * 网络工具
 */
public final class NetworkUtil {

	/**
	 * True when there is an active network and it is available.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isAvailable();
	}

	/**
	 * GET 请求, returns the body as UTF-8 text. An error status throws IOException. As Android's
	 * own client does, characters that a request line can't carry (spaces, Chinese keywords) are
	 * sent percent-encoded as UTF-8.
	 */
	public static String httpGet(String url) throws IOException {
		String ascii;
		try {
			URL parsed = new URL(url);
			ascii = new URI(parsed.getProtocol(), parsed.getAuthority(), parsed.getPath(),
					parsed.getQuery(), parsed.getRef()).toASCIIString();
		} catch (URISyntaxException e) {
			throw new IOException(e);
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(ascii).openConnection();
		try {
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
