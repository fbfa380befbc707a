package alvelia.ui.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import jp.kitec.lib.kwt.KFont;
import jp.kitec.lib.kwt.KFontUtil;
import jp.kitec.lib.util.UtilString;
import jp.kitec.richui.Basic3DPanel;
import jp.kitec.richui.TipsMessage;

/**
 * Status bar
 */
public class StatusBar extends Basic3DPanel implements TipsMessage {

  // For message
  protected String mStr = null;
  /**
   * This is shown while mStr is null; if it is null too, nothing is drawn.
   */
  protected String mNullStr = ""; // デフォルトメッセージ

  protected int mTextSize = 12; // Text size
  protected KFont mFont; // Font

  public StatusBar(Color fore, Color back) {
    super(2, back, false);

    setForeground(fore); // Text color

    // The font size is taken from mTextSize only here; changing mTextSize later alters the height
    // but not the font.
    mFont = KFont.getFont("Dialog", 0, mTextSize);
  }

  /**
   * For setting of default message
   */
  public void setNullMessage(String s) {
    mNullStr = s;
    repaint();
  }

  /**
   * For getting of default-message
   */
  public String getNullMessage() {
    return mNullStr;
  }

  /**
   * For Message settings
   */
  public void setMessage(String s) {
    // Repaint only when the text actually changes.
    if (UtilString.isDiff(mStr, s)) {
      mStr = s;
      repaint();
    }
  }

  public Dimension getPreferredSize() {
    Dimension size = super.getPreferredSize();
    // The height is the text size plus 6 px, so 12 gives 18.
    size.height = mTextSize + 6;
    return size;
  }

  /**
   * For Text redraw
   */
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);

    String text = null;

    if (mStr != null) {
      text = mStr;
    } else if (mNullStr != null) {
      text = mNullStr;
    } else {
      return;
    }

    g.setFont(KFontUtil.getFontObject(mFont));
    g.setColor(getForeground());
    // The baseline sits 4 px above the bottom edge: 14 for an 18 px bar.
    g.drawString(text, 2, getHeight() - 4);
  }

  /**
   * Update
   */
  public void update() {
    repaint();
  }

  /**
   * For return the reference of getting StatusBar to TipsMessage interface
   */
  public Component getComponent() {
    return this;
  }

  /**
   * For releasing of TipsMessage interface
   */
  public void close() {
  }
}
