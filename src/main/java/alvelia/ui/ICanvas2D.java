package alvelia.ui;

import jp.kitec.lib.kwt.KCursor;

/**
 * 2D キャンバス
 */
public interface ICanvas2D {
    /** 通常のカーソル */
    KCursor MOUSE_DEF = KCursor.CURSOR_DEF;
    /** 移動のカーソル */
    KCursor MOUSE_MOVE = KCursor.CURSOR_MOVE;
    /** 範囲指定のカーソル */
    KCursor MOUSE_CROSS = KCursor.CURSOR_CROSS;
}
