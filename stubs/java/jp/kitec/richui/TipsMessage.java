// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.richui;

/**
 * ヒントなどのメッセージを表示する場所
 */
public interface TipsMessage {
	/**
	 * メッセージを表示する。null で既定の表示に戻る。
	 */
	void setMessage(String s);
}
