package alvelia.ui;

/**
 * アプリケーションの核
 */
public interface ApplicationCore {
}
