package alvelia.lib;

/**
 * 部品などのライブラリ
 */
public class ObjectLibrary {
}
