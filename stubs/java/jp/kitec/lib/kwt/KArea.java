// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.kwt;

/**
 * 実座標の範囲
 */
public class KArea {
	public double minX, minY, maxX, maxY;

	public KArea(double minX, double minY, double maxX, double maxY) {
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
	}
}
