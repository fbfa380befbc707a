/*
 * One shared registry of commands, key accelerators and modifier-mask commands. Lookups scan in
 * registration order and return the first match, or null when none matches. initUserInterface and
 * updateUserInterface call the matching hook on each command in that same order.
 */
package alvelia.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.kitec.lib.gui.event.AccelKey;

import alvelia.ui.command.Command;

/**
 * コマンドとそのキー割り当て、マスクイベントを管理する（Singleton）
 */
public class CommandManager {
    private static final CommandManager mInstance = new CommandManager();

    private List<Command> mCommands = new ArrayList<Command>();
    private List<AccelKey> mAccels = new ArrayList<AccelKey>();
    private Map<Integer, Command> mMaskCommands = new LinkedHashMap<Integer, Command>();

    public static CommandManager getInstance() {
        return mInstance;
    }

    public void addCommand(Command c) {
        mCommands.add(c);
    }

    /**
     * Returns the live list, so any change a caller makes to it changes the manager.
     */
    public List<Command> getCommandCollection() {
        return mCommands;
    }

    /**
     * 指定したクラスのコマンド、ないときは null
     */
    public Command getCommand(Class<? extends Command> c) {
        for (Command command : mCommands) {
            // Subclasses match too, so the first registered instance of the class or of any
            // subclass wins.
            if (c.isInstance(command)) return command;
        }
        return null;
    }

    public void registerAccel(AccelKey a) {
        mAccels.add(a);
    }

    public AccelKey getAccel(int keycode, int modifiers) {
        for (AccelKey a : mAccels) {
            if (a.isMatch(keycode, modifiers)) return a;
        }
        return null;
    }

    /**
     * 修飾キー mask を含むマウス操作を受けるコマンドを登録する
     */
    public void registerMaskEvent(Command c, int mask) {
        // Registering a mask again replaces its command but keeps the mask's original place in the
        // scan order.
        mMaskCommands.put(mask, c);
    }

    /**
     * 修飾キー mod が登録したマスクを含むときそのコマンド、ないときは null
     */
    public Command getMaskCommand(int mod) {
        for (Map.Entry<Integer, Command> e : mMaskCommands.entrySet()) {
            // Every bit of the mask must be set in mod: mask 0x2 matches mod 0x3 but not 0x1, and
            // a mask of 0 would match every press.
            if ((mod & e.getKey()) == e.getKey()) return e.getValue();
        }
        return null;
    }

    public void initUserInterface() {
        for (Command c : mCommands) {
            c.initInterface();
        }
    }

    public void updateUserInterface() {
        for (Command c : mCommands) {
            c.updateInterface();
        }
    }
}
