/*
 * Canvas component that shows a project's current worksheet layer and hands mouse and key input to
 * a command dispatcher. Rendering uses two levels. A static buffer holds the background and the
 * drawer's static content, and it is rebuilt only when updateImage marks it stale or the canvas
 * size changes. Each paint copies that buffer into an off-screen image, adds dynamic drawing, the
 * active mask command, the mouse command and child components, then draws the result to the screen
 * in one step. Zoom and view methods work from the worksheet area padded by one module on each
 * side.
 */
package alvelia.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import jp.kitec.lib.kwt.CursorManager;
import jp.kitec.lib.kwt.KArea;
import jp.kitec.lib.kwt.KCursor;
import jp.kitec.lib.kwt.KDimension;
import jp.kitec.lib.kwt.KPopupMenu;
import jp.kitec.lib.kwt.KRichGraphics;
import jp.kitec.lib.kwt.KViewPort;
import jp.kitec.lib.util.tree.ObjectFolder;

import alvelia.doc.Document;
import alvelia.doc.DocumentEvent;
import alvelia.doc.DocumentListener;
import alvelia.doc.Project;
import alvelia.geom.WorkSheet;

public class Canvas2D extends CanvasBase implements ICanvas2D,
        MouseListener, MouseMotionListener,
        MouseWheelListener,
        DocumentListener {

    protected boolean mDispGrid = true;
    protected KPopupMenu mPopup;
    /**
     * A single Point that updateCurrentMousePos changes in place and getCurrentMousePos hands out,
     * so anyone holding the reference sees later positions.
     */
    protected Point mCurrentMouse;
    /**
     * Last position passed to showContext, in component pixels; it is kept even when there is no
     * popup menu.
     */
    protected Point mPopUpPos;

    /**
     * Set by updateImage and cleared by paintComponent after it rebuilds the static buffer; it
     * starts true so the first paint builds the buffer.
     */
    protected boolean mNeedImageUpdate = true;

    /**
     * 描画系
     */
    protected CanvasDrawer mDrawer;
    /**
     * Carries the grid flag and draw mode, which are copied in from this canvas each time the
     * static buffer is rebuilt.
     */
    protected DefaultDrawData mDrawData;

    public Canvas2D() {
        setLayout(null);
        setBackground(Color.white);
        addMouseListener(this);
        addMouseMotionListener(this);
        mPopup = new KPopupMenu();
        mPopUpPos = new Point(0, 0);
        mCurrentMouse = new Point();
        // Focusable so that key input can reach the canvas; mouseClicked also requests focus.
        setFocusable(true);

        mDrawer = new DefaultCanvasDrawer();
        mDrawData = new DefaultDrawData();
    }

    /**
     * Documentをセットし、表示範囲を初期化する
     *
     * @param d
     */
    public void setDocument(Document d) {
        // mDoc must be assigned before resetView runs, because resetView reads the project through
        // it.
        mDoc = d;
        mAbstCanvas.setViewPort(getViewPort());
        resetView(); // 再描画
        // Registered after the reset, so later changes to d mark the buffer stale and repaint
        // through documentChanged.
        d.addDocumentListener(this);
    }

    public Document getDocument() {
        return mDoc;
    }

    public Project getProject() {
        // Requires a document, so calling this before setDocument throws NullPointerException.
        return mDoc.getProject();
    }

    /**
     * コンポーネントのカーソルを変える
     * @param c
     */
    public void setCursor(KCursor c){
        super.setCursor(CursorManager.getInstance().getCursor(c));
    }

    protected boolean mDispContext = false;

    /**
     * 文脈メニューを表示する
     * @param x
     * @param y
     */
    public void showContext(int x, int y) {
        KPopupMenu pi = getPopupMenu();
        mPopUpPos.setLocation(x, y);
        if (pi != null) {

            pi.show(this, x, y);
        }
        // The flag is set even when no popup exists; endContext clears it and returns focus to the
        // canvas.
        mDispContext = true;
    }

    public KPopupMenu getPopupMenu() {
        return mPopup;
    }

    public Point getPopupPos() {
        return mPopUpPos;
    }

    /**
     * 文脈メニューの表示を終了する
     */
    public void endContext() {
        mDispContext = false;
        requestFocus();
    }

    public boolean isShowContext() {
        return mDispContext;
    }

    public KDimension getKSize() {
        // Returns a new KDimension on each call, holding the component's current pixel size.
        return new KDimension(getSize().width, getSize().height);
    }

    /**
     * アプリごとの個別の設定
     * @param of
     */
    public void save(ObjectFolder of) {

    }

    /**
     * アプリ毎の設定
     * @param of
     */
    public void load(ObjectFolder of) {

    }

    /**
     * 描画をアップデートする
     */
    public void updateView() {
        // Unlike updateImage alone, this also reapplies the viewport and requests a repaint, so
        // the stale buffer is rebuilt on the next paint.
        mAbstCanvas.setViewPort(getViewPort());
        updateImage();
        repaint();
    }

    public KViewPort getViewPort() {
        return mAbstCanvas.getViewPort();
    }

    /**
     * f is a percentage, where 100 fits the padded worksheet extent along the constraining axis;
     * nothing happens while the viewport or size is missing.
     */
    public void setZoomAsScale(double f) {
        Project prj = mDoc.getProject();
        KViewPort vp = mAbstCanvas.getViewPort();
        KDimension size = mAbstCanvas.getSize();
        if (vp != null && size != null) {
            double module = prj.getCurrentLayer().getWorkSheet().getModule();
            KArea a = prj.getCurrentLayer().getWorkSheet().getArea();
            // Worksheet extent padded by one module on each side; for example, X 0..1000 with
            // module 100 gives 1200.
            double defw = a.maxX + module - (a.minX - module);
            double defh = a.maxY + module - (a.minY - module);
            double rw = (defw / size.width);
            double rh = (defh / size.height);
            double wx = module / 10;
            double wy = module / 10;
            // The axis with more real units per pixel decides the fit, and its half-extent is
            // extent*100/f/2. With 1200 and f 200 that gives 300, a 600-unit view around the
            // current center, while the other half-extent stays module/10.
            if (rw > rh) {
                wx = (defw * 100) / f / 2;
            } else {
                wy = (defh * 100) / f / 2;
            }
            mAbstCanvas.setView(vp.getCx() - wx, vp.getCy() - wy,
                    vp.getCx() + wx, vp.getCy() + wy);
        }
    }

    /**
     * Inverse of setZoomAsScale: the padded extent divided by the visible real length on the same
     * axis, as a truncated percentage, so 1200 over a visible 600 gives 200. Returns 0 without a
     * viewport and 100 without a size.
     */
    public int getZoomRatio() {
        KViewPort vp = getViewPort();
        if (vp == null)
            return 0;
        Project prj = mDoc.getProject();
        KDimension size = mAbstCanvas.getSize();
        if (size == null)
            return 100;

        KArea a = prj.getCurrentLayer().getWorkSheet().getArea();
        double module = prj.getCurrentLayer().getWorkSheet().getModule();
        double defw = a.maxX + module - (a.minX - module);
        double defh = a.maxY + module - (a.minY - module);
        double rw, rh;
        rw = (defw / size.width);
        rh = (defh / size.height);

        double x1, x2, y1, y2, len;
        double cp;
        if (rw > rh) {
            x1 = mAbstCanvas.devToRealX(0);
            x2 = mAbstCanvas.devToRealX(size.width);
            len = x2 - x1;
            cp = defw;
        } else {
            // Y is read from the bottom pixel to the top, so len is positive when real Y grows
            // upward.
            y1 = mAbstCanvas.devToRealY(size.height);
            y2 = mAbstCanvas.devToRealY(0);
            len = y2 - y1;
            cp = defh;
        }
        return (int) (cp / len * 100);
    }

    public WorkSheet getWorkSheet() {
        Project prj = mDoc.getProject();
        if (prj != null) {
            // Returns null only when the project is null; mDoc itself must already be set.
            return prj.getCurrentLayer().getWorkSheet();
        }
        return null;
    }

    public void resetView() {
        KViewPort vp = getViewPort();
        if (vp != null) {
            Project prj = mDoc.getProject();
            double module = prj.getCurrentLayer().getWorkSheet().getModule();
            KArea a = prj.getCurrentLayer().getWorkSheet().getArea();
            // Fits the viewport to the current worksheet area and module, then applies its corners
            // at the current canvas size; nothing happens while no viewport exists.
            vp.resetViewPort(a.minX, a.minY, a.maxX, a.maxY, module);
            mAbstCanvas.setView(vp.getX1(), vp.getY1(), vp.getX2(), vp.getY2(), mAbstCanvas.getSize());
            updateImage();
            repaint();
        }
    }

    public void setDispGrid(boolean b) {
        // Takes effect through the stale-buffer flag, because the grid is drawn into the static
        // buffer.
        mDispGrid = b;
        updateImage();
        repaint();
    }

    /**
     * マス目を表示するか
     */
    public boolean isDispGrid() {
        return mDispGrid;
    }

    protected short mDrawMode = 0;

    /**
     * 描画モードを設定する
     *
     * @param b CanvasDrawerが対応しているモード
     */
    public void setDrawMode(short b) {
        // Does not mark the buffer stale; the new mode reaches the draw data only on the next
        // buffer rebuild, for example after updateImage.
        mDrawMode = b;
    }

    /**
     * 描画モードを取得する
     * @return 描画モード
     */
    public short getDrawMode() {
        return mDrawMode;
    }

    protected void paintComponent(Graphics g) {
        // Without a document nothing is painted, not even the background.
        if (mDoc == null) {
            return;
        }

        createOffGraphics();
        // The static buffer is rebuilt only when it is stale or the size has changed; otherwise
        // the cached image is reused, which keeps repaints during mouse interaction cheap.
        if (mNeedImageUpdate || isChangeCanvasSize()) {
            updateImageBuffer();
            mNeedImageUpdate = false;
        }
        mAbstCanvas.updateViewScale(mAbstCanvas.getSize());
        //底の部分の描画
        drawPlan();
        // Commands draw over the plan in the off-screen graphics, the mask command first and then
        // the mouse command on top.
        mAbstCanvas.setGC(mOffGraphics);
        {
            //マスクコマンドの描画
            if (mCommandDispatcher.getActiveMaskCommand() != null) {
                mCommandDispatcher.getActiveMaskCommand().drawCommand(mAbstCanvas);
            }
            //マウスコマンドの描画
            if (mCommandDispatcher.getMouseCommand() != null) {
                mCommandDispatcher.getMouseCommand().
                        drawCommand(mAbstCanvas);
            }
        }
        // Child components are painted into the off-screen image as well, so they appear above the
        // commands; the graphics context is cleared before the one draw to the screen.
        super.paintComponent(mOffGraphics);
        mAbstCanvas.setGC(null);
        g.drawImage(mOffImage, 0, 0, this);
    }

    /**
     * プランの描画
     */
    protected void drawPlan() {
        // This only marks the buffer stale; the rebuild happens on a later paint.
        if (isChangeCanvasSize()) {
            updateImage();
        }
        mAbstCanvas.setGC(mOffGraphics);
        paintCurrentBuffer(mAbstCanvas);
        // Dynamic content is drawn on every paint, over the copied static buffer.
        mDrawer.drawDynamic(mDrawData, mAbstCanvas);
        mAbstCanvas.setGC(null);
    }

    protected void createOffGraphics() {
        // Keeps the abstract canvas sized to the component before the off-screen image is compared
        // against that size.
        mAbstCanvas.setSize(getSize().width, getSize().height);
        KDimension size = mAbstCanvas.getSize();
        if (mOffImage == null ||
                mOffImage.getWidth(this) != size.width ||
                mOffImage.getHeight(this) != size.height) {
            // The old image and graphics are released before they are replaced when the size
            // differs.
            if (mOffGraphics != null) {
                mOffGraphics.dispose();
            }
            if (mOffImage != null) {
                mOffImage.flush();
            }
            mOffImage = createImage(size.width, size.height);
            mOffGraphics = mOffImage.getGraphics();
        }
    }

    public void updateImage() {
        mNeedImageUpdate = true;
    }

    /**
     * 背景と静的な内容をバッファに描画する
     */
    protected synchronized void updateImageBuffer() {
        // Returns without drawing while the canvas size is undefined; the caller still clears
        // mNeedImageUpdate afterwards.
        KDimension size = mAbstCanvas.getSize();
        if (size == null)//未定義
            return;
        mAbstCanvas.updateViewScale(size);
        // The buffer is discarded and recreated when its size differs from the canvas.
        if (mBufferImage != null && mBufferGraphics != null) {
            int w = mBufferImage.getWidth(this);
            int h = mBufferImage.getHeight(this);
            if (size.width != w || size.height != h) {
                mBufferImage.flush();
                mBufferGraphics.dispose();
                mBufferGraphics = null;
                mBufferImage = null;
            }
        }
        // バッファの初期化
        if (mBufferImage == null) {
            mBufferImage = createImage(size.width, size.height);
            mBufferGraphics = mBufferImage.getGraphics();
        }
        mAbstCanvas.setGC(mBufferGraphics);
        mAbstCanvas.setColor(mBackColor);
        // 画面全体に渡って背景色を塗る
        double x1 = mAbstCanvas.devToRealX(-1);
        double y1 = mAbstCanvas.devToRealY(-1);
        double x2 = mAbstCanvas.devToRealX(size.width + 2);
        double y2 = mAbstCanvas.devToRealY(size.height + 2);
        mAbstCanvas.drawFillRect(x1, y1, x2, y2, null);
        {
            // The grid flag and draw mode are copied here, so setDispGrid and setDrawMode reach
            // the drawer only through a rebuild.
            mDrawData.setDispGrid(mDispGrid);
            mDrawData.setDrawMode(mDrawMode);
            mDrawer.draw(mDrawData, mAbstCanvas);
        }
        mAbstCanvas.setGC(null);
    }

    public void paintCurrentBuffer(KRichGraphics g) {
        g.drawBufferImage(mBufferImage);
    }

    /**
     * 現在のマウス座標の取得
     *
     * @return 現在のマウス座標
     */
    public Point getCurrentMousePos() {
        return mCurrentMouse;
    }

    /**
     * マウスホイールの制御
     * @param e
     */
    public void mouseWheelMoved(MouseWheelEvent e) {
        // Negative units mean the wheel turned away from the user; zero units are dispatched as
        // wheel down.
        if (e.getUnitsToScroll() < 0) {
            mCommandDispatcher.mouseWheelUp(e.getX(), e.getY(),
                    e.getModifiers());
        } else {
            mCommandDispatcher.mouseWheelDown(e.getX(), e.getY(),
                    e.getModifiers());
        }
    }

    /**
     * modifiers is ignored; only the shared point is updated.
     */
    public void updateCurrentMousePos(int x, int y, int modifiers) {
        mCurrentMouse.x = x;
        mCurrentMouse.y = y;
    }

    public void mouseClicked(MouseEvent e) {
        // Focus is requested before dispatch so that later key events reach this canvas.
        requestFocusInWindow();
        mCommandDispatcher.mouseClicked(e.getX(), e.getY(),
                e.getModifiers());
    }

    public void mousePressed(MouseEvent e) {
        mCommandDispatcher.mousePressed(e.getX(), e.getY(),
                e.getModifiers());
    }
    public void mouseReleased(MouseEvent e) {
        mCommandDispatcher.mouseReleased(e.getX(), e.getY(),
                e.getModifiers());
    }
    public void mouseDragged(MouseEvent e) {
        mCommandDispatcher.mouseDragged(e.getX(), e.getY(),
                e.getModifiers());
    }
    public void mouseMoved(MouseEvent e) {
        mCommandDispatcher.mouseMoved(e.getX(), e.getY(),
                e.getModifiers());
    }
    public void mouseEntered(MouseEvent e) {
        mCommandDispatcher.mouseEntered(e.getX(), e.getY(),
                e.getModifiers());
    }
    public void mouseExited(MouseEvent e) {
        mCommandDispatcher.mouseExited(e.getX(), e.getY(),
                e.getModifiers());
    }

    /**
     * keyPress and keyRelease pass on the key code and modifiers; they are not KeyListener
     * methods, so some other code has to call them.
     */
    public void keyPress(KeyEvent e) {
        mCommandDispatcher.keyPress(e.getKeyCode(), e.getModifiers());
    }

    public void keyRelease(KeyEvent e) {
        mCommandDispatcher.keyRelease(e.getKeyCode(), e.getModifiers());
    }

    public void documentChanged(DocumentEvent e) {
        // Only the static buffer is marked stale; the view is not reset.
        updateImage();
        repaint();
    }
}
