/*
 * Callback that Document.fireDocumentChanged calls with the change event.
 */
package alvelia.doc;

import java.util.EventListener;

public interface DocumentListener extends EventListener {
    void documentChanged(DocumentEvent e);
}
