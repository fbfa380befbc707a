// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.kwt;

public class KDimension {
	public int width, height;

	public KDimension(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
