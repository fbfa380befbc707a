// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package d;

/**
 * デバッグ用フラグと時間計測
 */
public class d_2 {
	/** デバッグ表示 */
	public static boolean d = false;
	/** さらに若干のデバッグ表示 */
	public static boolean s = false;

	private static final long mStart = System.currentTimeMillis();

	/**
	 * 開始からのミリ秒とともにメッセージを表示する。
	 */
	public static void printTime(String message) {
		System.out.println(message + " : " + (System.currentTimeMillis() - mStart) + "ms");
	}
}
