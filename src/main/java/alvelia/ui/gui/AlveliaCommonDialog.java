/*
 * Swing dialog base that puts caller content inside a coloured, bordered panel with an optional
 * row of buttons underneath, and places itself against a reference component. Both constructors go
 * through init. init builds the outer panel and the button panel, and makes windowOpened call
 * initRequest, which by default focuses the button panel. setUI adds the content in the centre and
 * the button row at the bottom only if it holds buttons, then packs. The placement in
 * setVisible(visible, ref, position) reads the current size, so setUI should run before it.
 */
package alvelia.ui.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;

import jp.kitec.lib.kwt.KToolkit;

import alvelia.AlveliaLookAndFeel;

public class AlveliaCommonDialog extends JDialog {
	/**
	 * Position codes for setVisible. Any value other than the first four takes the final branch
	 * and places the dialog at the bottom-right (SE).
	 */
	public static final int POS_CENTER = 0;
	public static final int POS_NE = 1;
	public static final int POS_NW = 2;
	public static final int POS_SW = 3;
	public static final int POS_SE = 4;
	/**
	 * Starts false in init and is reported by isChanged; nothing in this class sets it true.
	 */
	protected boolean mChanged;
	protected Container mPanel;
	protected Window mParentFrame;
	protected AlveliaCommonDialogControl mControl;
	protected Object mButtonExec;
	protected Object mButtonCancel;

	public AlveliaCommonDialog(Window owner, String title, boolean modal) {
		// With a Window owner the modal flag becomes application-wide modality or none; the
		// Dialog-owner constructor passes the boolean straight to JDialog.
		super(owner, title, modal ? Dialog.ModalityType.APPLICATION_MODAL : Dialog.ModalityType.MODELESS);
		init(owner);
	}

	public AlveliaCommonDialog(Dialog owner, String title, boolean modal) {
		super(owner, title, modal);
		init(owner);
	}
	
	private void init(Window owner) {
		mParentFrame = owner;

		mChanged = false;
		setLayout(new BorderLayout());

		mControl = new AlveliaCommonDialogControl();
		mPanel = new JPanel(new BorderLayout(AlveliaLookAndFeel.DIALOG_INSET_LEN, AlveliaLookAndFeel.DIALOG_INSET_LEN));
		((JPanel) mPanel).setBorder(BorderFactory.createLineBorder(AlveliaLookAndFeel.DIALOG_AROUND_COLOR,
				AlveliaLookAndFeel.DIALOG_INSET_LEN));
		mPanel.setBackground(AlveliaLookAndFeel.DIALOG_AROUND_COLOR);

		add(mPanel, BorderLayout.CENTER);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				// Runs when the window is first opened, so subclasses can pick the initial focus
				// by overriding initRequest.
				initRequest();
			}
		});

	}

	/**
	 * サブクラスでオーバーライド
	 */
	protected void initRequest() {
		if (mControl != null) mControl.requestFocus();
	}

	public void setUI(Component innercomp) {
		if (innercomp != null) {
			mPanel.add(innercomp, BorderLayout.CENTER);
			innercomp.setBackground(AlveliaLookAndFeel.DIALOG_INNER_COLOR);
		}
		// Buttons must be added to mControl before setUI; an empty button panel is never attached.
		if (mControl.getComponentCount() != 0) {
			mPanel.add(mControl, BorderLayout.SOUTH);
		}
		// pack fixes the size that the positioning in setVisible reads.
		pack();
	}

	/**
	 * 変更の有無を返す。
	 */
	public boolean isChanged() {
		return mChanged;
	}

	public void setVisible(boolean visible, Component ref, int position) {
		Dimension scr = KToolkit.getScreenSize();
		Point p = ref.getLocationOnScreen();
		Dimension d = new Dimension(ref.getWidth(), ref.getHeight());

		int x, y;
		// For example, a reference at (100,100) of size 400x300 and a dialog of 200x100 give
		// x=100+(400-200)/2=200 and y=100+(300-100)/2=200.
		if (position == POS_CENTER) {
			x = p.x + (d.width - getSize().width) / 2;
			y = p.y + (d.height - getSize().height) / 2;
		} else if (position == POS_NE) {
			x = p.x + d.width - getSize().width;
			y = p.y;
		} else if (position == POS_NW) {
			x = p.x;
			y = p.y;
		} else if (position == POS_SW) {
			x = p.x;
			y = p.y + d.height - getSize().height;
		} else {
			x = p.x + d.width - getSize().width;
			y = p.y + d.height - getSize().height;
		}

		// The dialog is pulled back inside the screen. With width 1920, x 1800 and dialog width
		// 200, x becomes 1720. The later check against 0 runs last, so the left and top edges stay
		// visible when the dialog is larger than the screen.
		if (x > scr.width || x + getSize().width > scr.width) {
			x = scr.width - getSize().width;
		}
		if (x < 0) x = 0;
		if (y > scr.height || y + getSize().height > scr.height) {
			y = scr.height - getSize().height;
		}
		if (y < 0) y = 0;
		setLocation(x, y);
		super.setVisible(visible);
	}
}
