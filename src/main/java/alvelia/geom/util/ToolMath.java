/*
 * Geometric comparisons within a fixed tolerance.
 */
package alvelia.geom.util;

/**
 * 幾何計算
 */
public class ToolMath {
    /** 同じ点とみなす距離 */
    public static final double EPS = 1.0e-6;

    /**
     * 二点が（許容差内で）一致するか
     */
    public static boolean isSame2D(double x1, double y1, double x2, double y2) {
        // Each axis is tested on its own, so the tolerance forms a square, and a gap of exactly
        // 1.0e-6 counts as different.
        return Math.abs(x1 - x2) < EPS && Math.abs(y1 - y2) < EPS;
    }
}
