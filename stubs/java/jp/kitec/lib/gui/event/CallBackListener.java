// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.gui.event;

public interface CallBackListener {
	void actionCallBack(Object o);
}
