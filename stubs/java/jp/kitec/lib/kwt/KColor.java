// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.kwt;

/**
 * 色
 */
public class KColor {
	public static final KColor WHITE = new KColor(255, 255, 255);
	public static final KColor RED = new KColor(255, 0, 0);
	public static final KColor LIGHT_GRAY2 = new KColor(221, 221, 221);

	public final int r, g, b;

	public KColor(int r, int g, int b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}
}
