// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.kwt;

/**
 * 実座標で描くグラフィックス
 */
public interface IRichGraphics {
	/** 線幅 1 ドット */
	int LINE_1 = 1;

	void setColor(KColor c);

	void drawRect(double x1, double y1, double x2, double y2, int line);
}
