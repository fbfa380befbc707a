/*
 * Starts the program with the library server and the DEBUG and SDEBUG arguments while standard
 * output is captured. It then checks the opened window, the images fetched from the server and the
 * start-up log. The tests run in the given order, since the second one closes the program that the
 * first inspects.
 */
package startup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static startup.ProgramRunner.button;
import static startup.ProgramRunner.canvas;
import static startup.ProgramRunner.count;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import d.d_2;
import jp.kitec.lib.io.FileSystem;

import alvelia.ui.AlveliaRuntime;
import alvelia.ui.CommandManager;
import alvelia.ui.MainComponent;
import alvelia.ui.gui.StatusBar;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class StartTest {
  static AlveliaApplet app;
  /**
   * Holds what the program prints during its start.
   */
  static final ByteArrayOutputStream out = new ByteArrayOutputStream();

  @BeforeAll
  static void start() throws Exception {
    PrintStream stdout = System.out;
    // Output is captured only while the program starts, and finally restores the console.
    System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
    try {
      app = ProgramRunner.start(true, "DEBUG=TRUE", "SDEBUG=TRUE");
    } finally {
      System.setOut(stdout);
    }
  }

  @Test
  @Order(1)
  void opensTheMainWindowWithTheLibraryOfTheServer() throws Exception {
    MainComponent mc = MainComponent.getInstance();
    assertTrue(app.getParentFrame() instanceof MainFrame && app.getParentFrame().isShowing());
    for (String label : List.of("Grid", "Reset", "Pan", "Move", "Zoom")) {
      assertTrue(button(label).isShowing(), label);
    }
    assertSame(mc.getActiveProject(), canvas().getProject());
    // More than 1000 pixels of the grid colour means the grid was painted.
    assertTrue(count(canvas(), 0xdddddd) > 1000, "grid lines");
    assertTrue(((StatusBar) mc.getTipsMessage()).isShowing());

    FileSystem fs = AlveliaRuntime.getInstance().getFileSystem();
    // Each listed image must be present in the file system read from the server.
    for (String image : List.of("exec.gif", "cancel.gif", "ok.gif", "select.gif", "select_dis.gif", "close.gif")) {
      assertNotNull(fs.getFileData(image), image);
    }
    assertTrue(d_2.d && d_2.s);
    // The log line that marks the end of loading resource data.
    assertTrue(out.toString(StandardCharsets.UTF_8).contains("リソースデータ取得 終了"));
  }

  @Test
  @Order(2)
  void closingTellsEveryCommandAndHidesTheFrame() {
    Recorder command = new Recorder();
    CommandManager.getInstance().addCommand(command);
    app.close();
    // Closing sends frameClosing exactly once to the registered command and hides the frame.
    assertEquals(List.of("frameClosing"), command.events);
    assertFalse(app.getParentFrame().isVisible());
  }
}
