/*
 * Drives the grid, reset, pan, move, zoom-area and wheel jobs of the active canvas through real
 * AWT events, then checks the viewport, the scale and the painted pixels. All tests share one
 * program, started once in start, together with its canvas, graphics and viewport. Each test
 * begins from the reset view, so a test may leave the view anywhere. The key and mask tests
 * register recorders on the main component to see which events reach which command.
 */
package alvelia.ui;

import static java.awt.event.MouseEvent.BUTTON1_DOWN_MASK;
import static java.awt.event.MouseEvent.MOUSE_DRAGGED;
import static java.awt.event.MouseEvent.MOUSE_PRESSED;
import static java.awt.event.MouseEvent.MOUSE_RELEASED;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static startup.ProgramRunner.button;
import static startup.ProgramRunner.click;
import static startup.ProgramRunner.count;
import static startup.ProgramRunner.drag;
import static startup.ProgramRunner.mouse;
import static startup.ProgramRunner.onEdt;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseWheelEvent;
import java.util.List;

import javax.swing.JPanel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jp.kitec.lib.gui.event.AccelKey;
import jp.kitec.lib.kwt.KRichGraphics;
import jp.kitec.lib.kwt.KViewPort;
import jp.kitec.richui.GButton;

import startup.ProgramRunner;
import startup.Recorder;

/** The canvas jobs, driven through the toolbar and mouse and key events on the canvas. */
class CanvasJobsTest {
  /**
   * Colours counted in what the canvas paints: GRID for the grid lines, RED for the rectangle
   * drawn while a zoom area is dragged.
   */
  static final int GRID = 0xdddddd, RED = 0xff0000;
  /**
   * Tolerance for comparing real coordinates and scales.
   */
  static final double E = 1e-6;
  static MainComponent mc;
  static Canvas2D can;
  static KRichGraphics g;
  static KViewPort vp;

  @BeforeAll
  static void start() throws Exception {
    ProgramRunner.start(true);
    mc = MainComponent.getInstance();
    can = mc.getActiveCanvas();
    // Device-to-real conversions and dots per length are read from this graphics, so the expected
    // values follow the current view.
    g = can.mAbstCanvas;
    vp = can.getViewPort();
  }

  @BeforeEach
  void resetView() throws Exception {
    // Runs on the event thread, as every change to the shared canvas does here.
    onEdt(can::resetView);
  }

  static double[] view() {
    return new double[] { vp.getX1(), vp.getY1(), vp.getX2(), vp.getY2() };
  }

  static void assertView(double... expected) {
    assertArrayEquals(expected, view());
  }

  @Test
  void gridButtonHidesAndShowsTheGrid() throws Exception {
    GButton grid = button("Grid");
    click(grid);
    assertFalse(can.isDispGrid() || grid.isActive());
    assertEquals(0, count(can, GRID));
    click(grid);
    assertTrue(can.isDispGrid() && grid.isActive());
    // More than 1000 grid pixels shows that the grid is really painted again, not only flagged.
    assertTrue(count(can, GRID) > 1000);
  }

  @Test
  void resetShowsTheWorksheetPlusOneModule() throws Exception {
    onEdt(() -> can.setZoomAsScale(300));
    click(button("Reset"));
    assertView(-910, -910, 10010, 8190);
  }

  @Test
  void panCentresTheViewOnTheClickedPointOnce() throws Exception {
    click(button("Pan"));
    assertTrue(button("Pan").isActive());
    // The real point under pixel (100, 80) is taken before the click, since the click moves the
    // view.
    double x = g.devToRealX(100), y = g.devToRealY(80);
    mouse(can, MOUSE_PRESSED, 100, 80, BUTTON1_DOWN_MASK);
    mouse(can, MOUSE_RELEASED, 100, 80, 0);
    assertEquals(x, vp.getCx(), E);
    assertEquals(y, vp.getCy(), E);
    // A pan acts once: after the release the command ends and its button turns off.
    assertNull(can.getMouseCommand());
    assertFalse(button("Pan").isActive());
  }

  @Test
  void moveDragsTheViewWithTheMoveCursor() throws Exception {
    click(button("Move"));
    assertEquals(Cursor.MOVE_CURSOR, can.getCursor().getType());
    double cx = vp.getCx(), cy = vp.getCy(), dots = g.getDotPerLen();
    drag(can, 100, 100, 150, 120, 0);
    // Dragging 50 pixels right and 20 down moves the centre 50/dots left and 20/dots up, since
    // real y grows upwards.
    assertEquals(cx - 50 / dots, vp.getCx(), E);
    assertEquals(cy + 20 / dots, vp.getCy(), E);
    assertNull(can.getMouseCommand());
    assertEquals(Cursor.DEFAULT_CURSOR, can.getCursor().getType());
  }

