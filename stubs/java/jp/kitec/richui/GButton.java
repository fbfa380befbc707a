// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.richui;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * 画像ボタン。状態（無効、アクティブ、マウスが上にある）ごとの画像を描き、
 * クリックで ActionEvent を送る。画像がないときは名前を描く。
 */
public class GButton extends JComponent {
	protected Image mDefImage, mActiveImage, mDisabledImage, mHilightImage;
	protected Color mBack, mActiveBack;
	protected TipsMessage mTm;
	protected String mTip;
	protected int mInset;
	protected int mPushOffset = 1;
	protected boolean mActive = false;
	protected boolean mEnabled1 = true;
	protected boolean mOver = false;
	protected boolean mPushed = false;
	protected boolean mDrawFrame = true;

	public GButton(String name, Image def, Image active, Image disabled, Image hilight,
			Color back, Color activeBack, Container observer, TipsMessage tm, int inset) {
		setName(name);
		mDefImage = def;
		mActiveImage = active;
		mDisabledImage = disabled;
		mHilightImage = hilight;
		mBack = back;
		mActiveBack = activeBack;
		mTm = tm;
		mInset = inset;
		setFont(new Font(Font.DIALOG, Font.PLAIN, 12));
		addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				mOver = true;
				if (mTm != null && mTip != null) mTm.setMessage(mTip);
				repaint();
			}

			public void mouseExited(MouseEvent e) {
				mOver = false;
				if (mTm != null && mTip != null) mTm.setMessage(null);
				repaint();
			}

			public void mousePressed(MouseEvent e) {
				mPushed = true;
				repaint();
			}

			public void mouseReleased(MouseEvent e) {
				mPushed = false;
				repaint();
			}

			public void mouseClicked(MouseEvent e) {
				if (!mEnabled1) return;
				ActionEvent ae = new ActionEvent(GButton.this, ActionEvent.ACTION_PERFORMED, getName());
				for (ActionListener l : listenerList.getListeners(ActionListener.class)) {
					l.actionPerformed(ae);
				}
			}
		});
	}

	public void addActionListener(ActionListener l) {
		listenerList.add(ActionListener.class, l);
	}

	/**
	 * 状態に応じた画像
	 */
	protected Image getStateImage() {
		Image img = !mEnabled1 ? mDisabledImage : mActive ? mActiveImage : mOver ? mHilightImage : null;
		return img != null ? img : mDefImage;
	}

	public Dimension getPreferredSize() {
		int w, h;
		if (mDefImage != null) {
			w = mDefImage.getWidth(this);
			h = mDefImage.getHeight(this);
		} else {
			FontMetrics fm = getFontMetrics(getFont());
			w = fm.stringWidth(getName()) + fm.getHeight();
			h = fm.getHeight();
		}
		return new Dimension(w + mInset * 2 + mPushOffset, h + mInset * 2 + mPushOffset);
	}

	protected void paintComponent(Graphics g) {
		int w = getWidth(), h = getHeight();
		g.setColor(mActive ? mActiveBack : mBack);
		g.fillRect(0, 0, w, h);
		int off = mPushed ? mPushOffset : 0;
		Image img = getStateImage();
		if (img != null) {
			g.drawImage(img, (w - img.getWidth(this)) / 2 + off, (h - img.getHeight(this)) / 2 + off, this);
		} else {
			FontMetrics fm = g.getFontMetrics();
			g.setColor(mEnabled1 ? Color.black : Color.gray);
			g.drawString(getName(), (w - fm.stringWidth(getName())) / 2 + off, (h - fm.getHeight()) / 2 + fm.getAscent() + off);
		}
		if (mDrawFrame) {
			g.setColor(mActive ? Color.darkGray : Color.gray);
			g.drawRect(0, 0, w - 1, h - 1);
		}
	}

	public void setActive(boolean b) {
		mActive = b;
		repaint();
	}

	public boolean isActive() {
		return mActive;
	}

	public boolean isEnabled1() {
		return mEnabled1;
	}

	public void setEnabled1(boolean b) {
		mEnabled1 = b;
		repaint();
	}

	/**
	 * マウスが上にある間 TipsMessage に表示するヒント
	 */
	public void setTip(String tip) {
		mTip = tip;
	}

	/**
	 * true のときマウスが上で手のカーソル
	 */
	public void setHandMode(boolean b) {
		setCursor(Cursor.getPredefinedCursor(b ? Cursor.HAND_CURSOR : Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 押している間、画像をずらすドット数
	 */
	public void setPushOffset(int offset) {
		mPushOffset = offset;
	}

	public void setDrawFrame(boolean b) {
		mDrawFrame = b;
	}
}
