/*
 * Static helpers that push command state onto a UI component, treating GButton specially and
 * ignoring a null component. setActiveUI changes only GButton instances and leaves any other
 * component untouched.
 */
package alvelia.ui.command;

import java.awt.Component;

import jp.kitec.richui.GButton;

//--------------------------------------------------------------
// CommandUtil class
//--------------------------------------------------------------
public class CommandUtil {

    //--------------------------------------------------------------
    // setActiveUI
    //--------------------------------------------------------------
    static public void setActiveUI(Component c, boolean active) {
        if (c == null) return;

        if (c instanceof GButton) {
            ((GButton)c).setActive(active);
        }
    }

    //--------------------------------------------------------------
    // setEnableComponent
    //--------------------------------------------------------------
    static public void setEnableComponent(Component c, boolean enabled) {
        if (c == null) return;

        if (c instanceof GButton) {
            // For a GButton the enabled1 flag is written and the button repainted only when the
            // value actually changes, avoiding repaints; any other component uses the standard
            // setEnabled.
            boolean f = ((GButton)c).isEnabled1();
            if (f != enabled) {
                ((GButton)c).setEnabled1(enabled);
                ((GButton)c).repaint();
            }
        } else {
            c.setEnabled(enabled);
        }
    }
}
