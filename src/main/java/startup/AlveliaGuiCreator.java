/*
 * Builds the main page: a left-aligned toolbar with one button per command, the window container
 * in the centre and a status bar at the bottom, registered under the page name main. The status
 * bar is also the target for tip messages.
 */
package startup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JPanel;

import alvelia.AlveliaCoreResource;
import alvelia.AlveliaLookAndFeel;
import alvelia.ui.GuiCreator;
import alvelia.ui.IconCreator;
import alvelia.ui.MainComponent;
import alvelia.ui.command.Command;
import alvelia.ui.gui.StatusBar;
import alvelia.ui.gui.WindowContainer;

/**
 * メイン画面：コマンドごとのボタンのツールバー、画面の入れ物、ステータスバー
 */
public class AlveliaGuiCreator extends GuiCreator {
  /** メイン画面のページ名 */
  public static final String MAIN_PAGE = "main";

  public void createInterface(MainComponent mainComp, WindowContainer ws, List<Command> commands, String defComp) {
    StatusBar statusBar = new StatusBar(Color.black, AlveliaLookAndFeel.TOOLBAR_BACK_LIGHT_COLOR);
    mTm = statusBar;
    mainComp.setTipsMessage(statusBar);

    JPanel toolbar = new JPanel(new FlowLayout(FlowLayout.LEFT));
    toolbar.setBackground(AlveliaLookAndFeel.TOOLBAR_BACK_DEF_COLOR);
    IconCreator ic = mainComp.getApplication().getIconCreator();
    for (Command c : commands) {
      String key = "command." + c.getClass().getSimpleName();
      // Label and tip are read under the command's simple class name, so ComDispGrid reads
      // command.ComDispGrid.label and command.ComDispGrid.tip, and a missing key throws. The
      // command itself becomes the button's listener, so each command must also be an
      // ActionListener or the cast fails.
      Component button = ic.createButton(mainComp, AlveliaCoreResource.getTextResource(key + ".label"),
          (ActionListener) c, AlveliaCoreResource.getTextResource(key + ".tip"), null, null, null, null);
      // The command keeps a reference to its own button.
      c.setComponent(button);
      toolbar.add(button);
    }

    JPanel page = new JPanel(new BorderLayout());
    page.add(toolbar, BorderLayout.NORTH);
    page.add(ws, BorderLayout.CENTER);
    page.add(statusBar, BorderLayout.SOUTH);
    mainComp.addPage(MAIN_PAGE, page);
  }
}
