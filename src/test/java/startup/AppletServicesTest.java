/*
 * Calls the applet's services and the runtime in the program started with the argument FOO=BAR. It
 * covers servlet inquiries to the library server, opening a document under the code base, scripts
 * and parameters, and the runtime's answers for the front canvas and its libraries.
 */
package startup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static startup.ProgramRunner.canvas;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import alvelia.lib.ObjectLibrary;
import alvelia.ui.AlveliaRuntime;
import alvelia.ui.MainComponent;
import alvelia.ui.SwingAlveliaRuntime;

/** The applet's services and the runtime, in the started program. */
class AppletServicesTest {
  static AlveliaApplet app;
  static MainComponent mc;

  @BeforeAll
  static void start() throws Exception {
    app = ProgramRunner.start(true, "FOO=BAR");
    mc = MainComponent.getInstance();
  }

  @Test
  void inquiryReturnsTheServletsReplyOrNull() {
    // The library request is sent as XML bytes, and the reply is a ZIP archive, recognised by its
    // PK signature.
    byte[] request = "<command><libdir>lib</libdir><filters>gif</filters><subdir>*</subdir></command>"
        .getBytes(StandardCharsets.UTF_8);
    byte[] zip = app.inquiry("alvelia.servlet.AlveliaLibrary", request);
    assertEquals("PK", new String(zip, 0, 2, StandardCharsets.US_ASCII));
    // A servlet the server does not know gives null.
    assertNull(app.inquiry("alvelia.servlet.Unknown", request));
  }

  @Test
  void openDocumentAsksTheAppletContextForTheUrlUnderTheCodeBase() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    // The showDocument request is written to standard output, which is captured here and restored
    // in finally.
    System.setOut(new PrintStream(out, true));
    try {
      app.openDocument("help/index.html");
    } finally {
      System.setOut(stdout);
    }
    assertEquals("showDocument(_blank): " + app.getCodeBase() + "help/index.html", out.toString().trim());
  }

  @Test
  void scriptsAnswerNothingWithoutABrowserAndParametersComeFromTheArguments() {
    // Without a browser, scripts report failure and script objects come back null.
    assertFalse(app.callScript("alert", new String[] { "x" }));
    assertNull(app.getScriptObject("prompt", new String[] { "x" }));
    // FOO=BAR from the start arguments is read as parameter FOO, and an absent name gives null.
    assertEquals("BAR", app.getApplicationParameter("FOO"));
    assertNull(app.getApplicationParameter("NONE"));
  }

  @Test
  void theRuntimeAnswersForTheFrontCanvas() {
    AlveliaRuntime runtime = AlveliaRuntime.getInstance();
    assertTrue(runtime instanceof SwingAlveliaRuntime);
    SwingAlveliaRuntime swing = (SwingAlveliaRuntime) runtime;
    assertSame(app, swing.getApplication());
    // The active document and project are those of the front canvas.
    assertSame(canvas().getDocument(), swing.getActiveDocument());
    assertSame(canvas().getProject(), swing.getActiveProject());

    ObjectLibrary library = new ObjectLibrary();
    // Libraries are kept by name, and an unknown name gives null.
    mc.registerLibrary("parts", library);
    assertSame(library, mc.getLibrary("parts"));
    assertNull(mc.getLibrary("none"));
    assertSame(runtime.getFileSystem(), mc.getFileSystem());
    assertNotNull(mc.getFileSystem());
    assertNotNull(mc.getCopyBuffer());
    assertNotNull(mc.getUserInfo());
  }
}
