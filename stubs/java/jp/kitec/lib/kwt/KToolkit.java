// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.kwt;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.SwingUtilities;

public class KToolkit {
	public static Dimension getScreenSize() {
		return Toolkit.getDefaultToolkit().getScreenSize();
	}

	/**
	 * コンポーネントの上にあるフレーム、ないときは null
	 */
	public static Frame getParentFrame(Component c) {
		return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, c);
	}
}
