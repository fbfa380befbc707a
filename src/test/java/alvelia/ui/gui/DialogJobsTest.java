/*
 * Opens modal, modeless and message dialogs of the running program, presses their buttons or
 * closes their windows, and checks what each call returns. A modal call blocks until its dialog
 * closes, so show runs it on another thread and hands back a Future. Meanwhile the test thread
 * waits in showing for the dialog window, acts on it, and then reads the result. The main
 * component and frame are taken once from the started program.
 */
package alvelia.ui.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static startup.ProgramRunner.button;
import static startup.ProgramRunner.centre;
import static startup.ProgramRunner.click;
import static startup.ProgramRunner.onEdt;
import static startup.ProgramRunner.waitFor;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import alvelia.ui.MainComponent;
import startup.ProgramRunner;

/** doModal, doModeless and the message dialogs, their buttons pressed. */
class DialogJobsTest {
  static MainComponent mc;
  static Frame frame;

  @BeforeAll
  static void start() throws Exception {
    ProgramRunner.start(true);
    mc = MainComponent.getInstance();
    frame = mc.getParentFrame();
  }

  /**
   * A fresh single-thread executor per dialog keeps the blocking call off the test thread.
   */
  static <T> Future<T> show(Callable<T> dialog) {
    return Executors.newSingleThreadExecutor().submit(dialog);
  }

  static <T extends Window> T showing(Class<T> type) throws Exception {
    // Polls until a showing window of that type exists, then returns it; find returns the first
    // match in Window.getWindows.
    waitFor(() -> find(type) != null);
    return find(type);
  }

  static <T extends Window> T find(Class<T> type) {
    for (Window w : Window.getWindows()) {
      if (type.isInstance(w) && w.isShowing()) return type.cast(w);
    }
    return null;
  }

  static void close(Window w) throws Exception {
    // Sends the closing event that a title-bar close would send, without pressing any button.
    onEdt(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
  }

  @Test
  void doModalReturnsTrueForOkOnly() throws Exception {
    Future<Boolean> ok = show(() -> mc.doModal(null, "Save?", 1 | 8, false, "t", true));
    AlveliaDialog dialog = showing(AlveliaDialog.class);
    // The main component is disabled while the modal dialog is up and is enabled again once OK has
    // returned true.
    assertFalse(mc.isEnabled());
    // The centre pixel is compared with the colour that the message ties to the library image, so
    // OK paints that image.
    assertEquals(0xc0c0c0, centre(button(dialog, "OK")), "image of the library");
    click(button(dialog, "OK"));
    assertTrue(ok.get());
    assertTrue(mc.isEnabled());

    // CANCEL, CLOSE and closing the window all return false, with a string array, a panel and a
    // plain string as content.
    Future<Boolean> cancel = show(() -> mc.doModal(null, new String[] { "a", "b" }, 1 | 8, false, "t", true));
    click(button(showing(AlveliaDialog.class), "CANCEL"));
    assertFalse(cancel.get());

    Future<Boolean> closeButton = show(() -> mc.doModal(null, new JPanel(), 2 | 4, false, "t", true));
    click(button(showing(AlveliaDialog.class), "CLOSE"));
    assertFalse(closeButton.get());

    Future<Boolean> closeWindow = show(() -> mc.doModal(null, "x", 1, false, "t", null, false));
    close(showing(AlveliaDialog.class));
    assertFalse(closeWindow.get());
  }

  /**
   * Inner content that records its dialog, answers ok() with answer and notes any cancel.
   */
  static class Inner extends JPanel implements AlveliaDialogInnerComponent {
    AlveliaDialog parent;
    short answer;
    boolean cancelled;

    public void setParentDialog(AlveliaDialog dialog) {
      parent = dialog;
    }

    public Component getComponent() {
      return this;
    }

    public short ok() {
      return answer;
    }

    public void cancel() {
      cancelled = true;
    }
  }

  @Test
  void theInnerComponentKeepsTheDialogOpenOrMarksItChanged() throws Exception {
    Inner inner = new Inner();
    JTextField field = new JTextField(8);
    inner.add(field);
    // field is passed as the component to focus, which the waitFor confirms.
    Future<Boolean> changed = show(() -> mc.doModal(null, inner, 1 | 8, false, "t", field, true));
    AlveliaDialog dialog = showing(AlveliaDialog.class);
    assertSame(dialog, inner.parent);
    waitFor(field::isFocusOwner);
    // Bit 4 of ok()'s result keeps the dialog open after OK.
    inner.answer = 4;
    click(button(dialog, "OK"));
    assertTrue(dialog.isShowing());
    // Bit 2 marks a change: the dialog closes, doModal returns true and getCloseState gives 2.
    inner.answer = 2;
    click(button(dialog, "OK"));
    assertTrue(changed.get(), "a confirmed change is no cancellation");
    assertEquals(2, dialog.getCloseState());

    Future<Boolean> cancelled = show(() -> mc.doModal(null, inner, 1 | 8, false, "t", true));
    click(button(showing(AlveliaDialog.class), "CANCEL"));
    assertFalse(cancelled.get());
    // Cancelling calls the inner component's cancel.
    assertTrue(inner.cancelled);
  }

  @Test
  void doModelessReturnsTheShownDialog() throws Exception {
    // doModeless returns at once, with the dialog shown and not modal.
    Dialog dialog = mc.doModeless(frame, "Note", 4, 2, false, "t", null, false, -1, -1);
    assertTrue(dialog.isShowing() && !dialog.isModal());
    // the X server's first configure may put the dialog at 0,0 for a moment
    waitFor(() -> frame.getLocationOnScreen().equals(dialog.getLocation()));
    dialog.dispose();
  }

  @Test
  void messageDialogsReturnTrueForExecOnly() throws Exception {
    Future<Boolean> exec = show(() -> AlveliaCommonMessageDialog.showMessage(frame, "t", "Saved."));
    AlveliaCommonMessageDialog dialog = showing(AlveliaCommonMessageDialog.class);
    // showMessage has only the exec button, which is found by its image name.
    assertNull(button(dialog, "cancel.gif"));
    jp.kitec.richui.GButton button = button(dialog, "exec.gif");
    assertEquals(0xc0c0c0, centre(button));
    button.setEnabled1(false);
    // Disabling through setEnabled1 changes what the button paints at its centre.
    assertNotEquals(0xc0c0c0, centre(button), "faded");
    button.setEnabled1(true);
    click(button);
    assertTrue(exec.get());

    Future<Boolean> cancel = show(() -> AlveliaCommonMessageDialog.showMessageYesNo(frame, "t", new String[] { "?" }));
    // The yes/no dialog returns false both for cancel and for a closed window.
    click(button(showing(AlveliaCommonMessageDialog.class), "cancel.gif"));
    assertFalse(cancel.get());

    Future<Boolean> closed = show(() -> AlveliaCommonMessageDialog.showMessageYesNo(frame, "t", new String[] { "?" }));
    close(showing(AlveliaCommonMessageDialog.class));
    assertFalse(closed.get());
  }
}
