/*
 * AWT dialog base with a close callback, a wait cursor, a recursive key-listener helper and
 * several setVisible overloads that place the dialog against its parent frame or a reference
 * container. Closing the window hides it through setVisible(false), which runs the close callback
 * before hiding. windowOpened gives focus to the component set with setInitFocus. Most placement
 * overloads end in setVisible(boolean), so the callback runs on hide. The overload taking a
 * position code calls super.setVisible directly and does not run it. mCloseState starts at 1 and
 * is returned by getCloseState.
 */
package alvelia.ui.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import jp.kitec.lib.gui.event.CallBackListener;
import jp.kitec.lib.kwt.KCursor;
import jp.kitec.lib.kwt.KCursorManager;
import jp.kitec.lib.kwt.KToolkit;

public class BasicDialog extends Dialog implements AlveliaDialogComponent {

	/**
	 * Set to 1 by the constructor; nothing in this class changes it afterwards.
	 */
	protected int mCloseState;
	private int mX;
	private int mY;
	/**
	 * Holds only one callback: addCloseCallBack replaces any earlier one.
	 */
	private CallBackListener mCloseCallBack;
	private Component mInitFocus = null;

	//--------------------------------------------------------------
	// BasicDialog
	//--------------------------------------------------------------
	public BasicDialog(Frame f, String name, boolean b) {
		super(f, name, b);
		mCloseState = 1;
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Hiding goes through the overridden setVisible, so the close callback runs when
				// the window is closed.
				setVisible(false);
			}

			public void windowOpened(WindowEvent e) {
				if (mInitFocus != null) mInitFocus.requestFocus();
			}
		});
	}

	public void setInitFocus(Component c) {
		mInitFocus = c;
	}

	//--------------------------------------------------------------
	// addCloseCallBack
	//--------------------------------------------------------------
	public void addCloseCallBack(CallBackListener cb) {
		mCloseCallBack = cb;
	}

	//--------------------------------------------------------------
	// waitMode
	//--------------------------------------------------------------
	public void waitMode(boolean wait) {
		if (wait) {
			setCursor(KCursorManager.getCursor(KCursor.CURSOR_WAIT));
		} else {
			setCursor(KCursorManager.getCursor(KCursor.CURSOR_DEF));
		}
	}

	//--------------------------------------------------------------
	// appendKeyListener
	//--------------------------------------------------------------
	protected void appendKeyListener(Object obj, KeyListener listener) {
		// A Container gets the listener itself, and so do all of its descendants. A plain
		// Component gets it only itself, and any other object is ignored. The Container test must
		// come first because every Container is also a Component.
		if (obj instanceof Container) {
			Container c = (Container) obj;
			c.addKeyListener(listener);
			if (c.getComponentCount() == 0) return;
			Component[] cc = c.getComponents();
			for (Component element : cc) {
				appendKeyListener(element, listener);
			}
		} else if (obj instanceof Component) {
			Component c = (Component) obj;
			c.addKeyListener(listener);
		}
	}

	//--------------------------------------------------------------
	// setVisible
	//--------------------------------------------------------------
	public void setVisible(boolean visible) {
		// The callback runs before the dialog is hidden, and it runs on every setVisible(false),
		// even if the dialog is already hidden.
		if (!visible && mCloseCallBack != null) mCloseCallBack.actionCallBack(this);
		super.setVisible(visible);
	}

	public void setVisible(boolean visible, boolean centering) {
		if (visible && centering) {
			// The parent is the Frame passed to the constructor. For example, a frame at (0,0) of
			// 800x600 and a dialog of 200x100 give a location of (300,250).
			Point p = ((Frame) getParent()).getLocation();
			Dimension d = ((Frame) getParent()).getSize();
			mX = p.x + (d.width - getSize().width) / 2;
			mY = p.y + (d.height - getSize().height) / 2;
			setLocation(mX, mY);
		}
		setVisible(visible);
	}
	
	public void setVisible(boolean visible, boolean centering, Container ref) {
		if (visible && centering) {
			Point frameLoc = ((Frame)getParent()).getLocationOnScreen();
			Point p = ref.getLocationOnScreen();
			// The dialog's right edge lines up with the reference's left edge, never going below
			// x=0. The y value is halfway between the frame top and the reference top; for
			// example, 50 and 250 give 150.
			mX = p.x - getSize().width;
			if (mX < 0)	mX = 0;
			mY = (frameLoc.y + p.y) / 2;

			setLocation(mX, mY);
		}
		setVisible(visible);
	}

	//--------------------------------------------------------------
	// setVisible
	//--------------------------------------------------------------
	public void setVisible(boolean visible, Container ref) {
		if (visible) {
			Point p = ref.getLocationOnScreen();

			// The dialog is centred on the reference's top-left corner, then moved so that neither
			// coordinate is negative.
			p.x -= getSize().width / 2;
			p.y -= getSize().height / 2;
			p.x = (p.x < 0) ? 0 : p.x;
			p.y = (p.y < 0) ? 0 : p.y;
			setLocation(p);
			setVisible(true);
		} else {
			setVisible(visible);
		}
	}

	//--------------------------------------------------------------
	// setVisible(boolean, Container, int)
	//--------------------------------------------------------------
	public void setVisible(boolean visible, Container ref, int position) {
		// The same placement and screen limits as AlveliaCommonDialog's setVisible, using its POS_
		// codes.
		Dimension scr = KToolkit.getScreenSize();
		Point p = ref.getLocationOnScreen();
		Dimension d = ref.getSize();

		int x, y;
		if (position == AlveliaCommonDialog.POS_CENTER) {
			x = p.x + (d.width - getSize().width) / 2;
			y = p.y + (d.height - getSize().height) / 2;
		} else if (position == AlveliaCommonDialog.POS_NE) {
			x = p.x + d.width - getSize().width;
			y = p.y;
		} else if (position == AlveliaCommonDialog.POS_NW) {
			x = p.x;
			y = p.y;
		} else if (position == AlveliaCommonDialog.POS_SW) {
			x = p.x;
			y = p.y + d.height - getSize().height;
		} else {
			x = p.x + d.width - getSize().width;
			y = p.y + d.height - getSize().height;
		}

		if (x > scr.width || x + getSize().width > scr.width) {
			x = scr.width - getSize().width;
		}
		if (x < 0) x = 0;
		if (y > scr.height || y + getSize().height > scr.height) {
			y = scr.height - getSize().height;
		}
		if (y < 0) y = 0;
		setLocation(x, y);
		// This calls super.setVisible directly, so hiding through this overload does not run the
		// close callback.
		super.setVisible(visible);
	}

	//--------------------------------------------------------------
	// getCloseState
	//--------------------------------------------------------------
	public int getCloseState() {
		return mCloseState;
	}

	//--------------------------------------------------------------
	// AlveliaDialogComponent interface
	//--------------------------------------------------------------
	public void enableExecButton(boolean b) {
	}

	/**
	 * These interface methods do nothing here; subclasses override them when they need them.
	 */
	public void actionCancel() {
	}

	public void actionOK() {
	}
}
