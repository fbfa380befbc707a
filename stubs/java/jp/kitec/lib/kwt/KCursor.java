// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.kwt;

import java.awt.Cursor;

/**
 * カーソルの種類
 */
public class KCursor {
	public static final KCursor CURSOR_DEF = new KCursor(Cursor.DEFAULT_CURSOR);
	public static final KCursor CURSOR_WAIT = new KCursor(Cursor.WAIT_CURSOR);
	public static final KCursor CURSOR_MOVE = new KCursor(Cursor.MOVE_CURSOR);
	public static final KCursor CURSOR_CROSS = new KCursor(Cursor.CROSSHAIR_CURSOR);

	private final int mType;

	private KCursor(int type) {
		mType = type;
	}

	public int getType() {
		return mType;
	}
}
