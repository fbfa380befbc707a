// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.richui;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * 立体的な縁のあるパネル
 */
public class Basic3DPanel extends JPanel {
	protected int mBevel;
	protected boolean mRaised;

	public Basic3DPanel(int bevel, Color back, boolean raised) {
		mBevel = bevel;
		mRaised = raised;
		setBackground(back);
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(getBackground());
		for (int i = 0; i < mBevel; i++) {
			g.draw3DRect(i, i, getWidth() - 1 - i * 2, getHeight() - 1 - i * 2, mRaised);
		}
	}
}
