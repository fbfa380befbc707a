package alvelia.ui;

/**
 * メインアプリケーションの核
 */
public interface MainApplicationCore extends ApplicationCore {
}
