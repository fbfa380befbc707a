/*
 * Centred flow panel that holds a dialog's buttons. addButton adds a plain Swing button, and
 * addImageButton builds an image button from the resource image named by its text. The loaded
 * image and its derived second image are kept per text in a static table shared by every instance.
 * setEnableComp switches either kind of button on or off.
 */
package alvelia.ui.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JPanel;

import jp.kitec.lib.io.FileSystem;
import jp.kitec.lib.kwt.util.ImageTool;
import jp.kitec.richui.GButton;

import alvelia.AlveliaLookAndFeel;
import alvelia.AlveliaResource;
import alvelia.ui.MainComponent;

public class AlveliaCommonDialogControl extends JPanel {
	/**
	 * Maps a button text to {image, derived image}. Entries are added once and never removed here.
	 */
	private static Hashtable<String, Image[]> mImageDB = new Hashtable<String, Image[]>();

	public AlveliaCommonDialogControl() {
		setLayout(new FlowLayout(FlowLayout.CENTER));
	}

	public Component addButton(String text, ActionListener listener) {
		JButton b = new JButton(text);
		add(b);
		if (listener != null) b.addActionListener(listener);
		return b;
	}

	public Component addImageButton(String text, ActionListener listener) {
		MainComponent mc = MainComponent.getInstance();
		Image[] imgs = mImageDB.get(text);
		// On the first request for a text the images are loaded. If the resource image is missing,
		// {null, null} is cached, so the load is not tried again.
		if (imgs == null) {
			FileSystem fs = mc.getFileSystem();
			Container observer = mc.getApplication().getImageObserver();

			Image img = AlveliaResource.getImage(fs, text, observer);
			Image enableImg = null;
			if (img != null) {
				ImageTool imageTool = mc.getImageTool();
				int wid = img.getWidth(null);
				int hei = img.getHeight(null);
				// The second image is derived from the loaded one at its own width and height.
				enableImg = imageTool.createEnableImage(img, wid, hei, 128);
			}
			imgs = new Image[] { img, enableImg };
			mImageDB.put(text, imgs);
		}

		// The loaded image is passed for both of the first two image slots, and the derived image
		// for the third.
		GButton button = new GButton(text, imgs[0], imgs[0], imgs[1], null, AlveliaLookAndFeel.DIALOG_AROUND_COLOR,
				AlveliaLookAndFeel.DIALOG_AROUND_COLOR, mc.getApplication().getImageObserver(), null, 2);

		if (listener != null) {
			button.addActionListener(listener);
		}
		add(button);
		return button;
	}

	public void setEnableComp(Object comp, boolean flag) {
		if (comp == null) return;
		// A GButton is added to the panel, so it is also a Component. It must be tested first, or
		// it would get setEnabled instead of setEnabled1.
		if (comp instanceof GButton) {
			((GButton) comp).setEnabled1(flag);
		} else if (comp instanceof Component) {
			((Component) comp).setEnabled(flag);
		}
	}

}
