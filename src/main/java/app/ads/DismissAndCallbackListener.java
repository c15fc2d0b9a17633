package app.ads;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.match.refresh.MaintenanceCheckCallback;
import app.session.ClickHelper;

public final class DismissAndCallbackListener implements ClickHelper.OnClickEnabledListener {
    public final AlertDialog dialog;
    public final DialogHelper.DismissCallback callback;
    public final int mode;

    public DismissAndCallbackListener(AlertDialog dialog, DialogHelper.DismissCallback callback, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClickEnabled(View view) {
        // The dialog closes before runAction runs. callback must be a MaintenanceCheckCallback, or
        // the cast throws ClassCastException after the dismiss.
        dialog.dismiss();
        ((MaintenanceCheckCallback) callback).runAction();
    }
}
