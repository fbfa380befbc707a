// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.kwt;

import java.awt.Font;

public class KFontUtil {
	public static Font getFontObject(KFont f) {
		return new Font(f.mName, f.mStyle, (int) Math.round(f.mSize));
	}
}
