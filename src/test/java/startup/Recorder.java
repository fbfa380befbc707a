/*
 * A command that appends one entry to events for each callback, in arrival order, so tests can
 * compare the list. An action event counts as play, which lets it serve as an accelerator listener
 * too.
 */
package startup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.kitec.lib.kwt.IRichGraphics;

import alvelia.ui.command.Command;

/** A command that writes down what reaches it. */
public class Recorder extends Command implements ActionListener {
  public final List<String> events = new ArrayList<String>();

  public void play() {
    events.add("play");
  }

  public void actionPerformed(ActionEvent e) {
    play();
  }

  public void frameClosing() {
    events.add("frameClosing");
  }

  public void mousePress(int x, int y, int mod) {
    events.add("press");
  }

  public void mouseDrag(int x, int y, int mod) {
    events.add("drag");
  }

  public void mouseRelease(int x, int y, int mod) {
    events.add("release");
  }

  public void keyPress(int code, int mod) {
    events.add("key " + code);
  }

  public void drawCommand(IRichGraphics g) {
    events.add("draw");
  }
}
