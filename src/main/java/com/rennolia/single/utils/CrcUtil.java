/*
 * Reads data out of the app's own apk as a zip archive: the stored CRC-32 of one entry, a path
 * segment from a META-INF directory name, or the text of an entry. Failures that the methods catch
 * yield an empty string rather than an exception.
 */
package com.rennolia.single.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class CrcUtil {

	public static String getCRC(String apkPath, String filePath) {
		String crcStr = "";
		try (ZipFile zipFile = new ZipFile(apkPath)) {
			ZipEntry mfEntry = zipFile.getEntry(filePath);
			// The CRC comes from the zip directory rather than from reading the data, and is
			// printed in decimal. A missing entry makes getEntry return null, and the resulting
			// exception leaves "" as the result.
			crcStr = String.valueOf(mfEntry.getCrc());
			System.out.println(" crc : " + crcStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return crcStr;
	}

	public static String getMFCrc(Context context) {
		String crcResult = getCRC(context.getPackageCodePath(), "META-INF/MANIFEST.MF");
		return crcResult;
	}

	/**
	 * Returns the third path segment of the first META-INF directory entry in the apk.
	 */
	public static String getCrcFromApk(Context context) {
		try (ZipFile zip = new ZipFile(context.getPackageCodePath())) { // path of apk
			for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();) {
				ZipEntry entry = e.nextElement();
				if (entry.isDirectory()) {
					if (entry.getName().contains("META-INF")) {
						// For an entry named "META-INF/a/b/" the split gives META-INF, a and b, so
						// "b" is returned. A name with fewer segments throws and ends in "".
						return entry.getName().split("/")[2];
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String readZipFile(String file, String entry) {
		try (ZipInputStream zin = new ZipInputStream(new FileInputStream(file))) {
			StringBuffer res = new StringBuffer();
			ZipEntry en;
			while ((en = zin.getNextEntry()) != null) {
				if (en.getName().equals(entry)) {
					BufferedReader in = new BufferedReader(new InputStreamReader(zin));

					String line = "";
					while ((line = in.readLine()) != null) {
						// Lines are joined without separators, so the entry's line breaks are
						// lost.
						res.append(line);
					}
					return res.toString();
				} else {
					zin.closeEntry();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}

}
