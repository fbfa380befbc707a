/*
 * Stacks project canvases as cards, shows the canvas of the front screen, and remembers that
 * screen's client.
 */
package alvelia.ui.gui;

import java.awt.CardLayout;

import javax.swing.JPanel;

/**
 * 最前面の画面のキャンバスを表示するパネル
 */
public class WindowContainer extends JPanel {
    private static final long serialVersionUID = 1L;

    protected CardLayout mCardLayout = new CardLayout();
    protected WindowSystemClient mActiveClient = null;

    public WindowContainer() {
        setLayout(mCardLayout);
    }

    public WindowSystemClient getActiveClient() {
        return mActiveClient;
    }

    /**
     * 画面を最前面にする
     * @param add 新しい画面のとき true（キャンバスをここに加える）
     */
    public void update(WindowSystemClient client, boolean add) {
        // The card name comes from the client's identity hash, so the same client maps to the same
        // name each time it is brought to the front.
        String name = Integer.toHexString(System.identityHashCode(client));
        if (add) {
            add(client.getCanvas(), name);
        }
        mActiveClient = client;
        mCardLayout.show(this, name);
        // Lays out the canvas that was just added or shown.
        validate();
    }
}
