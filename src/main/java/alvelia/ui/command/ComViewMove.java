/*
 * Pans the active canvas by dragging with the mouse. actionPerformed makes this the canvas's mouse
 * command and calls play, which shows the move cursor. mousePress stores the press point in device
 * pixels and takes a snapshot of the viewport centre. Each mouseDrag then sets a new centre so
 * that the content follows the cursor. mouseRelease goes back to draw mode 0 and drops the command
 * unless mContinue is set. end does the same reset if the command stops while the button is still
 * down.
 */
package alvelia.ui.command;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import alvelia.ui.Canvas2D;
import alvelia.ui.ICanvas2D;
import alvelia.ui.MainComponent;

//--------------------------------------------------------------
// ComViewMove class
//--------------------------------------------------------------
public class ComViewMove extends Command
    implements
        ActionListener {
    // mouse cursor position for drag
    private int mX, mY;

    // window center position for drag
    private double mCx, mCy;

    // flag for mouse press
    protected boolean mPressed = false;

    //--------------------------------------------------------------
    // play
    //--------------------------------------------------------------
    public void play() {
        CommandUtil.setActiveUI(mComponent, true);
        MainComponent mc = MainComponent.getInstance();
        Canvas2D can = mc.getActiveCanvas();
        if (can == null) return;

        can.setCursor(ICanvas2D.MOUSE_MOVE);

    }

    //--------------------------------------------------------------
    // end
    //--------------------------------------------------------------
    public void end() {
        CommandUtil.setActiveUI(mComponent, false);
        MainComponent mc = MainComponent.getInstance();
        Canvas2D can = mc.getActiveCanvas();
        if (can == null) return;

        // end can arrive between a press and its release, so the drag draw mode set in mousePress
        // is undone here.
        if (mPressed) {
            mPressed = false;
            can.setDrawMode((short) 0);
            can.updateImage();
            can.repaint();
        }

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
        mPressed = true;
        MainComponent mc = MainComponent.getInstance();
        Canvas2D can = mc.getActiveCanvas();
        if (can == null) return;

        mX = x;
        mY = y;
        // The centre is read once per press, and every drag offsets from this snapshot instead of
        // from the previous drag's result.
        mCx = can.mAbstCanvas.getViewPort().getCx();
        mCy = can.mAbstCanvas.getViewPort().getCy();
        // Draw mode 2 is active only while the button is held; mouseRelease and end set it back to
        // 0.
        can.setDrawMode((short) 2);
        can.updateImage();
        can.repaint();
    }

    //--------------------------------------------------------------
    // mouseDrag
    //--------------------------------------------------------------
    public void mouseDrag(int x, int y, int mod) {
        MainComponent mc = MainComponent.getInstance();
        Canvas2D can = mc.getActiveCanvas();
        if (can == null) return;
        can.setCursor(ICanvas2D.MOUSE_MOVE);
        // Both the current point and the press point are converted with the same current mapping,
        // so their difference is the drag distance in real units. For example, if press x=100 maps
        // to 10, the current x=120 maps to 12 and mCx is 50, the new centre x is 50-(12-10)=48.
        double xx = can.mAbstCanvas.devToRealX(x);
        double yy = can.mAbstCanvas.devToRealY(y);
        can.mAbstCanvas.setViewCenter(
            mCx - (xx - can.mAbstCanvas.devToRealX(mX)),
            mCy - (yy - can.mAbstCanvas.devToRealY(mY)));

        can.updateImage();
        can.repaint();
        can.updateViewControl();
    }

    //--------------------------------------------------------------
    // mouseRelease
    //--------------------------------------------------------------
    public void mouseRelease(int x, int y, int mod) {
        // A release with no recorded press, such as one from a drag that began before the command
        // was active, changes nothing.
        if (!mPressed) return;
        MainComponent mc = MainComponent.getInstance();
        Canvas2D can = mc.getActiveCanvas();
        if (can == null) return;

        can.setDrawMode((short) 0);
        can.updateImage();
        mPressed = false;

        // set command or null
        if (!mContinue) {
            // Without mContinue the command is used for a single drag and the canvas no longer
            // routes mouse events to it.
            can.setMouseCommand(null);
        }
        can.repaint();
    }

    //------------------------------------------------------------
    // ActionListener
    //------------------------------------------------------------
    public void actionPerformed(ActionEvent e) {
        MainComponent mc = MainComponent.getInstance();
        Canvas2D can = mc.getActiveCanvas();
        if (can == null) return;

        // The command is registered first, then play sets the move cursor on that same canvas.
        can.setMouseCommand(this);
        play();
    }

}
