// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.util.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * 子の節を持つ木の節
 */
public class ObjectFolder extends ObjectNode {
	protected List<ObjectNode> mChildren = new ArrayList<ObjectNode>();

	public ObjectFolder(String name) {
		super(name, null);
	}

	/**
	 * 子を加える。同じ名前の子があれば置き換える。
	 */
	public void addChild(ObjectNode node) {
		addChild(node, true);
	}

	/**
	 * 子を加える。
	 * @param replace true のとき同じ名前の子を置き換え、false のときは末尾に加える
	 */
	public void addChild(ObjectNode node, boolean replace) {
		for (int i = 0; replace && i < mChildren.size(); i++) {
			if (mChildren.get(i).getName().equals(node.getName())) {
				mChildren.set(i, node);
				return;
			}
		}
		mChildren.add(node);
	}

	public List<ObjectNode> getChildren() {
		return mChildren;
	}
}
