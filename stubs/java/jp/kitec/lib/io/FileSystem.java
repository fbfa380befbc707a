// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.io;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * サーブレットから受け取ったファイル群（名前→内容）
 */
public class FileSystem {
	protected Map<String, byte[]> mFiles = new HashMap<String, byte[]>();

	/**
	 * サーブレットが送る zip を展開して保持する
	 */
	public void setTransData(byte[] data) {
		try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(data))) {
			ZipEntry e;
			while ((e = zin.getNextEntry()) != null) {
				if (!e.isDirectory()) mFiles.put(e.getName(), zin.readAllBytes());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * ファイルの内容、ないときは null
	 */
	public byte[] getFileData(String name) {
		return mFiles.get(name);
	}
}
