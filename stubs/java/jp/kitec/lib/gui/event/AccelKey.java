// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.gui.event;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * キー割り当て：キーコードと修飾キーに、実行するコマンドを結びつける
 */
public class AccelKey {
	protected int mKeyCode;
	protected int mModifiers;
	protected ActionListener mListener;

	public AccelKey(int keyCode, int modifiers, ActionListener listener) {
		mKeyCode = keyCode;
		mModifiers = modifiers;
		mListener = listener;
	}

	/**
	 * このキー割り当てか
	 */
	public boolean isMatch(int keyCode, int modifiers) {
		return mKeyCode == keyCode && mModifiers == modifiers;
	}

	/**
	 * 割り当てたコマンドを実行する
	 */
	public void fire() {
		mListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null));
	}
}
