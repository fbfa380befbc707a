package alvelia.ui.gui;

import java.awt.Component;

/**
 * AlveliaDialog の中身
 */
public interface AlveliaDialogInnerComponent {
    /**
     * Receives the dialog that hosts this content.
     */
    void setParentDialog(AlveliaDialog dialog);

    /**
     * The component placed inside the dialog.
     */
    Component getComponent();

    /**
     * OK が押された
     * @return ビット 4: ダイアログを閉じない、ビット 2: 変更ありとする
     */
    short ok();

    /**
     * 取り消された
     */
    void cancel();
}