  @Test
  void zoomAreaFillsTheViewWithTheDraggedRectangle() throws Exception {
    double[] before = view();
    click(button("Zoom"));
    // A rectangle only 10 pixels wide leaves the view unchanged but still ends the command.
    drag(can, 100, 100, 110, 300, 0);
    assertView(before);
    assertNull(can.getMouseCommand());

    click(button("Zoom"));
    // The corners are converted before the zoom changes the view. The expected view is x1, y2, x2,
    // y1 because device y 250 is lower in real y than device y 100.
    double x1 = g.devToRealX(100), y1 = g.devToRealY(100), x2 = g.devToRealX(300), y2 = g.devToRealY(250);
    mouse(can, MOUSE_PRESSED, 100, 100, BUTTON1_DOWN_MASK);
    mouse(can, MOUSE_DRAGGED, 300, 250, BUTTON1_DOWN_MASK);
    // While the button is held, the dragged area is drawn as a red rectangle, and it is gone after
    // the release.
    assertTrue(count(can, RED) > 300, "red rectangle");
    mouse(can, MOUSE_RELEASED, 300, 250, 0);
    assertView(x1, y2, x2, y1);
    assertEquals(0, count(can, RED));
    assertFalse(button("Zoom").isActive());
  }

  static void wheel(int x, int y, int rotation) throws Exception {
    // One wheel step of the given rotation at (x, y) with a scroll amount of 3; a negative
    // rotation zooms in.
    onEdt(() -> can.dispatchEvent(new MouseWheelEvent(can, MouseWheelEvent.MOUSE_WHEEL, 0, 0, x, y, 0, false,
        MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, rotation)));
  }

  @Test
  void wheelZoomsAboutThePointerAndScaleMatchesRatio() throws Exception {
    double x = g.devToRealX(200), y = g.devToRealY(150), dots = g.getDotPerLen();
    wheel(200, 150, -1);
    // One step in divides by 0.8, so 10 dots per length becomes 12.5. The real point under (200,
    // 150) stays where it is, and one step out restores the scale.
    assertEquals(dots / 0.8, g.getDotPerLen(), E);
    assertEquals(x, g.devToRealX(200), E);
    assertEquals(y, g.devToRealY(150), E);
    wheel(200, 150, 1);
    assertEquals(dots, g.getDotPerLen(), E);

    onEdt(() -> can.setZoomAsScale(200));
    assertEquals(200, can.getZoomRatio(), 1);
  }

  static void key(Component c, int code, int modifiers) throws Exception {
    onEdt(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, modifiers, code, KeyEvent.CHAR_UNDEFINED)));
  }

  /**
   * Marked so that appendKeyListener skips it while still giving its parent a listener.
   */
  @NoDefaultKeyListener
  static class Quiet extends JPanel {
  }

  @Test
  @SuppressWarnings("deprecation")
  void keysOfTheWindowReachTheActiveCanvas() throws Exception {
    Recorder accel = new Recorder(), arrows = new Recorder();
    // The accelerator takes the deprecated mask constant, and the recorder logs play each time it
    // fires.
    mc.registerAccel(new AccelKey(KeyEvent.VK_R, InputEvent.CTRL_MASK, accel));
    can.setArrowKeyCommand(arrows);
    // Ctrl+R pressed on a toolbar button and on the canvas both play the accelerator, and plain R
    // does not. The left arrow pressed on the status bar reaches the canvas's arrow command.
    key(button("Zoom"), KeyEvent.VK_R, InputEvent.CTRL_DOWN_MASK);
    key(can, KeyEvent.VK_R, InputEvent.CTRL_DOWN_MASK);
    key(can, KeyEvent.VK_R, 0);
    key((Component) mc.getTipsMessage(), KeyEvent.VK_LEFT, 0);
    assertEquals(List.of("play", "play"), accel.events);
    assertEquals(List.of("key " + KeyEvent.VK_LEFT), arrows.events);

    JPanel panel = new JPanel();
    Quiet quiet = new Quiet();
    panel.add(quiet);
    mc.appendKeyListener(panel);
    assertEquals(1, panel.getKeyListeners().length);
    assertEquals(0, quiet.getKeyListeners().length);
  }

  @Test
  @SuppressWarnings("deprecation")
  void aDragWithTheMaskGoesToTheMaskCommand() throws Exception {
    Recorder mask = new Recorder();
    // Shift with the left button hands the drag to this command instead of the active Zoom job.
    mc.registerMaskEvent(mask, InputEvent.SHIFT_MASK);
    click(button("Zoom"));
    double[] before = view();
    mouse(can, MOUSE_PRESSED, 100, 100, BUTTON1_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
    mouse(can, MOUSE_DRAGGED, 300, 250, BUTTON1_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
    // While the mask command is active, painting calls its drawCommand, which is logged as draw
    // between drag and release.
    assertSame(mask, can.mCommandDispatcher.getActiveMaskCommand());
    ProgramRunner.paint(can);
    mouse(can, MOUSE_RELEASED, 300, 250, InputEvent.SHIFT_DOWN_MASK);
    assertEquals(List.of("press", "drag", "draw", "release"), mask.events);
    // The release clears the mask command, and the zoom never ran, so the view is unchanged.
    assertNull(can.mCommandDispatcher.getActiveMaskCommand());
    assertView(before);
  }
}
