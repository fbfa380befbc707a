// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.richui;

import java.awt.Color;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Panel;

/**
 * 周りに余白を持つパネル
 */
public class SizedPanel extends Panel {
	protected int mInset = 0;

	public SizedPanel(LayoutManager layout, Color back) {
		super(layout);
		setBackground(back);
	}

	public void setInsets(int inset) {
		mInset = inset;
	}

	public Insets getInsets() {
		return new Insets(mInset, mInset, mInset, mInset);
	}
}
