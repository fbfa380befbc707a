/*
 * Abstract base for sub-commands; getActiveCanvas looks up the MainComponent singleton's active
 * canvas on each call and returns it as an ICanvas2D.
 */
package alvelia.ui.command;

import alvelia.ui.ICanvas2D;
import alvelia.ui.MainComponent;

//--------------------------------------------------------------
// SubCommand class
//--------------------------------------------------------------
public abstract class SubCommand extends AbstSubCommand {

	public ICanvas2D getActiveCanvas() {
		MainComponent mc = MainComponent.getInstance();
		return mc.getActiveCanvas();
	}

}
