/*
 * Keeps the screens of open projects, and makes each newly added screen the front card of the
 * window container.
 */
package alvelia.ui;

import java.util.ArrayList;
import java.util.List;

import alvelia.ui.gui.WindowContainer;
import alvelia.ui.gui.WindowSystemClient;

/**
 * 開いているプロジェクトの画面
 */
public class ProjectList {
    protected WindowContainer mWindowContainer;
    protected List<WindowSystemClient> mClients = new ArrayList<WindowSystemClient>();

    public ProjectList(WindowContainer wc) {
        mWindowContainer = wc;
    }

    /**
     * 画面を加え、最前面に表示する
     */
    public void add(WindowSystemClient client) {
        mClients.add(client);
        mWindowContainer.update(client, true);
    }

    /**
     * キャンバスの画面を探す
     * @return その画面、知らないキャンバスのときは null
     */
    public WindowSystemClient setActiveProject(Canvas2D can) {
        // Only looks up the screen by canvas identity and returns the first match; it does not
        // change which screen is shown.
        for (WindowSystemClient c : mClients) {
            if (c.getCanvas() == can) return c;
        }
        return null;
    }
}
