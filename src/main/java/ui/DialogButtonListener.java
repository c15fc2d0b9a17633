package ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.session.ClickHelper;

/**
 * A button of a two-button dialog: dismisses the dialog, then tells the listener which button it
 * was (0 positive, 1 negative).
 */
public final class DialogButtonListener implements ClickHelper.OnClickEnabledListener {
    public final DialogHelper.ConnectivityDialogListener listener;
    public final AlertDialog dialog;
    public final int kind;

    public DialogButtonListener(DialogHelper.ConnectivityDialogListener listener, AlertDialog dialog, int kind) {
        this.listener = listener;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClickEnabled(View view) {
        dialog.dismiss();
        if (kind == 0) {
            listener.onPositiveClick();
        } else {
            listener.onNegativeClick();
        }
    }
}
