// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.richui;

import java.awt.Color;
import java.awt.Label;

import jp.kitec.lib.kwt.KFont;
import jp.kitec.lib.kwt.KFontUtil;

/**
 * 色とフォントを指定したラベル
 * @see Label#LEFT
 */
public class Label2 extends Label {
	public Label2(String text, short align, Color fg, Color bg, KFont font) {
		super(text, align);
		setForeground(fg);
		setBackground(bg);
		setFont(KFontUtil.getFontObject(font));
	}
}
