/*
 * Toggles grid display on the active canvas and keeps the command's component in step with it.
 * play reads the canvas flag once and writes its negation to both the component and the canvas,
 * while updateInterface only copies the current canvas flag to the component, so it can resync the
 * button without changing anything. Both return without effect when no canvas is active.
 */
package alvelia.ui.command;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import alvelia.ui.Canvas2D;
import alvelia.ui.MainComponent;

//--------------------------------------------------------------
// ComDispGrid class
//--------------------------------------------------------------
public class ComDispGrid extends Command
    implements
        ActionListener {

    //--------------------------------------------------------------
    // play
    //--------------------------------------------------------------
    public void play() {

        MainComponent mc = MainComponent.getInstance();
        Canvas2D can = mc.getActiveCanvas();
        if (can == null) return;


        // Reading the flag once and using its negation for both calls keeps button and canvas
        // agreeing, e.g. a false flag becomes true in both.
        boolean f = can.isDispGrid();
        CommandUtil.setActiveUI(mComponent, !f);
        can.setDispGrid(!f);
    }

    //--------------------------------------------------------------
    // end
    //--------------------------------------------------------------
    public void end() {
    }

    //------------------------------------------------------------
    // ActionListener
    //------------------------------------------------------------
    public void actionPerformed(ActionEvent e) {
        play();
    }

    //------------------------------------------------------------
    // update interface
    //------------------------------------------------------------
    public void updateInterface() {
        MainComponent mc = MainComponent.getInstance();
        Canvas2D can = mc.getActiveCanvas();
        if (can == null) return;

        CommandUtil.setActiveUI(mComponent, can.isDispGrid());
    }
}
