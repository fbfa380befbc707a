/*
 * Implements the file system and library storage of the runtime, and leaves access to the
 * application, the active document and the active project to subclasses.
 */
package alvelia.ui;

import java.util.HashMap;
import java.util.Map;

import jp.kitec.lib.io.FileSystem;

import alvelia.doc.Document;
import alvelia.doc.Project;
import alvelia.lib.ObjectLibrary;

/**
 * リソースのファイルシステムとライブラリを保持する実行環境
 */
public abstract class AbstractAlveliaRuntime extends AlveliaRuntime {
    protected FileSystem mFileSystem;
    /**
     * Keyed by library name; registering a key again replaces its library, and getLibrary returns
     * null for a key never registered.
     */
    protected Map<String, ObjectLibrary> mLibraries = new HashMap<String, ObjectLibrary>();

    public void setFileSystem(FileSystem fs) {
        mFileSystem = fs;
    }

    public FileSystem getFileSystem() {
        return mFileSystem;
    }

    public void registerLibrary(String key, ObjectLibrary lib) {
        mLibraries.put(key, lib);
    }

    public ObjectLibrary getLibrary(String key) {
        return mLibraries.get(key);
    }

    public abstract ApplicationCore getApplication();

    public abstract Document getActiveDocument();

    public abstract Project getActiveProject();
}
