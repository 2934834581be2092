/*
 * Writes a small zip to a temporary folder, with a directory entry under META-INF/CERT and a
 * MANIFEST.MF, then checks CrcUtil against it. The checks cover the entry CRC, the same CRC found
 * through a Context, the certificate folder name and the manifest text. Both CRC and text reads
 * give an empty string for a missing entry.
 */
package com.rennolia.single.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrcUtilTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final String MANIFEST = "Manifest-Version: 1.0\nCreated-By: test\n";

	@Test
	public void readsCrcAndEntriesOfApk() throws Exception {
		final File apk = tmp.newFile("game.apk");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
		// A directory entry, since the name ends in "/"; getCrcFromApk is expected to return its
		// last segment, "a1b2".
		zip.putNextEntry(new ZipEntry("META-INF/CERT/a1b2/"));
		zip.closeEntry();
		zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
		zip.write(MANIFEST.getBytes("UTF-8"));
		zip.closeEntry();
		zip.close();
		CRC32 crc = new CRC32();
		// The expected value is java.util.zip.CRC32 over the same UTF-8 bytes, compared as the
		// decimal string String.valueOf gives.
		crc.update(MANIFEST.getBytes("UTF-8"));
		// 设备上 getPackageCodePath 是 apk 的路径
		Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public String getPackageCodePath() {
				return apk.getPath();
			}
		};
		assertEquals(String.valueOf(crc.getValue()), CrcUtil.getCRC(apk.getPath(), "META-INF/MANIFEST.MF"));
		assertEquals(String.valueOf(crc.getValue()), CrcUtil.getMFCrc(context));
		assertEquals("a1b2", CrcUtil.getCrcFromApk(context));
		// The newlines of MANIFEST are absent from the expected text, so readZipFile must join
		// lines without separators.
		assertEquals("Manifest-Version: 1.0Created-By: test", CrcUtil.readZipFile(apk.getPath(), "META-INF/MANIFEST.MF"));
		// A missing entry yields "" instead of an exception, for both the CRC and the text reader.
		assertEquals("", CrcUtil.getCRC(apk.getPath(), "missing.txt"));
		assertEquals("", CrcUtil.readZipFile(apk.getPath(), "missing.txt"));
	}
}
