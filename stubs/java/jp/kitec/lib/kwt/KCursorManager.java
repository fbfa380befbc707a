// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.kwt;

import java.awt.Cursor;

/**
 * KCursor を AWT のカーソルにする
 */
public class KCursorManager {
	public static Cursor getCursor(KCursor c) {
		return Cursor.getPredefinedCursor(c.getType());
	}
}
