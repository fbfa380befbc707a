/*
 * Base class for user commands: subclasses implement play and override only the hooks they need,
 * since every other hook does nothing by default. CanvasCommandDispatcher sends mouse and key
 * input to the current command and calls end when it replaces that command. CommandManager calls
 * initInterface and updateInterface on each registered command, and the toolbar builder gives each
 * command its button through setComponent.
 */
package alvelia.ui.command;

import java.awt.Component;

import jp.kitec.lib.kwt.IRichGraphics;

//--------------------------------------------------------------
// Command class
//--------------------------------------------------------------
public abstract class Command {

    // the user interface of this command (a toolbar button)
    protected Component mComponent;

    // stay the mouse command after one use
    protected boolean mContinue = false;

    //--------------------------------------------------------------
    // play
    //--------------------------------------------------------------
    public abstract void play();

    //--------------------------------------------------------------
    // end
    //--------------------------------------------------------------
    public void end() {
    }

    //--------------------------------------------------------------
    // frameClosing
    //--------------------------------------------------------------
    public void frameClosing() {
    }

    //------------------------------------------------------------
    // init / update interface
    //------------------------------------------------------------
    public void initInterface() {
    }

    /**
     * Called on every registered command when the interface is refreshed, and on the view-control
     * command after each wheel zoom.
     */
    public void updateInterface() {
    }

    //--------------------------------------------------------------
    // mouse
    //--------------------------------------------------------------
    public void mouseMove(int x, int y, int mod) {
    }

    /**
     * Presses arrive only while this is the mouse command, or while it is the mask command matched
     * at press time.
     */
    public void mousePress(int x, int y, int mod) {
    }

    public void mouseDrag(int x, int y, int mod) {
    }

    /**
     * For a mask command, this is the last call of the gesture before the dispatcher drops it.
     */
    public void mouseRelease(int x, int y, int mod) {
    }

    //--------------------------------------------------------------
    // key
    //--------------------------------------------------------------
    public void keyPress(int code, int mod) {
    }

    /**
     * Arrives only on the arrow-key command, and only for arrow keys that no accelerator claims.
     */
    public void keyRelease(int code, int mod) {
    }

    //--------------------------------------------------------------
    // draw
    //--------------------------------------------------------------
    public void drawCommand(IRichGraphics g) {
    }

    //--------------------------------------------------------------
    // setComponent
    //--------------------------------------------------------------
    public void setComponent(Component c) {
        // The toolbar builder passes in the button it created for this command.
        mComponent = c;
    }
}
