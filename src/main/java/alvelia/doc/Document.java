/*
 * Holds the project that a document belongs to, and tells registered listeners when the document
 * changes.
 */
package alvelia.doc;

import java.util.ArrayList;
import java.util.List;

/**
 * 文書
 */
public class Document {
    protected Project mProject;
    protected List<DocumentListener> mListeners = new ArrayList<DocumentListener>();

    public Document(Project project) {
        mProject = project;
    }

    public Project getProject() {
        return mProject;
    }

    public void addDocumentListener(DocumentListener l) {
        // Listeners are kept in the order they were added, and one added twice is notified twice.
        mListeners.add(l);
    }

    /**
     * 変更をリスナに知らせる
     */
    public void fireDocumentChanged() {
        // One event object, with this document as its source, is shared by every listener.
        DocumentEvent e = new DocumentEvent(this);
        for (DocumentListener l : mListeners) {
            l.documentChanged(e);
        }
    }
}
