/*
 * Starts the program with its code base on a closed port. It checks that the frame, canvas and
 * toolbar still open while the file system, images and servlet inquiries all come back null.
 */
package startup;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static startup.ProgramRunner.button;
import static startup.ProgramRunner.canvas;

import org.junit.jupiter.api.Test;

import alvelia.AlveliaCoreResource;
import alvelia.AlveliaResource;
import alvelia.ui.AlveliaRuntime;
import alvelia.ui.MainComponent;

/**
 * No library server is started, so nothing can be loaded from the code base.
 */
class ServerDownTest {
  @Test
  void startsWithoutImagesWhenTheServerIsDown() throws Exception {
    AlveliaApplet app = ProgramRunner.start(false);
    assertNull(AlveliaRuntime.getInstance().getFileSystem());
    assertTrue(app.getParentFrame().isShowing() && canvas().isShowing() && button("Grid").isShowing());
    assertNull(AlveliaResource.getImage(MainComponent.getInstance().getFileSystem(),
        AlveliaCoreResource.getTextResource("gui.img.okimg"), app.getImageObserver()));
    assertNull(app.inquiry("alvelia.servlet.AlveliaLibrary", new byte[0]));
  }
}
