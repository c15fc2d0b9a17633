/*
 * Click handler for the two buttons of the JSON view dialog. Both dismiss the dialog; kind 0 then
 * cancels the call and reports failure, while kind 1 reports success.
 */
package ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import retrofit2.Call;

import app.session.ClickHelper;

public final class RequestStopClickListener implements ClickHelper.OnClickEnabledListener {
    public final int kind;
    public final AlertDialog dialog;
    public final DialogHelper.JsonViewCallback callback;
    public final Call call;
    public final Object payload;

    /**
     * Callback-before-call order selects kind 1, the continue button.
     */
    public RequestStopClickListener(AlertDialog alertDialog, DialogHelper.JsonViewCallback jsonViewCallback, Call call, Object payload) {
        this.kind = 1;
        this.dialog = alertDialog;
        this.callback = jsonViewCallback;
        this.call = call;
        this.payload = payload;
    }

    /**
     * Call-before-callback order selects kind 0, the stop button.
     */
    public RequestStopClickListener(AlertDialog alertDialog, Call call, DialogHelper.JsonViewCallback jsonViewCallback, Object payload) {
        this.kind = 0;
        this.dialog = alertDialog;
        this.call = call;
        this.callback = jsonViewCallback;
        this.payload = payload;
    }

    @Override
    public final void onClickEnabled(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                // The call is cancelled before onFailure runs, so the callback sees it already
                // stopped.
                this.call.cancel();
                this.callback.onFailure(this.payload, "Request Stopped by user");
                return;
            default:
                this.dialog.dismiss();
                this.callback.onSuccess(this.call, this.payload);
                return;
        }
    }
}
