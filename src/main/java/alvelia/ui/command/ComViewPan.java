/*
 * Implements a click-to-pan view command. actionPerformed registers this object as the active
 * canvas's mouse command and marks its component active, after which a mouse press recentres the
 * view on the clicked point. Move, drag and release events are ignored. Unless mContinue is set,
 * the press also clears the canvas's mouse command, so one action yields one pan.
 */
package alvelia.ui.command;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import alvelia.ui.Canvas2D;
import alvelia.ui.MainComponent;

//--------------------------------------------------------------
// ComViewPan class
//--------------------------------------------------------------
public class ComViewPan
    extends Command
    implements ActionListener {

    //--------------------------------------------------------------
    // play
    //--------------------------------------------------------------
    public void play() {
        CommandUtil.setActiveUI(mComponent, true);
    }

    //--------------------------------------------------------------
    // end
    //--------------------------------------------------------------
    public void end() {
        CommandUtil.setActiveUI(mComponent, false);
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

        // The press arrives in device pixels, so both axes are converted to real coordinates
        // before the clicked point becomes the new view centre.
        double cx = can.mAbstCanvas.devToRealX(x);
        double cy = can.mAbstCanvas.devToRealY(y);
        can.mAbstCanvas.setViewCenter(cx, cy);
        // The image is regenerated before repaint so the repaint shows the recentred view; the
        // view controls and the whole user interface are then refreshed to match it.
        can.updateImage();
        can.repaint();
        can.updateViewControl();
        mc.updateUserInterface();

        // set command or null
        if (!mContinue) {
            can.setMouseCommand(null);
        }
    }

    //--------------------------------------------------------------
    // mouseDrag
    //--------------------------------------------------------------
    public void mouseDrag(int x, int y, int mod) {
    }

    //--------------------------------------------------------------
    // mouseRelease
    //--------------------------------------------------------------
    public void mouseRelease(int x, int y, int mod) {
    }

    //------------------------------------------------------------
    // ActionListener
    //------------------------------------------------------------
    public void actionPerformed(ActionEvent e) {
        MainComponent mc = MainComponent.getInstance();
        Canvas2D can = mc.getActiveCanvas();
        if (can == null) return;

        // Registering before play makes the canvas route mouse events here; with no active canvas,
        // nothing is registered and the component is not activated.
        can.setMouseCommand(this);
        play();
    }
}
