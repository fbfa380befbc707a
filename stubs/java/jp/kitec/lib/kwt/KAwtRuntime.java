// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.kwt;

/**
 * AWT 側の実行環境を設定する
 */
public class KAwtRuntime {
	public static void install() {
		CursorManager.mInstance = new CursorManager();
	}
}
