// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.kwt;

import java.awt.Cursor;

/**
 * KCursor から実行環境のカーソルを得る。KAwtRuntime.install() で設定される。
 */
public class CursorManager {
	static CursorManager mInstance;

	public static CursorManager getInstance() {
		return mInstance;
	}

	public Cursor getCursor(KCursor c) {
		return KCursorManager.getCursor(c);
	}
}
