/*
 * Holds settings shared across the process: the server library folder and the file types to
 * request, the applet-or-standalone flag, the default font, and lookup of text from the resource
 * bundle.
 */
package alvelia;

import java.util.ResourceBundle;

import jp.kitec.lib.kwt.KFont;

/**
 * Alvelia の共通リソース
 */
public class AlveliaCoreResource {

    /**
     * サーバー上のライブラリフォルダ
     */
    public static final String LIB_DIR = "lib";

    /**
     * サーバーに要求するファイルの種類
     */
    public static final String[] LIB_TYPES = { "gif" };

    /**
     * ブラウザがアプレットを動かしている間 true（スタンドアロンの起動は false にする）
     */
    public static boolean mAppletMode = true;

    /**
     * 既定のフォント
     */
    public static KFont mDefFont = KFont.getFont("Dialog", 0, 12.0);

    /**
     * 文字列リソース（alvelia/resource.properties）を返す。
     */
    public static String getTextResource(String key) {
        // The bundle is looked up on every call, and a key missing from it makes getString throw
        // MissingResourceException.
        return ResourceBundle.getBundle("alvelia.resource").getString(key);
    }
}
