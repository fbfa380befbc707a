/*
 * Sizes a border-layout frame from the given width and height, centers it on screen when both
 * coordinates are negative, and paints a black background with red title and status text.
 */
package startup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JFrame;

import jp.kitec.lib.kwt.KToolkit;

import alvelia.AlveliaLookAndFeel;

/**
 * JFrame拡張
 */
public class MainFrame extends JFrame {
  public MainFrame(int w, int h, int x, int y) {
    setLayout(new BorderLayout());
    // 指定座標が負の場合、画面中央
    Dimension d = KToolkit.getScreenSize();
    setSize(w, h);
    // Centering needs both coordinates negative, otherwise they are used as given; e.g. an 800x600
    // frame on a 1920x1080 screen lands at (560, 240).
    if (x < 0 && y < 0) {
      setLocation((d.width - w) / 2, (d.height - h) / 2);
    } else {
      setLocation(x, y);
    }
  }

  public void paintComponents(Graphics g) {
    g.setColor(Color.black);
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setColor(Color.red);
    g.setFont(new Font(Font.DIALOG, Font.BOLD, 20));

    g.drawString(AlveliaLookAndFeel.TITLE_COMPANY_DEPEND + "KITec Alvelia3D V4", 100, 100);
    g.drawString("初期設定中", 200, 140);
  }
}
