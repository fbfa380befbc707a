/*
 * Builds a dialog around one of four content kinds and a row of buttons chosen by bit flags in
 * type. An inner token component supplies its own component and is consulted on OK or cancel. A
 * Container is shown as is, and a String or String array becomes labels. Button clicks go through
 * actionPerformed to actionOK or actionCancel, which set mCloseState (0 OK, 1 cancel, 2 changed)
 * and hide the dialog. Button images are loaded on first use and cached in static fields that all
 * instances share.
 */
package alvelia.ui.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import jp.kitec.lib.io.FileSystem;
import jp.kitec.lib.kwt.KVFlowLayout;
import jp.kitec.richui.GButton;
import jp.kitec.richui.Label2;
import jp.kitec.richui.SizedPanel;

import alvelia.AlveliaCoreResource;
import alvelia.AlveliaLookAndFeel;
import alvelia.AlveliaResource;
import alvelia.ui.MainComponent;

/**
 *  Extends Dialog and implements
 *   1. OK/CANCEL Button
 *   2. State management
 *   3. Values update/get
 */
public class AlveliaDialog extends BasicDialog implements ActionListener, KeyListener, AlveliaDialogComponent {
  /**
   * mExec is the OK or SELECT button and mCancel is the CLOSE or CANCEL button; either stays null
   * when type does not ask for it.
   */
  private GButton mExec, mCancel;

  // For dialog token proc.
  private AlveliaDialogInnerComponent mTokenComponent = null;

  // Icon image for exec
  private static Image okImage = null;
  /**
   * Loaded lazily from the resource file system the first time any dialog needs them, then reused
   * by every later dialog.
   */
  private static Image closeImage = null;
  private static Image cancelImage = null;
  private static Image selectImage = null;
  private static Image selectDisImage = null;

  public AlveliaDialog(
      Frame frame,             // Parent frame
      Object content,          // Content(Dialog-token, Container, String's Array, String)
      int type,                // Flag
      Color back)              // Background color
  {
    // The title is always empty.
    super(frame, "", true);

    setLayout(new BorderLayout());
    setBackground(back);

    // For make space around the content
    SizedPanel panel = new SizedPanel(new BorderLayout(), back);
    panel.setInsets(AlveliaLookAndFeel.DIALOG_INSET_LEN);

    Component component = null;
    // For content determine
    if (content instanceof AlveliaDialogInnerComponent) { // Dialog-token
      // The token component is checked first, so it gets the ok/cancel callbacks rather than being
      // treated as a plain Container.
      mTokenComponent = (AlveliaDialogInnerComponent)content;
      component = mTokenComponent.getComponent();
    } else if (content instanceof Container) { // Content
      // Content of any other type, or null, leaves component null, and the dialog shows only its
      // buttons.
      component = (Container)content;
    } else if (content instanceof String[]) { // String's Array
      // Make panel for string's array
      component = new Panel(new KVFlowLayout(0, 2));
      component.setBackground(back);

      // Add labels
      String[] lines = (String[])content;
      for(String element : lines) {
        ((Panel)component).add(new Label2(element, (short) 0, Color.black, back, AlveliaCoreResource.mDefFont));
      }
    } else if (content instanceof String) { // String
      component = new Label2((String)content, (short) 0, Color.black, back, AlveliaCoreResource.mDefFont);
    }
    if (component != null) {
      panel.add(component, BorderLayout.CENTER);
    }

    // type 0 returns null, so no button row is added.
    Panel buttonPanel = createButtonPanel(type, frame);
    if (buttonPanel != null) {
      panel.add(buttonPanel, BorderLayout.SOUTH);
    }

    add(panel, BorderLayout.CENTER);

    // The key listener methods are empty, so keys have no effect here.
    addKeyListener(this);

    // Actual size
    pack();
  }

