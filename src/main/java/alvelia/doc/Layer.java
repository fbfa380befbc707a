/*
 * A layer that owns its own worksheet, created with the default module and area.
 */
package alvelia.doc;

import alvelia.geom.WorkSheet;

/**
 * レイヤー
 */
public class Layer {
    protected WorkSheet mWorkSheet = new WorkSheet();

    public WorkSheet getWorkSheet() {
        return mWorkSheet;
    }
}
