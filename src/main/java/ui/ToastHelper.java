/*
 * Shows a full-width custom toast at the top of the screen. Plain messages get a grey look,
 * warnings get a warning icon, and errors get an orange background with a white icon. Errors also
 * trigger the activity's back action before the toast is built. getInstance creates a single
 * shared instance on first use.
 */
package ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.calmenex.dreamteam11app.R;

public class ToastHelper {

    public static ToastHelper instance;

    public static ToastHelper getInstance() {
        if (instance == null) {
            instance = new ToastHelper();
        }
        return instance;
    }

    public void showToast(Activity activity, @NonNull String message, boolean isError, boolean isWarning) {
        // A warning takes precedence over an error
        if (isWarning) {
            isError = false;
        }
        // This is reached as true only when isWarning was false, so at most one of the two flags
        // stays set.
        if (isError) {
            isWarning = false;
        }

        LayoutInflater inflater = activity.getLayoutInflater();
        ViewGroup container = activity.findViewById(R.id.CustomToast_rlRootView);
        View layout = inflater.inflate(R.layout.custom_toast, container);

        RelativeLayout rl_rootView = layout.findViewById(R.id.CustomToast_rlRootView);
        TextView tv_message = layout.findViewById(R.id.CustomToast_tvMsg);
        ImageView iv_warning = layout.findViewById(R.id.CustomToast_ivWarning);
        Button btn_ok = layout.findViewById(R.id.CustomToast_btnButton);

        tv_message.setTextColor(Color.WHITE);
        rl_rootView.setBackgroundColor(Color.parseColor("#474646"));

        // Both extras start hidden, so a plain message shows text only; the OK button is never
        // made visible here.
        iv_warning.setVisibility(View.GONE);
        btn_ok.setVisibility(View.GONE);

        tv_message.setText(message == null ? "" : message);

        if (isWarning) {
            iv_warning.setVisibility(View.VISIBLE);
            iv_warning.setImageResource(R.drawable.ic_warning);
        }
        if (isError) {
            iv_warning.setVisibility(View.VISIBLE);
            iv_warning.setImageResource(R.drawable.ic_warning_white);
            rl_rootView.setBackgroundColor(Color.parseColor("#F15D2A"));
        }

        if (isError) {
            // The back action runs on every error, even when the message is blank and no toast is
            // shown.
            activity.onBackPressed();
        }

        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, 0);
        toast.setView(layout);

        // Blank or whitespace-only messages are never shown; for example, a message of three
        // spaces trims to empty.
        if (!(message == null ? "" : message).trim().isEmpty()) {
            toast.show();
        }
    }

}
