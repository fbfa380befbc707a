/*
 * Ties one document to one current layer, and documentRefresh passes a change on to the document's
 * listeners.
 */
package alvelia.doc;

/**
 * プロジェクト（文書とそのレイヤー）
 */
public class Project {
    protected Document mDocument;
    protected Layer mCurrentLayer;

    public Project() {
        mCurrentLayer = new Layer();
        // The document receives this project as its owner, so its getProject leads back here.
        mDocument = new Document(this);
    }

    public Document getDocument() {
        return mDocument;
    }

    public Layer getCurrentLayer() {
        return mCurrentLayer;
    }

    /**
     * 文書が変わったことをリスナに知らせる
     */
    public void documentRefresh() {
        mDocument.fireDocumentChanged();
    }
}
