/*
 * Checks the window around the canvas in the running program. It covers tips in the status bar,
 * image and text buttons, and switching pages. It also covers cursors spread over the canvas and
 * toolbar, a second project's canvas with the toolbar following the front one, and the context
 * menu.
 */
package alvelia.ui.gui;

import static java.awt.event.MouseEvent.MOUSE_ENTERED;
import static java.awt.event.MouseEvent.MOUSE_EXITED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static startup.ProgramRunner.button;
import static startup.ProgramRunner.centre;
import static startup.ProgramRunner.canvas;
import static startup.ProgramRunner.mouse;
import static startup.ProgramRunner.onEdt;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;

import javax.swing.JPanel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.kitec.lib.kwt.KCursor;

import alvelia.doc.Project;
import alvelia.ui.Canvas2D;
import alvelia.ui.MainComponent;
import startup.AlveliaApplet;
import startup.AlveliaGuiCreator;
import startup.ProgramRunner;

/** Toolbar and status bar, pages and cursors, several projects, the context menu. */
class WindowJobsTest {
  static AlveliaApplet app;
  static MainComponent mc;

  @BeforeAll
  static void start() throws Exception {
    app = ProgramRunner.start(true);
    mc = MainComponent.getInstance();
  }

  @Test
  void theTipOfAButtonShowsInTheStatusBarAndImagesMakeImageButtons() throws Exception {
    StatusBar status = (StatusBar) mc.getTipsMessage();
    mouse(button("Reset"), MOUSE_ENTERED, 1, 1, 0);
    // Entering a button puts its tip into the status bar's mStr, and leaving clears it to null.
    assertEquals("Show the whole worksheet", status.mStr);
    mouse(button("Reset"), MOUSE_EXITED, 1, 1, 0);
    assertNull(status.mStr);

    Component image = app.getIconCreator().createButton(mc, "Exec", null, "tip", "exec.gif", "exec.gif", "cancel.gif", null);
    Component text = app.getIconCreator().createButton(mc, "Exec", null, "tip", null, null, null, null);
    // Buttons made here are never laid out, so they get their preferred size before they are
    // painted.
    image.setSize(image.getPreferredSize());
    text.setSize(text.getPreferredSize());
    // Given image names, the button paints an image at its centre; without them it paints
    // something else there.
    assertEquals(0xc0c0c0, centre(image));
    assertNotEquals(0xc0c0c0, centre(text));
  }

  @Test
  void pagesAndCursors() throws Exception {
    JPanel other = new JPanel();
    onEdt(() -> {
      mc.addPage("other", other);
      mc.changePage("other");
    });
    assertSame(other, mc.getActivePage());
    onEdt(() -> mc.changePage(AlveliaGuiCreator.MAIN_PAGE));
    // The main page is the canvas's grandparent container.
    assertSame(canvas().getParent().getParent(), mc.getActivePage());

    // A cursor set on the main component shows on the canvas and on the toolbar buttons alike.
    mc.setCursor(KCursor.CURSOR_WAIT);
    assertEquals(Cursor.WAIT_CURSOR, canvas().getCursor().getType());
    assertEquals(Cursor.WAIT_CURSOR, button("Grid").getCursor().getType());
    mc.setCursor(KCursor.CURSOR_DEF);
    assertEquals(Cursor.DEFAULT_CURSOR, canvas().getCursor().getType());

    BasicDialog dialog = new BasicDialog(app.getParentFrame(), "wait", false);
    // waitMode switches the dialog between the wait cursor and the default cursor.
    dialog.waitMode(true);
    assertEquals(Cursor.WAIT_CURSOR, dialog.getCursor().getType());
    dialog.waitMode(false);
    assertEquals(Cursor.DEFAULT_CURSOR, dialog.getCursor().getType());
  }

  @Test
  void aSecondProjectAndTheFrontCanvas() throws Exception {
    Canvas2D first = canvas();
    // The new project's canvas becomes the active one.
    WindowSystemClient second = app.createNewWindowSystemClient(new Project());
    assertSame(second.getCanvas(), canvas());
    onEdt(() -> second.getCanvas().setDispGrid(false));
    // After updateUserInterface, the Grid button follows the grid flag of the active canvas.
    mc.updateUserInterface();
    assertFalse(button("Grid").isActive());

    onEdt(() -> mc.setActiveCanvas(first));
    assertSame(first, canvas());
    assertTrue(first.isShowing() && !second.getCanvas().isShowing());
    assertTrue(button("Grid").isActive());
    // A freshly made canvas is not taken as active.
    onEdt(() -> mc.setActiveCanvas(new Canvas2D()));
    assertSame(first, canvas());

    // An array, so that the listener lambda can record the call.
    boolean[] changed = { false };
    first.getDocument().addDocumentListener(e -> changed[0] = true);
    // Clearing the project notifies the listeners of the first canvas's document.
    mc.clearCurrentProject();
    assertTrue(changed[0]);
  }

  @Test
  void theContextMenuShowsAndEnds() throws Exception {
    Canvas2D can = canvas();
    // The popup opens at (20, 30), which getPopupPos reports until endContext.
    onEdt(() -> can.showContext(20, 30));
    assertTrue(can.isShowContext() && can.getPopupMenu().isVisible());
    assertEquals(new Point(20, 30), can.getPopupPos());
    onEdt(can::endContext);
    assertFalse(can.isShowContext());
  }
}
