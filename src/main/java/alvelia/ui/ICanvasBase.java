package alvelia.ui;

/**
 * キャンバス
 */
public interface ICanvasBase {
}
