/*
 * Change event whose source is the changed document, passed to each DocumentListener.
 */
package alvelia.doc;

import java.util.EventObject;

/**
 * 文書の変更
 */
public class DocumentEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    public DocumentEvent(Document source) {
        super(source);
    }
}
