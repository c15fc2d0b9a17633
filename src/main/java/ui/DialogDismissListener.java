/*
 * Click handler for the connectivity dialog's buttons: kinds 0 and 1 dismiss the dialog held in
 * target, while kind 2 runs a retry on the screen held in target.
 */
package ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.BaseActivity;

import com.torletor.core_android_framework.NetworkCalls.NetworkReceiver;

public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    /**
     * Holds an AlertDialog for kinds 0 and 1 and a RetryListener for kind 2; the casts in onClick
     * rely on this pairing.
     */
    public final Object target;

    public DialogDismissListener(AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.target = alertDialog;
    }

    public DialogDismissListener(DialogHelper.RetryListener retryListener) {
        this.kind = 2;
        this.target = retryListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((AlertDialog) this.target).dismiss();
                return;
            case 1:
                ((AlertDialog) this.target).dismiss();
                return;
            default:
                DialogHelper.RetryListener retryListener = (DialogHelper.RetryListener) this.target;
                // The retry listener must also be a BaseActivity, or this cast throws
                // ClassCastException.
                BaseActivity baseActivity = (BaseActivity) retryListener;
                // Nothing happens while the screen is closing or offline, so the dialog stays up
                // until a retry can go ahead.
                if (baseActivity.isFinishing() || !NetworkReceiver.isNetworkAvailable(baseActivity.context)) {
                    return;
                }
                // Dismisses the activity's own alertDialog, then calls initialize to reload and
                // tells the screen it was reloaded.
                baseActivity.alertDialog.dismiss();
                baseActivity.initialize();
                retryListener.onRetry();
                return;
        }
    }
}
