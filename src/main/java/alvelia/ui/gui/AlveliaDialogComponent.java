/*
 * Controls a dialog's exec button and runs its confirm and cancel actions.
 */
package alvelia.ui.gui;

/**
 * 実行・取り消しボタンを持つダイアログ
 */
public interface AlveliaDialogComponent {
    void enableExecButton(boolean b);

    void actionOK();

    void actionCancel();
}
