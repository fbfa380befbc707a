/*
 * Declares the runtime's file system and library access, and hands out one shared instance created
 * by reflection from a fixed class name.
 */
package alvelia.ui;

import jp.kitec.lib.io.FileSystem;

import alvelia.lib.ObjectLibrary;

/**
 * 実行環境。唯一のインスタンスは SwingAlveliaRuntime（名前から生成する）。
 */
public abstract class AlveliaRuntime {
    private static final String RUNTIME_CLASS = "alvelia.ui.SwingAlveliaRuntime";

    private static AlveliaRuntime mInstance = null;

    public static AlveliaRuntime getInstance() {
        if (mInstance == null) {
            try {
                // Created on the first call only; the named class needs an accessible no-argument
                // constructor and must extend this class, or the cast fails.
                mInstance = (AlveliaRuntime) Class.forName(RUNTIME_CLASS).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // A reflection failure becomes an IllegalStateException that names the class; the
                // instance stays null, so a later call tries again.
                throw new IllegalStateException(RUNTIME_CLASS, e);
            }
        }
        return mInstance;
    }

    public abstract void setFileSystem(FileSystem fs);

    public abstract FileSystem getFileSystem();

    public abstract void registerLibrary(String key, ObjectLibrary lib);

    public abstract ObjectLibrary getLibrary(String key);
}
