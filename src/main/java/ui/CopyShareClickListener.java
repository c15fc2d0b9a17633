/*
 * Click handler that either copies a TextView's text to the clipboard or shares it as plain text
 * through a chooser. The kind field fixes which action runs, and the constructor used sets it; the
 * two constructors take the same arguments in opposite order.
 */
package ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.safedk.android.utils.Logger;

import app.session.ClickHelper;

public final class CopyShareClickListener implements ClickHelper.OnClickEnabledListener {
    /**
     * 0 means copy; any other value takes the share branch.
     */
    public final int kind;
    public final Activity activity;
    public final TextView textView;

    // Copies the text of the view to the clipboard
    public CopyShareClickListener(Activity activity, TextView textView) {
        this.kind = 0;
        this.activity = activity;
        this.textView = textView;
    }

    // Shares the text of the view through a chooser
    public CopyShareClickListener(TextView textView, Activity activity) {
        this.kind = 1;
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public final void onClickEnabled(View view) {
        switch (this.kind) {
            case 0: {
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The text is read at click time, so later changes to the view are what gets
                // copied or shared.
                ClipData newPlainText = ClipData.newPlainText("JSON Data", textView.getText().toString());
                clipboardManager.setPrimaryClip(newPlainText);
                Toast.makeText(activity, "data copied to clipboard.", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, textView.getText().toString());
                intent.setType("text/plain");
                // Wrapping the send intent in a chooser lets the user pick the target app each
                // time.
                startActivityLogged(activity, Intent.createChooser(intent, "Share JSON via ..."));
                return;
            }
        }
    }

    // Logs the call and starts the activity unless the intent is null
    public static void startActivityLogged(Activity activity, Intent intent) {
        // The log line is written before the null check, so it appears even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
