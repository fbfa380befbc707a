// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.io;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

/**
 * メモリ上のファイル
 */
public class AbstFile {
	protected ByteArrayOutputStream mData = new ByteArrayOutputStream();

	/**
	 * 書き込み用ストリーム（名前はメモリ上では使わない）
	 */
	public OutputStream openOutputStream(String name) {
		mData.reset();
		return mData;
	}

	/**
	 * 書き込まれた内容
	 */
	public byte[] getData() {
		return mData.toByteArray();
	}
}
