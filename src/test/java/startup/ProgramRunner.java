package startup;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import jp.kitec.richui.GButton;

import alvelia.ui.Canvas2D;
import alvelia.ui.MainComponent;

/**
 * Starts the library server of stubs/ and the program through its start (once per test JVM),
 * and drives the program with real AWT events.
 */
public final class ProgramRunner {
  private ProgramRunner() {
  }

  /**
   * The port is free when chosen, but the socket closes before the server binds it.
   */
  static int freePort() throws Exception {
    try (ServerSocket s = new ServerSocket(0)) {
      return s.getLocalPort();
    }
  }

  /** Starts stubs/LibraryServer.java on a free port and returns its code base. */
  public static String startServer() throws Exception {
    int port = freePort();
    // The server is run as a single source file by the same JDK's java launcher.
    String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
    Process server = new ProcessBuilder(java, "stubs/LibraryServer.java", String.valueOf(port), "stubs")
        .redirectErrorStream(true).start();
    // The server process is destroyed when the test JVM exits.
    Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
    // This blocks until the server writes its first line; null means it exited before writing
    // anything.
    String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
    if (line == null || !line.startsWith("Library server")) throw new IllegalStateException("server: " + line);
    return "http://localhost:" + port + "/";
  }

  /** Points the code base at a running library server, or at a closed port, and starts the program. */
  public static AlveliaApplet start(boolean server, String... args) throws Exception {
    // Without a server the code base points at a closed port, so nothing can be loaded from it.
    System.setProperty(AppletHost.CODEBASE, server ? startServer() : "http://localhost:" + freePort() + "/");
    AlveliaApplet.main(args);
    // Tests that paint or convert coordinates need the canvas showing and its graphics sized.
    waitFor(() -> canvas() != null && canvas().isShowing() && canvas().mAbstCanvas.getSize() != null);
    return (AlveliaApplet) MainComponent.getInstance().getApplication();
  }

  public static Canvas2D canvas() {
    return MainComponent.getInstance().getActiveCanvas();
  }

  public static void waitFor(BooleanSupplier condition) throws Exception {
    // Up to 200 polls 50 ms apart, about 10 s. The condition is checked once more before failing.
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      Thread.sleep(50);
    }
    if (!condition.getAsBoolean()) throw new AssertionError("timed out");
  }

  public static void onEdt(Runnable r) throws Exception {
    // invokeAndWait returns only after the event is handled. It throws an Error if called on the
    // event thread.
    SwingUtilities.invokeAndWait(r);
  }

  public static void mouse(Component c, int id, int x, int y, int modifiers) throws Exception {
    // Always button 1 with a click count of 1; the modifiers are passed as given.
    onEdt(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), modifiers, x, y, 1, false,
        MouseEvent.BUTTON1)));
  }

  /** A click of the first button in the middle of c. */
  public static void click(Component c) throws Exception {
    // Press, release and click in turn, so the button works whichever of these events it acts on.
    int x = c.getWidth() / 2, y = c.getHeight() / 2;
    mouse(c, MouseEvent.MOUSE_PRESSED, x, y, MouseEvent.BUTTON1_DOWN_MASK);
    mouse(c, MouseEvent.MOUSE_RELEASED, x, y, 0);
    mouse(c, MouseEvent.MOUSE_CLICKED, x, y, 0);
  }

  /** Press at (x1, y1), drag to (x2, y2) and release there, holding the modifiers. */
  public static void drag(Component c, int x1, int y1, int x2, int y2, int modifiers) throws Exception {
    int down = modifiers | MouseEvent.BUTTON1_DOWN_MASK;
    mouse(c, MouseEvent.MOUSE_PRESSED, x1, y1, down);
    // One drag event at the midpoint: for 100,100 to 150,120 that is 125,110.
    mouse(c, MouseEvent.MOUSE_DRAGGED, (x1 + x2) / 2, (y1 + y2) / 2, down);
    mouse(c, MouseEvent.MOUSE_DRAGGED, x2, y2, down);
    mouse(c, MouseEvent.MOUSE_RELEASED, x2, y2, modifiers);
  }

  /** The toolbar or dialog button of that name under c. */
  public static GButton button(Container c, String name) {
    // Depth-first; the first GButton with that name wins, and null is returned if there is none.
    for (Component child : c.getComponents()) {
      if (child instanceof GButton && name.equals(child.getName())) return (GButton) child;
      if (child instanceof Container) {
        GButton b = button((Container) child, name);
        if (b != null) return b;
      }
    }
    return null;
  }

  public static GButton button(String name) {
    return button(MainComponent.getInstance(), name);
  }

  /** What c paints. */
  public static BufferedImage paint(Component c) throws Exception {
    // Painting needs a non-zero width and height, since BufferedImage refuses zero.
    BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEdt(() -> c.paint(img.getGraphics()));
    return img;
  }

  /** The colour that c paints in its middle. */
  public static int centre(Component c) throws Exception {
    // The mask drops the alpha byte so results compare with plain RGB values.
    return paint(c).getRGB(c.getWidth() / 2, c.getHeight() / 2) & 0xffffff;
  }

  /** The number of pixels of that colour in what c paints. */
  public static int count(Component c, int rgb) throws Exception {
    BufferedImage img = paint(c);
    int n = 0;
    for (int x = 0; x < img.getWidth(); x++) {
      for (int y = 0; y < img.getHeight(); y++) {
        if ((img.getRGB(x, y) & 0xffffff) == rgb) n++;
      }
    }
    return n;
  }
}
