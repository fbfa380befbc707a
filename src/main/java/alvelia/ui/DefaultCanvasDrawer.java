/*
 * Draws the default background grid of the active project's worksheet across the whole visible
 * area.
 */
package alvelia.ui;

import jp.kitec.lib.kwt.KColor;
import jp.kitec.lib.kwt.KDimension;
import jp.kitec.lib.kwt.KRichGraphics;

import alvelia.doc.Project;

/**
 * 既定の描画：マス目
 */
public class DefaultCanvasDrawer implements CanvasDrawer {

    /**
     * マス目を表示するなら、表示範囲全体にモジュールごとの線を描く
     */
    public void draw(DefaultDrawData data, KRichGraphics g) {
        Project prj = MainComponent.getInstance().getActiveProject();
        if (!data.isDispGrid() || prj == null) return;

        // The test below measures the grid spacing in pixels: a module of 910 at 0.002 dots per
        // unit gives 1.82 pixels, which is under 2, so nothing is drawn.
        double module = prj.getCurrentLayer().getWorkSheet().getModule();
        // 線が詰まりすぎる場合は描かない
        if (module * g.getDotPerLen() < 2) return;

        KDimension size = g.getSize();
        double x1 = g.devToRealX(0), x2 = g.devToRealX(size.width);
        // y1 comes from the bottom edge of the screen, so lines are drawn only when real y grows
        // upward, because the loop needs y1 <= y2.
        double y1 = g.devToRealY(size.height), y2 = g.devToRealY(0);
        g.setColor(KColor.LIGHT_GRAY2);
        // Starts at the first multiple of the module inside the view: with x1 = 1500 and a module
        // of 910, ceil(1.65) = 2 gives 1820.
        for (double x = Math.ceil(x1 / module) * module; x <= x2; x += module) {
            g.drawLine(x, y1, x, y2);
        }
        for (double y = Math.ceil(y1 / module) * module; y <= y2; y += module) {
            g.drawLine(x1, y, x2, y);
        }
    }

    public void drawDynamic(DefaultDrawData data, KRichGraphics g) {
    }
}
