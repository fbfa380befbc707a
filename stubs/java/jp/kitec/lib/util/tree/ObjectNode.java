// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.util.tree;

/**
 * 名前と値を持つ木の節
 */
public class ObjectNode {
	protected String mName;
	protected String mValue;

	public ObjectNode(String name, String value) {
		mName = name;
		mValue = value;
	}

	public String getName() {
		return mName;
	}

	public String getValue() {
		return mValue;
	}
}
