// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.kwt;

/**
 * 表示範囲（実座標の矩形）
 */
public class KViewPort {
	protected double mX1, mY1, mX2, mY2;

	/**
	 * 範囲を設定する。角はどの順でもよい。
	 */
	public void setViewPort(double x1, double y1, double x2, double y2) {
		mX1 = Math.min(x1, x2);
		mY1 = Math.min(y1, y2);
		mX2 = Math.max(x1, x2);
		mY2 = Math.max(y1, y2);
	}

	/**
	 * 領域を各辺 1 モジュール広げた範囲にする
	 */
	public void resetViewPort(double minX, double minY, double maxX, double maxY, double module) {
		setViewPort(minX - module, minY - module, maxX + module, maxY + module);
	}

	/**
	 * 大きさを変えずに中心を移す
	 */
	public void setCenter(double cx, double cy) {
		double dx = cx - getCx(), dy = cy - getCy();
		setViewPort(mX1 + dx, mY1 + dy, mX2 + dx, mY2 + dy);
	}

	public double getX1() { return mX1; }
	public double getY1() { return mY1; }
	public double getX2() { return mX2; }
	public double getY2() { return mY2; }
	public double getCx() { return (mX1 + mX2) / 2; }
	public double getCy() { return (mY1 + mY2) / 2; }
}
