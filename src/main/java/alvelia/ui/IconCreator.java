/*
 * Builds toolbar buttons for a main component as GButton objects. createButton makes an image
 * button when the default, active and disabled image names are all non-null, loading four images
 * through AlveliaResource with the application's image observer. Otherwise it renders the label
 * text into an image and makes a text button from that. Both private overloads attach the tip text
 * and the action listener before returning the button.
 */
package alvelia.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.event.ActionListener;

import jp.kitec.lib.io.FileSystem;
import jp.kitec.lib.kwt.KFont;
import jp.kitec.lib.kwt.util.ImageTool;
import jp.kitec.richui.GButton;
import jp.kitec.richui.TipsMessage;

import alvelia.AlveliaLookAndFeel;
import alvelia.AlveliaResource;

/**
 * ツールバーなどのボタンを作成する
 */
public class IconCreator {

    /**
     * @param mc
     * @param buttonName name
     * @param act action listener
     * @param tip tips
     * @param defaultImageName default image
     * @param activeImageName active image
     * @param disabledImageName deactive image
     * @param hilightImageName highlight image
     */
    public Component createButton(MainComponent mc, String buttonName, ActionListener act,
                                  String tip, String defaultImageName, String activeImageName,
                                  String disabledImageName, String hilightImageName) {
        FileSystem fs = mc.getFileSystem();
        // The highlight image name is not part of this test; it is passed to getImage in the same
        // way as the other three names.
        if (defaultImageName != null && activeImageName != null && disabledImageName != null )
        {
            Container ic = mc.getApplication().getImageObserver();
            Image img1 = AlveliaResource.getImage(fs,defaultImageName,ic);
            Image img2 = AlveliaResource.getImage(fs,activeImageName,ic);
            Image img3 = AlveliaResource.getImage(fs,disabledImageName,ic);
            Image img4 = AlveliaResource.getImage(fs,hilightImageName,ic);
            // Image buttons take the toolbar default background, while text buttons below take
            // BUTTON_NORMAL_COLOR; both share BUTTON_ACTIVE_COLOR as the active color.
            return createGButton(mc, buttonName, tip, act, false,
                    AlveliaLookAndFeel.TOOLBAR_BACK_DEF_COLOR,
                    AlveliaLookAndFeel.BUTTON_ACTIVE_COLOR,
                    mc.getTipsMessage(), img1, img2, img3, img4);
        } else {
            //画像がないなら文字のボタン
            return createGButton(mc, buttonName, tip, act, false,
                    AlveliaLookAndFeel.BUTTON_NORMAL_COLOR,
                    AlveliaLookAndFeel.BUTTON_ACTIVE_COLOR,
                    mc.getTipsMessage());
        }

    }

    private static GButton createGButton(MainComponent mc,
                                         String s, String tip, ActionListener lis,
                                         boolean radio,
                                         Color buttonColor, Color buttonActiveColor,
                                         TipsMessage tm,
                                         Image img1, Image img2, Image img3, Image img4) {
        Container ic = mc.getApplication().getImageObserver();
        GButton b = new GButton(s, img1, img2, img3, img4, buttonColor, buttonActiveColor,
                ic, tm, 0);
        // Only image buttons set the push offset to 0; the text overload keeps whatever GButton
        // sets by default.
        b.setPushOffset(0);
        b.setTip(tip);
        b.addActionListener(lis);
        return b;
    }

    private static GButton createGButton(MainComponent mc,
                                         String s, String tip,
                                         ActionListener lis,
                                         boolean radio,
                                         Color buttonColor,
                                         Color buttonActiveColor, TipsMessage tm) {

        ImageTool it = mc.getImageTool();
        // The label is drawn in black 10-point Dialog into one image, which serves as both the
        // default and the active image.
        Image img = it.createStrImageWide(s, KFont.getFont("Dialog", 0, 10.0),
                Color.black, null);
        Container ic = mc.getApplication().getImageObserver();
        // No disabled or highlight image is passed, and the last argument is 2 here, against 0 in
        // the image overload.
        GButton b = new GButton(s, img, img, null, null, buttonColor, buttonActiveColor, ic, tm, 2);
        b.setTip(tip);
        b.addActionListener(lis);
        return b;
    }
}
