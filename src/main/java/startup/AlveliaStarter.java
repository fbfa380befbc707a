/*
 * Startup steps for this application: a frame in standalone mode only, the main component with the
 * view commands registered, and its layout.
 */
package startup;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;

import alvelia.AlveliaCoreResource;
import alvelia.ui.CommandManager;
import alvelia.ui.MainApplication;
import alvelia.ui.MainComponent;
import alvelia.ui.Starter;
import alvelia.ui.command.ComDispGrid;
import alvelia.ui.command.ComViewMove;
import alvelia.ui.command.ComViewPan;
import alvelia.ui.command.ComViewReset;
import alvelia.ui.command.ComViewZoomArea;
import alvelia.ui.gui.WindowContainer;

/**
 * Alvelia の起動手順
 */
public class AlveliaStarter extends Starter {

  /**
   * スタンドアロンのときメインフレームを作る（アプレットのときは null）
   */
  public Frame createFrame() {
    if (AlveliaCoreResource.mAppletMode) {
      return null;
    }
    MainFrame frame = new MainFrame(900, 650, -1, -1);
    frame.setTitle("KITec Alvelia3D");
    return frame;
  }

  /**
   * メインコンポーネントを作り、表示コマンドを登録して画面を組み立てる
   */
  public MainComponent createMainComponent(MainApplication ma) {
    MainComponent mc = MainComponent.createInstance(ma);
    CommandManager cm = CommandManager.getInstance();
    // Commands go into the shared manager in this order before init; calling this method a second
    // time would add a second set.
    cm.addCommand(new ComDispGrid());
    cm.addCommand(new ComViewReset());
    cm.addCommand(new ComViewPan());
    cm.addCommand(new ComViewMove());
    cm.addCommand(new ComViewZoomArea());
    mc.init(new AlveliaGuiCreator(), new WindowContainer(), null);
    return mc;
  }

  public void layout(Container p, MainComponent c) {
    p.add(c, BorderLayout.CENTER);
  }
}
