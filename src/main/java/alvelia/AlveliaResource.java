/*
 * Turns the bytes of a file from a library file system into a decoded image, and returns null
 * instead of failing when anything is missing.
 */
package alvelia;

import java.awt.Container;
import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import jp.kitec.lib.io.FileSystem;

/**
 * ライブラリのファイルからリソースを作る
 */
public class AlveliaResource {

    /**
     * ファイルの内容から読み込み済みの画像を作る。
     * @return ファイルシステムがないか、ファイルがないときは null
     */
    public static Image getImage(FileSystem fs, String name, Container observer) {
        if (fs == null) return null;
        // A null result here means the file system has no file by that name.
        byte[] data = fs.getFileData(name);
        if (data == null) return null;
        try {
            // ImageIO.read also returns null when no installed reader recognizes the bytes, so an
            // unknown format gives null as well.
            return ImageIO.read(new ByteArrayInputStream(data));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
