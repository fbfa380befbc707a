/*
 * Resets the active canvas's view when an action fires and then refreshes that canvas's view
 * controls. No mouse input is involved, so play does all the work in one call, and nothing happens
 * when no canvas is active.
 */
package alvelia.ui.command;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import alvelia.ui.Canvas2D;
import alvelia.ui.MainComponent;

//--------------------------------------------------------------
// ComViewReset class
//--------------------------------------------------------------
public class ComViewReset
    extends Command
    implements
        ActionListener {

    //--------------------------------------------------------------
    // play
    //--------------------------------------------------------------
    public void play() {
        MainComponent mc = MainComponent.getInstance();
        Canvas2D can = mc.getActiveCanvas();
        if (can == null) return;

        // The reset runs first so that the view controls are refreshed from the already reset
        // view.
        can.resetView();
        can.updateViewControl();
    }

    //--------------------------------------------------------------
    // ActionListener
    //--------------------------------------------------------------
    public void actionPerformed(ActionEvent e) {
        play();
    }
}
