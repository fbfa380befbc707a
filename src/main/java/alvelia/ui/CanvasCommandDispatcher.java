/*
 * Routes a canvas's mouse and key input to commands. A press picks its target once: the mask
 * command from CommandManager when the modifiers match a registered mask, otherwise the current
 * mouse command. Drags and the release go to that same target, and the release then clears the
 * mask command. Mouse moves go only to the mouse command, wheel turns zoom the view around the
 * pointer, and keys try accelerators first before an unbound arrow key goes to the arrow-key
 * command.
 */
package alvelia.ui;

import java.awt.event.KeyEvent;

import jp.kitec.lib.gui.event.AccelKey;
import jp.kitec.lib.kwt.KDimension;
import jp.kitec.lib.kwt.KRichGraphics;

import alvelia.ui.command.Command;

/**
 * キャンバスへのマウス・キー操作をコマンドに振り分ける
 */
public class CanvasCommandDispatcher {
    /** ホイール 1 回の拡大率 */
    protected static final double WHEEL_ZOOM = 0.8;

    protected CanvasBase mCanvas;

    /**
     * Receives moves, and receives presses when no mask matches; it stays set across gestures
     * until it is replaced.
     */
    protected Command mMouseCommand = null;
    /**
     * Fallback used when setMouseCommand gets null; it may itself be null, which leaves no mouse
     * command.
     */
    protected Command mNullCommand = null;
    protected Command mArrowKeyCommand = null;
    protected Command mViewControlCommand = null;
    /**
     * Set on each press and cleared on release, so it lasts for only one press-drag-release
     * gesture.
     */
    protected Command mMaskCommand = null;

    public CanvasCommandDispatcher(CanvasBase canvas) {
        mCanvas = canvas;
    }

    /*
     * コマンドの設定
     */

    public Command getMouseCommand() {
        return mMouseCommand;
    }

    /**
     * マウスコマンドを設定する。前のコマンドは終了する。null のときは null コマンドに戻る。
     */
    public void setMouseCommand(Command c) {
        if (c == null) c = mNullCommand;
        // Setting the same command again does not end it; replacing it calls end on the old
        // command first.
        if (mMouseCommand != null && mMouseCommand != c) mMouseCommand.end();
        mMouseCommand = c;
    }

    public void setNullCommand(Command c) {
        mNullCommand = c;
    }

    public void setArrowKeyCommand(Command c) {
        mArrowKeyCommand = c;
    }

    public void setViewControlCommand(Command c) {
        mViewControlCommand = c;
    }

    public Command getViewControlCommand() {
        return mViewControlCommand;
    }

    public void updateViewControl() {
        if (mViewControlCommand != null) mViewControlCommand.updateInterface();
    }

    public Command getActiveMaskCommand() {
        return mMaskCommand;
    }

    public void clearMaskCommand() {
        mMaskCommand = null;
    }

    /** 押下からリリースまで操作を受けるコマンド */
    private Command getTarget() {
        return mMaskCommand != null ? mMaskCommand : mMouseCommand;
    }

    /*
     * マウス
     */

    public void mouseClicked(int x, int y, int mod) {
    }

    public void mouseEntered(int x, int y, int mod) {
    }

    public void mouseExited(int x, int y, int mod) {
    }

    public void mousePressed(int x, int y, int mod) {
        // Read at press time, so releasing a modifier key in the middle of a drag does not change
        // which command gets the rest of the gesture.
        mMaskCommand = CommandManager.getInstance().getMaskCommand(mod);
        Command c = getTarget();
        if (c != null) c.mousePress(x, y, mod);
    }

    public void mouseDragged(int x, int y, int mod) {
        Command c = getTarget();
        if (c != null) c.mouseDrag(x, y, mod);
    }

    public void mouseReleased(int x, int y, int mod) {
        Command c = getTarget();
        if (c != null) c.mouseRelease(x, y, mod);
        // Cleared only after the release has been delivered, so the mask command still receives
        // it.
        if (mMaskCommand != null) {
            clearMaskCommand();
            mCanvas.repaint();
        }
    }

    public void mouseMoved(int x, int y, int mod) {
        // Only a Canvas2D tracks the pointer position; with any other canvas the move goes
        // straight to the command.
        if (mCanvas instanceof Canvas2D) ((Canvas2D) mCanvas).updateCurrentMousePos(x, y, mod);
        if (mMouseCommand != null) mMouseCommand.mouseMove(x, y, mod);
    }

    /**
     * ホイール：マウス位置を中心に拡大
     */
    public void mouseWheelUp(int x, int y, int mod) {
        zoom(x, y, WHEEL_ZOOM);
    }

    /**
     * ホイール：マウス位置を中心に縮小
     */
    public void mouseWheelDown(int x, int y, int mod) {
        zoom(x, y, 1 / WHEEL_ZOOM);
    }

    /**
     * 点 (x, y) を動かさずに表示範囲を f 倍にする
     */
    protected void zoom(int x, int y, double f) {
        KRichGraphics g = mCanvas.mAbstCanvas;
        KDimension size = g.getSize();
        if (size == null) return;
        // The real point under the pointer, which keeps its place on screen.
        double rx = g.devToRealX(x), ry = g.devToRealY(y);
        // Each edge of the view moves toward or away from that point by the factor f. With a view
        // from 0 to 1000 and the pointer at 500, f = 0.8 gives 100 to 900, which zooms in, and
        // 1/0.8 = 1.25 gives -125 to 1125, which zooms out.
        g.setView(rx + (g.devToRealX(0) - rx) * f, ry + (g.devToRealY(0) - ry) * f,
                rx + (g.devToRealX(size.width) - rx) * f, ry + (g.devToRealY(size.height) - ry) * f);
        // The image is rebuilt before the repaint, and the view-control command's interface is
        // then refreshed to match the new view.
        mCanvas.updateImage();
        mCanvas.repaint();
        updateViewControl();
    }

    /*
     * キー
     */

    private static boolean isArrowKey(int code) {
        // Relies on VK_LEFT, VK_UP, VK_RIGHT and VK_DOWN having consecutive codes.
        return code >= KeyEvent.VK_LEFT && code <= KeyEvent.VK_DOWN;
    }

    /**
     * 割り当てたキーならそのコマンドを実行し、そうでない矢印キーは矢印キーコマンドに渡す
     */
    public void keyPress(int code, int mod) {
        // Accelerators take priority, so an arrow key bound to an accelerator never reaches the
        // arrow-key command.
        AccelKey a = CommandManager.getInstance().getAccel(code, mod);
        if (a != null) {
            a.fire();
        } else if (mArrowKeyCommand != null && isArrowKey(code)) {
            mArrowKeyCommand.keyPress(code, mod);
        }
    }

    public void keyRelease(int code, int mod) {
        // Uses the same test as keyPress, so while the bindings stay the same, the arrow-key
        // command sees releases only for presses it received.
        if (CommandManager.getInstance().getAccel(code, mod) == null
                && mArrowKeyCommand != null && isArrowKey(code)) {
            mArrowKeyCommand.keyRelease(code, mod);
        }
    }
}
