/*
 * Abstract Swing panel that holds what every canvas shares: the input document, a command
 * dispatcher, a KRichGraphics drawing context and buffer images. The constructor builds the
 * dispatcher around this panel, and the command methods below simply forward to it.
 * isChangeCanvasSize compares the KRichGraphics size with the buffer image, so subclasses can tell
 * when the buffer must be rebuilt.
 */
package alvelia.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

import jp.kitec.lib.kwt.KColor;
import jp.kitec.lib.kwt.KFont;
import jp.kitec.lib.kwt.KRichGraphics;

import alvelia.doc.Document;
import alvelia.ui.command.Command;

/**
 * 抽象クラス CanvasBase
 * キャンバスの共通部分を扱う
 */
public abstract class CanvasBase extends JPanel implements ICanvasBase, ICanvas2D {
    private static final long serialVersionUID = 1L;
    protected Document mDoc = null; // 入力

    /**
     * コマンドの振り分け
     */
    protected CanvasCommandDispatcher mCommandDispatcher = null;

    /**
     * 色・フォントなどのデータ
     */
    protected static final KFont mDefFont = KFont.getFont("Dialog", 0, 12.0);
    protected KColor mBackColor = KColor.WHITE;

    /**
     * グラフィックス
     */
    protected Graphics mBufferGraphics;
    /**
     * Only mBufferImage and mBufferGraphics are checked by isChangeCanvasSize; the off-screen pair
     * is never tested there.
     */
    protected Image mBufferImage;
    protected Graphics mOffGraphics;
    protected Image mOffImage;

    public KRichGraphics mAbstCanvas = new KRichGraphics();

    public CanvasBase(){
        setBackground(Color.white);
        // With opaque false, Swing paints whatever lies behind this panel before painting the
        // panel itself.
        setOpaque(false);
        // Built in the constructor, so each forwarding method below has a dispatcher from
        // construction on.
        mCommandDispatcher = new CanvasCommandDispatcher(this);
    }

    /*
     * コマンド関係の処理
     */

    public Command getMouseCommand() {
        return mCommandDispatcher.getMouseCommand();
    }

    public void setNullCommand(Command c) {
        mCommandDispatcher.setNullCommand(c);
    }

    public void setArrowKeyCommand(Command m) {
        mCommandDispatcher.setArrowKeyCommand( m );
    }

    public void clearMaskCommand(){ mCommandDispatcher.clearMaskCommand(); }

    public void setViewControlCommand(Command c) { mCommandDispatcher.setViewControlCommand(c); }

    public Command getViewControlCommand(){ return mCommandDispatcher.getViewControlCommand(); }

    public void updateViewControl(){ mCommandDispatcher.updateViewControl(); }

    public void setMouseCommand(Command c) {
        mCommandDispatcher.setMouseCommand(c);
        // Only this setter repaints; the other command setters leave redrawing to the caller.
        repaint();
    }

    /**
     * ドット数を実長に変換する
     */
    public double getXdotlength(int dot) {
        // Int divided by double gives a double, e.g. 10 dots at 2.0 dots per length give 5.0; a
        // zero ratio yields infinity or NaN, not an exception.
        return dot / mAbstCanvas.getDotPerLen();
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    public void updateImage() {

    }

    /**
     * キャンバスのサイズがバッファと異なるか
     * @return
     */
    protected boolean isChangeCanvasSize()
    {
        // A missing buffer image or buffer graphics counts as a size change, so the first call
        // always returns true. Example: a 400x300 canvas with a 400x300 buffer returns false, and
        // a 400x301 buffer returns true.
        if(mBufferImage != null
                && mBufferGraphics != null)
        {
            if(mAbstCanvas.getSize().width == mBufferImage.getWidth(this)
                    && mAbstCanvas.getSize().height == mBufferImage.getHeight(this)){
                return false;
            }else{
                return true;
            }
        }else{
            return true;
        }
    }
}
