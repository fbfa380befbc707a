/*
 * Runs the application as an applet, or through main as a standalone program with AppletHost in
 * place of the browser. main turns applet mode off first, which makes AlveliaStarter.createFrame
 * return a frame instead of null, and then opens an empty project. createNewWindowSystemClient
 * wires a new canvas to a project and shows it, and close tells the main component that the frame
 * is closing before it stops and destroys the applet.
 */
package startup;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import alvelia.AlveliaCoreResource;
import alvelia.doc.Project;
import alvelia.ui.Canvas2D;
import alvelia.ui.IconCreator;
import alvelia.ui.Starter;
import alvelia.ui.gui.WindowSystemClient;

/**
 * Alvelia のアプレット。main はブラウザの代わりにホストしてスタンドアロンで動かす。
 *
 * <pre>java startup.AlveliaApplet [NAME=VALUE ...]   (例 DEBUG=TRUE)</pre>
 */
public class AlveliaApplet extends NH3Applet {
  private static final long serialVersionUID = 1L;

  public AlveliaApplet() {
    mIconCreator = new IconCreator();
  }

  protected Starter getStarter() {
    return new AlveliaStarter();
  }

  /**
   * プロジェクトを新しいキャンバスで開き、最前面に表示する。
   */
  public WindowSystemClient createNewWindowSystemClient(Project project) {
    Canvas2D can = new Canvas2D();
    can.addMouseWheelListener(can);
    can.setDocument(project.getDocument());
    WindowSystemClient client = new WindowSystemClient(project, can);
    mMainComponent.appendKeyListener(can);
    // Adding the screen to the project list makes its canvas the front card.
    mMainComponent.getProjectList().add(client);
    mMainComponent.updateUserInterface();
    return client;
  }

  /**
   * ウィンドウを閉じる：各コマンドに知らせ、アプレットを止めて破棄する。
   */
  public void close() {
    mMainComponent.preFrameClose();
    stop();
    destroy();
  }

  public static void main(String[] args) throws Exception {
    AlveliaCoreResource.mAppletMode = false;
    AlveliaApplet applet = new AlveliaApplet();
    // The stub is set before init, so parameters and the codebase are available from the start.
    applet.setStub(new AppletHost(args));
    applet.init();
    applet.start();
    applet.createNewWindowSystemClient(new Project());
    // Closing the window runs close before the process exits.
    applet.mFrame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        applet.close();
        System.exit(0);
      }
    });
    applet.mFrame.setVisible(true);
  }
}
