/*
 * Sends a form-encoded POST over HttpURLConnection and returns the response body as UTF-8 text.
 * Any reply other than 200 becomes an IOException, so callers handle server errors and network
 * failures alike.
 */
package com.rennolia.single.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtil {

	// 表单方式 POST，返回响应内容，失败抛出异常
	public static String URLPost(String url, Map<String, String> params) throws IOException {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// The separator goes only between pairs, so an empty map sends an empty body.
			if (body.length() > 0) {
				body.append('&');
			}
			String value = entry.getValue() == null ? "" : entry.getValue();
			// Both key and value are percent-encoded; for example, key a with value x y becomes
			// a=x+y.
			body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(value, "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Both connecting and reading give up with an exception after 10 seconds.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("请求失败:" + code);
			}
			return FileUtil.readAll(conn.getInputStream());
		} finally {
			// Runs after success or a throw; on success, readAll has already closed the body
			// stream.
			conn.disconnect();
		}
	}

}
