/*
 * Builds the app's two custom dialogs. showJsonView lays out a request's url, headers, method and
 * pretty-printed body, and passes the user's choice to a JsonViewCallback through
 * RequestStopClickListener: stopping cancels the call and reports failure, and continuing reports
 * success. createConnectivityDialog builds a no-connection dialog whose close button dismisses it
 * and whose reload button retries through DialogDismissListener and a RetryListener.
 */
package ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.core.BaseApplication;
import app.ui.AppConstants;

import com.calmenex.dreamteam11app.R;
import com.torletor.core_android_framework.Models.DataModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Call;

public class DialogHelper {
    // Notified when the reload button of the connectivity dialog is clicked
    public interface RetryListener {
        // Runs after the screen is initialized again; screens whose loading starts elsewhere
        // (the splash's check) start it here.
        default void onRetry() {
        }
    }

    /**
     * Receives the outcome of showJsonView: onSuccess when the request may go on, and onFailure
     * with the payload and a message when the user stopped it.
     */
    public interface JsonViewCallback<T> {
        void onSuccess(Call<DataModel> requestCall, T payload);
        void onFailure(T payload, String errorMessage);
    }

    // Told which button of a two-button dialog was pressed; either may be left as it is.
    public interface ConnectivityDialogListener {
        default void onPositiveClick() {
        }

        default void onNegativeClick() {
        }
    }

    /**
     * Shows the url, headers, HTTP method and body of a request in a dialog.
     * When isOpenDialog is false the dialog is not shown and the callback's onSuccess is called directly.
     */
    @SuppressLint("SetTextI18n")
    public static <T> void  showJsonView(Activity activity, boolean isOpenDialog, Call<DataModel> requestCall, T payload, JsonViewCallback<T> callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_json_view, null, false);
        TextView tv_title = layout.findViewById(R.id.CustomJSONView_tvTitle);
        ImageView iv_copy = layout.findViewById(R.id.CustomJSONView_ivCopy);
        ImageView iv_share = layout.findViewById(R.id.CustomJSONView_ivShare);
        TextView tv_data = layout.findViewById(R.id.CustomJSONView_tvJsonData);
        TextView tv_btn_stop_request = layout.findViewById(R.id.CustomJSONView_tvBtnStopRequest);
        TextView tv_btn_positive = layout.findViewById(R.id.CustomAlertDialog_tvPositiveBtn);
        builder.setView(layout);
        // Back presses and outside touches can't close the dialog, so it ends only through its two
        // buttons, each of which reports to the callback.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationUpToDown;
        Rect displayRectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // The dialog takes 95% of the visible frame's width, truncated to an int; a 1080-pixel
        // frame gives 1026.
        int width = (int) (displayRectangle.width() * 0.95);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        String mUrl = requestCall.request().url().toString();
        String mMethod = requestCall.request().method().toUpperCase();
        String mHeaders = requestCall.request().headers().toString();
        tv_title.setText("JSON Data View");
        // Converter used to print the request body: Gson's defaults with pretty printing
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        // A null payload prints as the text Null Body instead of a Gson result.
        String json = payload != null ? gson.toJson(payload) : "Null Body";
        json = "Url: " + mUrl + "\n\n" + "Headers: " + mHeaders + "\n\n" + "HTTP Method: " + mMethod + "\n\n" + "Body: " + json + "\n\n";
        tv_data.setText(json);

        BaseApplication.getClickHelper().enableAndDisableClick(iv_copy, true, 3f, new CopyShareClickListener(activity, tv_data));

        BaseApplication.getClickHelper().enableAndDisableClick(iv_share, true, 3f, new CopyShareClickListener(tv_data, activity));

        // This constructor order (dialog, call, callback) gives kind 0: dismiss, cancel the call
        // and report failure.
        BaseApplication.getClickHelper().enableAndDisableClick(tv_btn_stop_request, true, 3f, new RequestStopClickListener(dialog, requestCall, callback, payload));
        // Callback before call gives kind 1: dismiss and report success with the same call.
        BaseApplication.getClickHelper().enableAndDisableClick(tv_btn_positive, true, 3f, new RequestStopClickListener(dialog, callback, requestCall, payload));

        // When the dialog is not to be shown it is still built and wired, but the callback gets
        // onSuccess at once and nothing waits on the user.
        if (isOpenDialog) {
            if (!dialog.isShowing())
                dialog.show();
        } else {
            callback.onSuccess(requestCall, payload);
        }
    }

    /**
     * Returns the dialog without showing it, so the caller decides when to show it; unlike the
     * JSON view, it keeps the builder's default cancelable setting.
     */
    public static AlertDialog createConnectivityDialog(Context context, RetryListener connectivityDialogListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_internet_connectivity_failled_dialog, null, false);

        ImageView iv_close = layout.findViewById(R.id.custom_internetCConnectivityDialog_iv_BtnClose);
        ImageView iv_icon = layout.findViewById(R.id.custom_internetCConnectivityDialog_ivIcon);
        ImageView reload = layout.findViewById(R.id.custom_internetCConnectivityDialog_iv_BtnReload);

        builder.setView(layout);

        // The icon is set only when a drawable id has been given.
        if (AppConstants.connectivityIcon >0 ){
            iv_icon.setImageResource(AppConstants.connectivityIcon);
        }

        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationUpToDown;

        iv_close.setOnClickListener(new DialogDismissListener(dialog, 0));
        // A view keeps only the listener set last, so the reload button ends up running the retry
        // path set on the next line, not this plain dismiss.
        reload.setOnClickListener(new DialogDismissListener(dialog, 1));
        // The retry path dismisses the activity's alertDialog field rather than this local dialog,
        // so this dialog closes on retry only if it is the one stored there.
        reload.setOnClickListener(new DialogDismissListener(connectivityDialogListener));

        return dialog;
    }
}
