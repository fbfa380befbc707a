// Small replacement of KITec's library (the original can't be had): only what Alvelia calls.
package jp.kitec.lib.kwt.util;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import jp.kitec.lib.kwt.KFont;
import jp.kitec.lib.kwt.KFontUtil;

/**
 * 画像の加工
 */
public class ImageTool {
	protected Container mObserver;

	public ImageTool(Container observer) {
		mObserver = observer;
	}

	/**
	 * 無効表示用に薄くした複製を作る
	 * @param alpha 不透明度 (0-255)
	 */
	public Image createEnableImage(Image img, int w, int h, int alpha) {
		BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = bi.createGraphics();
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha / 255f));
		g.drawImage(img, 0, 0, w, h, mObserver);
		g.dispose();
		return bi;
	}

	/**
	 * 文字列の画像を作る（左右に余白）
	 * @param bg 背景色、null のときは透明
	 */
	public Image createStrImageWide(String s, KFont kf, Color fg, Color bg) {
		Font font = KFontUtil.getFontObject(kf);
		BufferedImage bi = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = bi.createGraphics();
		FontMetrics fm = g.getFontMetrics(font);
		g.dispose();
		int margin = fm.getHeight() / 2;
		bi = new BufferedImage(fm.stringWidth(s) + margin * 2, fm.getHeight(), BufferedImage.TYPE_INT_ARGB);
		g = bi.createGraphics();
		if (bg != null) {
			g.setColor(bg);
			g.fillRect(0, 0, bi.getWidth(), bi.getHeight());
		}
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setFont(font);
		g.setColor(fg);
		g.drawString(s, margin, fm.getAscent());
		g.dispose();
		return bi;
	}
}
