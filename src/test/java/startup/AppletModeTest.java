/*
 * Embeds the program as an applet in a plain frame, with its own host stub and library server. It
 * then checks that the UI lives in the applet's content pane and that the frame serves as the
 * parent frame.
 */
package startup;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static startup.ProgramRunner.button;
import static startup.ProgramRunner.canvas;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

import alvelia.AlveliaCoreResource;
import alvelia.doc.Project;
import alvelia.ui.MainComponent;

/** Hosted as an applet, with a frame standing in for the browser's page. */
class AppletModeTest {
  @Test
  void theUiFillsTheAppletsOwnContentPane() throws Exception {
    // The applet flag is already set when this test starts.
    assertTrue(AlveliaCoreResource.mAppletMode);
    System.setProperty(AppletHost.CODEBASE, ProgramRunner.startServer());
    AlveliaApplet applet = new AlveliaApplet();
    applet.setStub(new AppletHost(new String[0]));
    JFrame page = new JFrame();
    page.add(applet);
    page.setSize(800, 600);
    applet.init();
    applet.start();
    applet.createNewWindowSystemClient(new Project());
    page.setVisible(true);
    ProgramRunner.waitFor(() -> canvas().isShowing());

    // In this mode the program makes no frame of its own.
    assertNull(applet.mFrame);
    assertSame(applet.getContentPane(), MainComponent.getInstance().getParent());
    assertSame(applet, applet.getImageObserver());
    assertSame(page, applet.getParentFrame());
    assertTrue(button("Grid").isShowing() && button("Grid").isActive());
  }
}
