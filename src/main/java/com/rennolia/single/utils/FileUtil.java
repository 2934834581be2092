/*
 * Reads a whole stream, or an asset file, into a String decoded as UTF-8. readAll owns the stream
 * it is given and closes it on every path; HttpUtil uses it for response bodies.
 */
package com.rennolia.single.utils;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

	// 读取 assets 下的整个文件（UTF-8）
	public static String getFromAssets(AssetManager assets, String fileName) throws IOException {
		return readAll(assets.open(fileName));
	}

	// 读完输入流（UTF-8）并关闭
	public static String readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
			// Decoding once at the end keeps a multi-byte character that straddles two 4096-byte
			// reads intact.
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}

}
