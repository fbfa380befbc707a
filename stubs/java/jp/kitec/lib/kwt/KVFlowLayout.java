// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.kwt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * 部品を上から下へ並べるレイアウト
 */
public class KVFlowLayout implements LayoutManager {
	public static final int LEFT = 0;
	public static final int CENTER = 1;
	public static final int RIGHT = 2;

	protected int mAlign;
	protected int mVGap;

	public KVFlowLayout(int align, int vgap) {
		mAlign = align;
		mVGap = vgap;
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		Insets in = parent.getInsets();
		int w = 0, h = 0;
		for (Component c : parent.getComponents()) {
			Dimension d = c.getPreferredSize();
			w = Math.max(w, d.width);
			h += d.height + mVGap;
		}
		return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
		Insets in = parent.getInsets();
		int width = parent.getWidth() - in.left - in.right;
		int y = in.top;
		for (Component c : parent.getComponents()) {
			Dimension d = c.getPreferredSize();
			int x = in.left + (mAlign == LEFT ? 0 : mAlign == CENTER ? (width - d.width) / 2 : width - d.width);
			c.setBounds(x, y, d.width, d.height);
			y += d.height + mVGap;
		}
	}
}
