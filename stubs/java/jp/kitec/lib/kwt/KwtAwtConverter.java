// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.kwt;

import java.awt.Color;

public class KwtAwtConverter {
	public static Color asAwtColor(KColor c) {
		return new Color(c.r, c.g, c.b);
	}
}
