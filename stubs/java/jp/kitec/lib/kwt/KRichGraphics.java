// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.kwt;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * 実座標（Y 上向き）で描くグラフィックス。表示範囲 KViewPort を X Y 同じ縮尺で
 * デバイスの大きさに収め、中央に置く。
 */
public class KRichGraphics implements IRichGraphics {
	protected KViewPort mViewPort = new KViewPort();
	protected KDimension mSize;
	protected double mDotPerLen = 1;
	protected Graphics mGC;
	protected KColor mColor = KColor.WHITE;

	public void setViewPort(KViewPort vp) {
		mViewPort = vp;
		updateViewScale(mSize);
	}

	public KViewPort getViewPort() {
		return mViewPort;
	}

	public void setSize(int w, int h) {
		mSize = new KDimension(w, h);
	}

	/**
	 * デバイスの大きさ、setSize 前は null
	 */
	public KDimension getSize() {
		return mSize;
	}

	/**
	 * 表示範囲を設定する。角はどの順でもよい。
	 */
	public void setView(double x1, double y1, double x2, double y2) {
		setView(x1, y1, x2, y2, mSize);
	}

	public void setView(double x1, double y1, double x2, double y2, KDimension size) {
		mViewPort.setViewPort(x1, y1, x2, y2);
		updateViewScale(size);
	}

	public void setViewCenter(double cx, double cy) {
		mViewPort.setCenter(cx, cy);
	}

	/**
	 * 表示範囲がデバイスに収まる縮尺を求める
	 */
	public void updateViewScale(KDimension size) {
		if (size == null) return;
		mSize = size;
		mDotPerLen = Math.min(size.width / (mViewPort.getX2() - mViewPort.getX1()),
				size.height / (mViewPort.getY2() - mViewPort.getY1()));
	}

	public double devToRealX(int x) {
		return mViewPort.getCx() + (x - mSize.width / 2.0) / mDotPerLen;
	}

	public double devToRealY(int y) {
		return mViewPort.getCy() - (y - mSize.height / 2.0) / mDotPerLen;
	}

	private int realToDevX(double x) {
		return (int) Math.round(mSize.width / 2.0 + (x - mViewPort.getCx()) * mDotPerLen);
	}

	private int realToDevY(double y) {
		return (int) Math.round(mSize.height / 2.0 - (y - mViewPort.getCy()) * mDotPerLen);
	}

	/**
	 * 実座標の二つの角（どの順でもよい）からデバイス座標の矩形
	 */
	private Rectangle toDevRect(double x1, double y1, double x2, double y2) {
		int dx1 = realToDevX(x1), dy1 = realToDevY(y1), dx2 = realToDevX(x2), dy2 = realToDevY(y2);
		return new Rectangle(Math.min(dx1, dx2), Math.min(dy1, dy2), Math.abs(dx2 - dx1), Math.abs(dy2 - dy1));
	}

	/**
	 * 実長 1 あたりのドット数
	 */
	public double getDotPerLen() {
		return mDotPerLen;
	}

	public void setGC(Graphics g) {
		mGC = g;
	}

	public void setColor(KColor c) {
		mColor = c;
	}

	/**
	 * 矩形を塗る。fill が null のときは現在の色で。
	 */
	public void drawFillRect(double x1, double y1, double x2, double y2, KColor fill) {
		Rectangle r = toDevRect(x1, y1, x2, y2);
		mGC.setColor(KwtAwtConverter.asAwtColor(fill != null ? fill : mColor));
		mGC.fillRect(r.x, r.y, r.width, r.height);
	}

	public void drawRect(double x1, double y1, double x2, double y2, int line) {
		Rectangle r = toDevRect(x1, y1, x2, y2);
		Graphics2D g = (Graphics2D) mGC.create();
		g.setColor(KwtAwtConverter.asAwtColor(mColor));
		g.setStroke(new BasicStroke(line));
		g.drawRect(r.x, r.y, r.width, r.height);
		g.dispose();
	}

	public void drawLine(double x1, double y1, double x2, double y2) {
		mGC.setColor(KwtAwtConverter.asAwtColor(mColor));
		mGC.drawLine(realToDevX(x1), realToDevY(y1), realToDevX(x2), realToDevY(y2));
	}

	/**
	 * デバイス座標 (0, 0) にバッファ画像を描く
	 */
	public void drawBufferImage(Image img) {
		if (img != null) mGC.drawImage(img, 0, 0, null);
	}
}
