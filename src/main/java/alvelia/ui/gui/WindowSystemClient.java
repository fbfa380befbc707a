/*
 * Pairs a project with the canvas that shows it; ProjectList and WindowContainer find screens
 * through this pairing.
 */
package alvelia.ui.gui;

import alvelia.doc.Project;
import alvelia.ui.Canvas2D;

/**
 * 一つのプロジェクトの画面：プロジェクトとそのキャンバス
 */
public class WindowSystemClient {
    protected Project mProject;
    protected Canvas2D mCanvas;

    public WindowSystemClient(Project project, Canvas2D canvas) {
        mProject = project;
        mCanvas = canvas;
    }

    public Project getProject() {
        return mProject;
    }

    public Canvas2D getCanvas() {
        return mCanvas;
    }
}
