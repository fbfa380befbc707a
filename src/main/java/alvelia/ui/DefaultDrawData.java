/*
 * Drawing settings: whether the grid is shown, which is on by default, and a draw mode value.
 */
package alvelia.ui;

/**
 * 描画の設定
 */
public class DefaultDrawData {
    protected boolean mDispGrid = true;
    protected short mDrawMode = 0;

    public void setDispGrid(boolean b) {
        mDispGrid = b;
    }

    public boolean isDispGrid() {
        return mDispGrid;
    }

    public void setDrawMode(short mode) {
        mDrawMode = mode;
    }
}
