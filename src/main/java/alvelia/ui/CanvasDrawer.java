package alvelia.ui;

import jp.kitec.lib.kwt.KRichGraphics;

/**
 * キャンバスの内容を描く
 */
public interface CanvasDrawer {
    /**
     * 背景と静的な内容を描く
     */
    void draw(DefaultDrawData data, KRichGraphics g);

    /**
     * 動的な内容を描く
     */
    void drawDynamic(DefaultDrawData data, KRichGraphics g);
}
