package alvelia;

import java.awt.Color;

import jp.kitec.lib.kwt.KColor;
import jp.kitec.lib.kwt.KwtAwtConverter;

/**
 * 画面の色やサイズなどの共通設定
 */
public class AlveliaLookAndFeel {

    /**
     * タイトル
     */
    public static String TITLE_COMPANY_DEPEND;

    /**
     * ダイアログ内部の色
     */
    public static Color DIALOG_INNER_COLOR = new Color(0xfffbe8);

    /**
     * ダイアログの周り
     */
    public static Color DIALOG_AROUND_COLOR = new Color(0xfeedd3);

    /**
     * ダイアログのボーダーサイズ
     */
    public static int DIALOG_INSET_LEN = 10;

    /**
     * ボタンの通常時の色
     */
    public static Color BUTTON_NORMAL_COLOR = new Color(0xb4cfb0);

    /**
     * ボタンのアクティブカラー
     */
    public static Color BUTTON_ACTIVE_COLOR = new Color(0xfffbe7);

        /**
         * ツールバーの通常時の背景色
         */
        public static Color TOOLBAR_BACK_DEF_COLOR = new Color(0xC9F0C4);

        /**
         * ツールバーの明るい背景色
         */
        public static Color TOOLBAR_BACK_LIGHT_COLOR = new Color(0xebfbd4);

        /**
         * ウィンドウなどの枠
         */
        public static Color MAIN_THEME_COLOR = new Color(0xebfbd4);

        /**
         * コンポーネントの内部
         */
        public static Color COMPONENT_INNER_COLOR = new Color(0xfae1cf);

        /**
         * ハイライトされている縮小図の枠の色
         */
        public static Color SUMNAIL_HILIGHT_COLOR = new Color(0xff9933);

        /**
         * アクティブな縮小図の枠
         */
        public static Color SUMNAIL_ACTIVE_COLOR = Color.RED;

        /**
         * 縮小図の枠の幅
         */
        public static int SUMNAIL_FRAME_WIDTH = 2;

        /**
         * 縮小図の枠を立体的に表示するか
         */
        public static boolean SUMNAIL_FRAME_3D = false;

        /**
         * 縮小図を表示する際の正方形のサイズ
         */
        public static int SUMNAIL_SIZE = 100;

        /**
         * 縮小図の操作ボタンがアクティブなときの色
         */
        public static Color SUMNAIL_CTRL_ACTIVE_COLOR = Color.RED;

        /**
         * 移動スライダーの色
         */
        public static Color MOVE_SLIDER_COLOR = KwtAwtConverter.asAwtColor(KColor.LIGHT_GRAY2);

        /**
         * 敷地の色
         */
        public static Color SHIKICHI_COLOR = new Color(240,240,240);
}
