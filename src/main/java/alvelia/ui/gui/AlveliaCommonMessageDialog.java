/*
 * Shows modal message dialogs made of text lines, with an OK button and, for the yes/no variants,
 * a CANCEL button, and reports which one closed them. The static show methods build the dialog,
 * display it, read isChanged() once setVisible returns, then dispose it. The constructor fills a
 * one-column grid with one label per line. actionPerformed sets mChanged to true only for the exec
 * button; closing the window sets it to false, and both then hide the dialog.
 */
package alvelia.ui.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import alvelia.AlveliaLookAndFeel;

/**
 * ＯＫ・ＣＡＮＣＥＬボタン付きのダイアログ
 * （ＣＡＮＣＥＬを押した場合はｉｓＣｈａｎｇｅｄがｆａｌｓｅを返す）
 */
public class AlveliaCommonMessageDialog extends AlveliaCommonDialog implements ActionListener {
	/**
	 * ＯＫ（あるいは確認）ボタンだけ付いたダイアログを生成して実行する。
	 * @param mes String 表示するメッセージ
	 */
	static public boolean showMessage(Window owner, String title, String mes) {
		return showMessage(owner, title, new String[]{mes});
	}

	/**
	 * ＯＫ（あるいは確認）ボタンだけ付いたダイアログを生成して実行する。
	 * @param mes String[] 表示するメッセージ
	 */
	static public boolean showMessage(Window owner, String title, String[] mes) {
		return showMessage(owner, title, mes, true);
	}

	/**
	 * ＯＫ（あるいは確認）ボタンだけ付いたダイアログを生成して実行する。
	 * @param mes String[] 表示するメッセージ
	 */
	static public boolean showMessage(Window owner, String title, String[] mes, boolean center) {
		// ダイアログを生成
		AlveliaCommonDialog dialog = new AlveliaCommonMessageDialog(owner, title, mes, false, center);
		// The center flag only sets label alignment; the dialog itself is always placed with
		// POS_CENTER relative to the owner.
		dialog.setVisible(true, owner, POS_CENTER);
		// The result must be read before dispose; it is whatever actionPerformed or windowClosing
		// last stored when hiding the dialog.
		boolean result = dialog.isChanged();
		dialog.dispose(); // ダイアログを削除
		return result;
	}

	/**
	 * ＯＫ・ＣＡＮＣＥＬボタンが付いたダイアログを生成して実行する。
	 * @param mes String[] 表示するメッセージ
	 * @return boolean OK=true or CANCEL=false
	 */
	static public boolean showMessageYesNo(Window owner, String title, String[] mes) {
		// Labels are centred by default.
		return showMessageYesNo(owner, title, mes, true);
	}

	/**
	 * ＯＫ・ＣＡＮＣＥＬボタンが付いたダイアログを生成して実行する。
	 * @param mes String[] 表示するメッセージ
	 * @return boolean OK=true or CANCEL=false
	 */
	static public boolean showMessageYesNo(Window owner, String title, String[] mes, boolean center) {
		// ダイアログを生成
		AlveliaCommonDialog dialog = new AlveliaCommonMessageDialog(owner, title, mes, true, center);
		dialog.setVisible(true, owner, POS_CENTER);
		boolean result = dialog.isChanged();
		dialog.dispose(); // ダイアログを削除
		return result;
	}

	/**
	 * The shorter constructors default to no CANCEL button and centred labels.
	 */
	private AlveliaCommonMessageDialog(Window owner, String title, String[] mes) {
		this(owner, title, mes, false);
	}
	private AlveliaCommonMessageDialog(Window owner, String title, String[] mes, boolean cancel) {
		this(owner, title, mes, cancel, true);
	}

	private AlveliaCommonMessageDialog(Window owner, String title, String[] mes, boolean cancel, boolean center) {
		// The content panel and the button bar mControl must exist in the parent before any button
		// is added or setUI runs.
		super(owner, title, true);
		// ＯＫボタンのセット
		mButtonExec = mControl.addImageButton("exec.gif", this);
		// ＣＡＮＣＥＬボタンのセット
		if (cancel) {
			// Without a CANCEL button, OK and the window close box are the only ways out.
			mButtonCancel = mControl.addImageButton("cancel.gif", this);
		}
		// メッセージ表示
		Panel panel = new Panel();
		panel.setBackground(AlveliaLookAndFeel.DIALOG_AROUND_COLOR);
		// Rows equal the number of lines, e.g. three strings give a 3x1 grid; a null array throws
		// NullPointerException here.
		panel.setLayout(new GridLayout(mes.length, 1/*縦*/, /*行間V*/0, /*行間H*/0));
		for(String element : mes) {
			// タイトル用文字列のセット
			panel.add(new Label(element, center ? Label.CENTER : Label.LEFT));
		}
		// ＯＫボタンの実装
		mControl.setEnableComp(mButtonExec, true); // ＯＫボタン
		// ダイアログにレイアウト
		setUI(panel);
		// WindowAdapterの実行
		addWindowListener(
			new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					// Closing through the window frame counts as CANCEL, so showMessage returns
					// false in that case.
					mChanged = false; // CANCEL→mChangedはfalse
					setVisible(false);
				}
			}
		);
	}

	/**
	 * The content goes in the centre and the button bar goes south only when it holds buttons;
	 * pack then sizes the dialog to both.
	 */
	public void setUI(Component innercomp) {
		if (innercomp != null) {
			mPanel.add(innercomp, BorderLayout.CENTER);
		}
		if (mControl.getComponentCount() != 0) { // 親ダイアログにコマンドボタンがない場合の対応
			mPanel.add(mControl, BorderLayout.SOUTH); // コマンドボタン
		}
		pack();
	}

	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e) {
		// 優先的な条件
		if (e.getSource() == mButtonExec) { // ＯＫボタン
			// Any other source, such as the CANCEL button, falls to the else branch and reports
			// false.
			mChanged = true;
		}
		else { // ＣＡＮＣＥＬボタン
			mChanged = false;
		}
		setVisible(false);
	}
}
