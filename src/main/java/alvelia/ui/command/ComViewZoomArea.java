/*
 * Zooms the active canvas to a rectangle dragged with the mouse. actionPerformed makes this the
 * canvas's mouse command and calls set, which shows the cross cursor and clears any rectangle left
 * from before. mousePress fixes both corners at the press point, and mouseDrag moves the second
 * corner and repaints. drawCommand draws the rectangle in red while mSet is true. On release, zoom
 * applies the corners as the new view only if the drag spanned more than 10 pixels on both axes.
 * The pixel fields decide that size test, and x1, y1, x2, y2 hold the real corners passed to
 * setView.
 */
package alvelia.ui.command;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.kitec.lib.kwt.IRichGraphics;
import jp.kitec.lib.kwt.KColor;

import alvelia.geom.util.ToolMath;
import alvelia.ui.Canvas2D;
import alvelia.ui.ICanvas2D;
import alvelia.ui.MainComponent;

//--------------------------------------------------------------
// ComViewZoomArea class
//--------------------------------------------------------------
public class ComViewZoomArea
    extends Command
    implements
        ActionListener {

    // mouse cursor position
    private int mStartX, mStartY;
    /**
     * The last dragged device point; zoom compares it with the start point to reject small drags.
     */
    private int mMouseX, mMouseY;

    // area for drag
    double x1, y1, x2, y2;

    // flag for mouse press
    private boolean mSet = false;

    //--------------------------------------------------------------
    // play
    //--------------------------------------------------------------
    public void play() {
        CommandUtil.setActiveUI(mComponent, true);
        MainComponent mc = MainComponent.getInstance();
        Canvas2D can = mc.getActiveCanvas();
        if (can == null) return;

        can.setCursor(ICanvas2D.MOUSE_CROSS);
    }

    //--------------------------------------------------------------
    // set
    //--------------------------------------------------------------
    private void set() {
        play();
        MainComponent mc = MainComponent.getInstance();
        Canvas2D can = mc.getActiveCanvas();
        if (can == null) return;

        // With mSet false, drawCommand stops drawing any rectangle from an earlier use, and the
        // repaint removes it from the screen.
        mSet = false;
        can.repaint();
    }

    //--------------------------------------------------------------
    // end
    //--------------------------------------------------------------
    public void end() {
        CommandUtil.setActiveUI(mComponent, false);
        // The corners are cleared when the command ends; mousePress sets them again before any new
        // rectangle is drawn.
        x1 = x2 = y1 = y2 = 0.0;
        MainComponent mc = MainComponent.getInstance();
        Canvas2D can = mc.getActiveCanvas();
        if (can == null) return;

        can.setCursor(ICanvas2D.MOUSE_DEF);
    }

    //--------------------------------------------------------------
    // mouseMove
    //--------------------------------------------------------------
    public void mouseMove(int x, int y, int mod) {
    }

    //--------------------------------------------------------------
    // mousePress
    //--------------------------------------------------------------
    public void mousePress(int x, int y, int mod) {
        MainComponent mc = MainComponent.getInstance();
        Canvas2D can = mc.getActiveCanvas();
        if (can == null) return;

        // mSet stays true from press to release and makes drawCommand draw the rectangle.
        mSet = true;
        mMouseX = mStartX = x;
        mMouseY = mStartY = y;
        // Both corners start at the press point, so the isSame2D check in drawCommand skips
        // drawing until the mouse moves.
        x1 = x2 = can.mAbstCanvas.devToRealX(mStartX);
        y1 = y2 = can.mAbstCanvas.devToRealY(mStartY);
    }

    //--------------------------------------------------------------
    // mouseDrag
    //--------------------------------------------------------------
    public void mouseDrag(int x, int y, int mod) {
        MainComponent mc = MainComponent.getInstance();
        Canvas2D can = mc.getActiveCanvas();
        if (can == null) return;

        mMouseX = x;
        mMouseY = y;
        // Only the second corner follows the mouse; the first stays at the press point.
        x2 = can.mAbstCanvas.devToRealX(mMouseX);
        y2 = can.mAbstCanvas.devToRealY(mMouseY);

        can.repaint();
    }

    //--------------------------------------------------------------
    // mouseRelease
    //--------------------------------------------------------------
    public void mouseRelease(int x, int y, int mod) {
        zoom();
        // mSet is cleared after zoom, so later repaints no longer draw the rectangle.
        mSet = false;
    }

    //--------------------------------------------------------------
    // zoom
    //--------------------------------------------------------------
    private void zoom() {

        MainComponent mc = MainComponent.getInstance();
        Canvas2D can = mc.getActiveCanvas();
        if (can == null) return;


        // if it is small area, can't zoom
        if (Math.abs(mMouseX - mStartX) > 10
            && Math.abs(mMouseY - mStartY) > 10) {
            // This branch is reached only when both spans exceed 10 pixels. The test uses the last
            // drag point, not the release coordinates. For example, a press at (100,100) dragged
            // to (105,200) spans only 5 horizontally, so the view is not changed.
            can.mAbstCanvas.setView(x1, y1, x2, y2);
            can.updateImage();
            can.repaint();
            can.updateViewControl();
            mc.updateUserInterface();
        }


        // set command or null
        if (!mContinue) {
            // Without mContinue the command ends after one area, whether or not a zoom happened.
            can.setMouseCommand(null);
        }

        // This repaint runs even when the area was too small and the view stayed the same.
        can.repaint();
    }

    //------------------------------------------------------------
    // ActionListener
    //------------------------------------------------------------
    public void actionPerformed(ActionEvent e) {
        MainComponent mc = MainComponent.getInstance();
        Canvas2D can = mc.getActiveCanvas();
        if (can == null) return;

        // set is called rather than play so that a rectangle from an earlier use is cleared.
        can.setMouseCommand(this);
        set();
    }

    //--------------------------------------------------------------
    // draw
    //--------------------------------------------------------------
    public void drawCommand(IRichGraphics g) {
        if (mSet) {
            g.setColor(KColor.RED);
            if (!ToolMath.isSame2D(x1, y1, x2, y2)) {
                // The rectangle uses the real-coordinate corners kept by mousePress and mouseDrag.
                g.drawRect(x1, y1, x2, y2, IRichGraphics.LINE_1);
            }
        }
    }
}
