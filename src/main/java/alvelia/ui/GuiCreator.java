package alvelia.ui;

import java.util.List;

import jp.kitec.richui.TipsMessage;

import alvelia.ui.command.Command;
import alvelia.ui.gui.WindowContainer;

/**
 * Basic gui construction interface
 */
public abstract class GuiCreator {

    /**
     * Create Interface for main application
     * @param mainComp main component
     * @param ws window container
     * @param commands commands to create buttons for
     * @param defComp default comp
     */
    public abstract void createInterface( MainComponent mainComp, WindowContainer ws, List<Command> commands, String defComp );

    /**
     * Default command
     */
    public Command mDefCommand;

    /**
     * Tips関係
     */
    protected TipsMessage mTm;
}
