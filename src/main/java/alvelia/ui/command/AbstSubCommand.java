package alvelia.ui.command;

//--------------------------------------------------------------
// AbstSubCommand class
//--------------------------------------------------------------
public abstract class AbstSubCommand {
}
