/*
 * Drawing sheet made of a grid module and an area sized from that module.
 */
package alvelia.geom;

import jp.kitec.lib.kwt.KArea;

/**
 * 作図用紙：モジュール（マス目の間隔）と領域
 */
public class WorkSheet {
    protected double mModule = 910;
    /**
     * Computed from the module when the object is built: 10 by 8 modules, so 9100 by 7280 starting
     * at the origin.
     */
    protected KArea mArea = new KArea(0, 0, mModule * 10, mModule * 8);

    public double getModule() {
        return mModule;
    }

    public KArea getArea() {
        return mArea;
    }
}
