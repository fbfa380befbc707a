package alvelia.doc;

/**
 * コピー用のバッファ
 */
public class CopyBuffer {
}
