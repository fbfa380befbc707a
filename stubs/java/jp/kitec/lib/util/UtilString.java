// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.util;

import java.util.Objects;

public class UtilString {
	/**
	 * 二つの文字列が異なるか（null も扱う）
	 */
	public static boolean isDiff(String s1, String s2) {
		return !Objects.equals(s1, s2);
	}
}
