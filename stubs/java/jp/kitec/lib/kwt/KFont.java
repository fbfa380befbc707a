// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.kwt;

/**
 * フォントの指定（名前、スタイル、サイズ）
 */
public class KFont {
	public final String mName;
	public final int mStyle;
	public final double mSize;

	private KFont(String name, int style, double size) {
		mName = name;
		mStyle = style;
		mSize = size;
	}

	public static KFont getFont(String name, int style, double size) {
		return new KFont(name, style, size);
	}
}
