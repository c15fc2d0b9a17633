/*
 * Checks the contact query on submit. A query under five characters shows an error on the field
 * and keeps the dialog open. Otherwise the dialog closes and QueryCallback.onSubmit receives both
 * texts.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.calmenex.dreamteam11app.R;

import app.session.ClickHelper;

/**
 * Validates query text (min length), then submits query & email.
 */
public final class QuerySubmitListener implements ClickHelper.OnClickEnabledListener {
    public final EditText queryEditText;
    public final AlertDialog dialog;
    public final DialogHelper.QueryCallback callback;
    public final EditText emailEditText;
    public final Context context;

    public QuerySubmitListener(EditText queryEditText,
                               Context context,
                               AlertDialog dialog,
                               DialogHelper.QueryCallback callback,
                               EditText emailEditText) {
        this.queryEditText = queryEditText;
        this.context = context;
        this.dialog = dialog;
        this.callback = callback;
        this.emailEditText = emailEditText;
    }

    @Override
    public void onClickEnabled(View v) {
        // The length counts raw text without trimming, so "help" (4) is rejected but five spaces
        // pass.
        if (queryEditText.getText().toString().length() < 5) {
            queryEditText.setError(context.getResources().getString(R.string.valid_query_error_msg));
            queryEditText.requestFocus();
        } else {
            // The dialog closes before onSubmit runs, so the callback sees it already dismissed.
            dialog.dismiss();
            callback.onSubmit(queryEditText.getText().toString(), emailEditText.getText().toString());
        }
    }
}