  /**
   * Make button setting
   */
  private Panel createButtonPanel(int type, Container parent) {
    // The images are read through the file system held by the MainComponent singleton.
    MainComponent mainComponent = MainComponent.getInstance();
    FileSystem fs = mainComponent.getFileSystem();
    Panel buttons = new Panel(new FlowLayout(FlowLayout.CENTER));

    // type 0 returns before mCancel is touched, so both buttons keep their earlier values, which
    // are null in the constructor.
    mExec = null;
    // If exec-button needless
    if (type == 0) {
      return null;
    }

    // OK-button
    if ((type & 1) != 0) {
      // Bit 1 wins over bit 2: type 9 (1|8) gives OK and CANCEL, type 6 (2|4) gives SELECT and
      // CLOSE, and type 3 gives only OK.
      if (okImage == null) {
        okImage = AlveliaResource.getImage(fs, AlveliaCoreResource.getTextResource("gui.img.okimg"), parent);
      }
      mExec = new GButton("OK", okImage, null, null, null,
                           AlveliaLookAndFeel.DIALOG_AROUND_COLOR,
                           AlveliaLookAndFeel.DIALOG_AROUND_COLOR,
                           parent, null, 2);
    }

    // SELECT-button
    else if ((type & 2) != 0) {
      if (selectImage == null) {
        selectImage = AlveliaResource.getImage(fs, AlveliaCoreResource.getTextResource("gui.img.selimg"), parent);
      }

      if (selectDisImage == null) {
        selectDisImage = AlveliaResource.getImage(fs, AlveliaCoreResource.getTextResource("gui.img.seldisimg"), parent);
      }

      // Only SELECT passes a second image, in the fourth argument, next to the normal one.
      mExec = new GButton("SELECT", selectImage, null, selectDisImage, null,
                           AlveliaLookAndFeel.DIALOG_AROUND_COLOR,
                           AlveliaLookAndFeel.DIALOG_AROUND_COLOR,
                           parent, null, 2);
    }

    if (mExec != null) {
      mExec.setHandMode(true);
      mExec.setPushOffset(1);
      mExec.addActionListener(this);
      mExec.setDrawFrame(false);
      buttons.add(mExec);
    }

    // Button for cancel
    mCancel = null;
    // Bit 4 wins over bit 8, so type 12 gives only CLOSE.
    if ((type & 4) != 0) { // Close
      if (closeImage == null) {
        closeImage = AlveliaResource.getImage(fs, AlveliaCoreResource.getTextResource("gui.img.closeimg"), parent);
      }

      mCancel = new GButton("CLOSE", closeImage, null, null, null,
                             AlveliaLookAndFeel.DIALOG_AROUND_COLOR,
                             AlveliaLookAndFeel.DIALOG_AROUND_COLOR,
                             parent, null, 2);

    } else if ((type & 8) != 0) { // Cancel
      if (cancelImage == null) {
        cancelImage = AlveliaResource.getImage(fs, AlveliaCoreResource.getTextResource("gui.img.cancelimg"), parent);
      }

      mCancel = new GButton("CANCEL", cancelImage, null, null, null,
                             AlveliaLookAndFeel.DIALOG_AROUND_COLOR,
                             AlveliaLookAndFeel.DIALOG_AROUND_COLOR,
                             parent, null, 2);
    }
    if (mCancel != null) {
      mCancel.setHandMode(true);
      mCancel.setPushOffset(1);
      mCancel.addActionListener(this);
      mCancel.setDrawFrame(false);
      buttons.add(mCancel);
    }

    return buttons;
  }

  /**
   * Enables or disables the exec-button
   */
  public void enableExecButton(boolean b) {
    // Needs type bit 1 or 2; otherwise mExec is null and this throws NullPointerException.
    mExec.setEnabled1(b);
  }

  /**
   * Click on OK-button
   */
  public void actionOK() {
    // Default close-state
    mCloseState = 0;

    // Inner component values get
    if (mTokenComponent != null) {
      // ok() returns flags: bit 4 keeps the dialog open, and bit 2 marks the state as changed. For
      // example, 2 closes with state 2, while 6 returns early with the state left at 0 and the
      // dialog still showing.
      short ok = mTokenComponent.ok();
      // if do not close
      if ((ok & 4) != 0) {
        return;
      }

      // If set change-state
      if ((ok & 2) != 0) {
        mCloseState = 2;
      }
    }

    // The caller reads mCloseState after the dialog is hidden.
    setVisible(false);
  }

  /**
   * Click on CANCEL-button
   */
  public void actionCancel() {
    // Default close-state = cancel
    mCloseState = 1;

    // Inner component cancel management
    if (mTokenComponent != null) {
      // The token is told about the cancel but cannot veto it; the dialog always hides.
      mTokenComponent.cancel();
    }

    setVisible(false);
  }

  /**
   * For button action define
   */
  public void actionPerformed(ActionEvent e) {
    // Any other source, CANCEL or CLOSE alike, is treated as cancel.
    if (e.getSource() == mExec) { // OK(Exec)
      actionOK();
    } else { // CANCEL(CANCEL/CLOSE)
      actionCancel();
    }
  }

  /**
   * Key events are ignored
   */
  public void keyTyped(KeyEvent e) {}
  public void keyPressed(KeyEvent e) {}
  public void keyReleased(KeyEvent e) {}
}
