/*
 * Closes the stored AlertDialog when ClickHelper reports an enabled click. DialogHelper uses it
 * for the close control of all four of its dialogs.
 */
package app.ads;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.session.ClickHelper;

/**
 * Simple dismiss listener.
 */
public final class DismissDialogClickListener implements ClickHelper.OnClickEnabledListener {
    public final AlertDialog dialog;
    public final int mode;

    public DismissDialogClickListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClickEnabled(View view) {
        dialog.dismiss();
    }
}
