/*
 * Base for the app's screens. onCreate calls initialize, which sets the layout, hides the action
 * bar, prepares a non-cancellable progress dialog and an offline dialog, and hooks the optional
 * swipe-to-refresh layout; it then runs the subclass's init and setUpViews in that order. Clicks
 * registered through the shared click helper come back through onClickEnabled to handleClick, and
 * a pull to refresh calls loadData. A connectivity receiver is registered in onResume and
 * unregistered in onPause. Activity results go to every attached fragment, and permission results
 * do too unless call-permission request 139 is handled here to open the dialer.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.LocaleChangerAppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.BaseApplication;
import com.calmenex.dreamteam11app.R;
import com.torletor.core_android_framework.NetworkCalls.NetworkReceiver;
import com.safedk.android.utils.Logger;
import app.session.ClickHelper;
import ui.DialogButtonListener;
import ui.DialogHelper;
import ui.ToastHelper;

public abstract class BaseActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, NetworkReceiver.ConnectivityListener, DialogHelper.RetryListener, ClickHelper.OnClickEnabledListener {
    /**
     * Starts as this; initialize replaces it, and activity, with getActivityContext(), and the
     * many (Activity) casts below need that value to be an Activity.
     */
    public Context context = this;
    public Activity activity = this;
    /**
     * Created in initialize and null before it, which is why the progress helpers check for null.
     */
    public ProgressDialog progressDialog;
    /**
     * Built on the first getDelegate call and reused afterwards.
     */
    public LocaleChangerAppCompatDelegate localeDelegate;

    /**
     * Offline dialog, built with this as its RetryListener and shown by initialize when there is
     * no network at creation.
     */
    public AlertDialog alertDialog;
    public NetworkReceiver networkReceiver;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Number waiting on the CALL_PHONE request with code 139; onRequestPermissionsResult reads it
     * once the result arrives.
     */
    public String phoneNumber = "";
    public boolean isPending = false;

    public abstract void setUpViews();

    public abstract void loadData();

    /**
     * May name no view in the layout: initialize swallows the failed lookup and leaves
     * swipeRefreshLayout null.
     */
    public abstract int getSwipeRefreshId();

    public abstract void handleClick(View view);

    public abstract void init();

    public abstract int getLayoutId();

    /**
     * Its result is cast to Activity in initialize, so it must return an Activity.
     */
    public abstract Context getActivityContext();

    // Logs the call before starting the activity; a null intent is ignored.
    public static void startActivityViaActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    // Logs the call before starting the activity; a null intent is ignored.
    public static void startActivityViaContext(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public void onClickEnabled(View view) {
        // ClickHelper calls this for every view registered through setClickEvent or
        // setClickEventWithoutScale, so all of a screen's clicks meet in handleClick.
        handleClick(view);
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // AppCompat asks for the delegate during super.onCreate, before initialize runs, so the
        // locale-aware wrapper is created lazily here and the same instance is returned on every
        // later call.
        if (localeDelegate == null) {
            localeDelegate = new LocaleChangerAppCompatDelegate(super.getDelegate());
        }
        return localeDelegate;
    }

    public void initialize() {
        // Built while context is still this, before getActivityContext() replaces it a few steps
        // later.
        alertDialog = DialogHelper.createConnectivityDialog(context, this);
        // The layout must be set before findViewById below and before init and setUpViews reach
        // for views.
        setContentView(getLayoutId());
        context = getActivityContext();
        activity = (Activity) getActivityContext();
        getSupportActionBar().hide();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        try {
            // findViewById returns null when the layout lacks this id; the NullPointerException
            // from setOnRefreshListener is swallowed, leaving swipeRefreshLayout null for screens
            // without pull-to-refresh.
            swipeRefreshLayout = findViewById(getSwipeRefreshId());
            swipeRefreshLayout.setOnRefreshListener(this);
        }catch (Exception ignored){

        }
        // Subclass setup runs only after the layout, the context and the progress dialog exist,
        // and init always comes before setUpViews.
        init();
        setUpViews();
        // Being offline at creation shows the dialog at once; a failure to show it is only
        // printed.
        if (!NetworkReceiver.isNetworkAvailable(context)){
            try {
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setClickEvent(View view) {
        // Differs from setClickEventWithoutScale only in passing 3.0F rather than 0.0F as the
        // third argument.
        BaseApplication.getClickHelper().setClickListener(view, true, 3.0F, this);
    }

    public void setClickEventWithoutScale(View view) {
        BaseApplication.getClickHelper().setClickListener(view, true, 0.0F, this);
    }

    public void showProgress() {
        // The message is reset to the default each time, so text set by updateProgressMessage for
        // an earlier task does not carry over.
        if (!((Activity) context).isFinishing()) {
            if (progressDialog != null) {
                progressDialog.setMessage(context.getResources().getString(R.string.please_wait));
                progressDialog.show();
            }
        }
    }

    public void updateProgressMessage(@NonNull String message) {
        if (!((Activity) context).isFinishing()) {
            if (progressDialog != null) {
                // A null or empty message leaves the current text unchanged, so callers cannot
                // blank the dialog.
                if((message == null ? "" : message).length() > 0){
                    progressDialog.setMessage(message == null ? "" : message);
                }
            }
        }
    }

    public void hideProgress() {
        if (!((Activity) context).isFinishing()) {
            if (progressDialog != null) {
                // Restoring the default text before dismissing lets the next show start clean even
                // without showProgress.
                progressDialog.setMessage(context.getResources().getString(R.string.please_wait));
                progressDialog.dismiss();
            }
        }
    }

    public String getTextFromField(EditText editText) {
        String text = "";
        if (editText != null) {
            // A null field gives "" rather than null, so callers can call string methods on the
            // result directly.
            text = editText.getText().toString();
        }
        return text;
    }

    @Override
    public void onRefresh() {
        // The pull spinner is stopped before reloading, so it does not stay on while loadData
        // works.
        swipeRefreshLayout.setRefreshing(false);
        loadData();
    }

    public void sendEmail(String email) {
        // A mailto URI carries the address; subject and body are empty, and the chooser lets the
        // user pick the mail app.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        startActivityViaActivity(this, Intent.createChooser(intent, "Send email..."));
    }

    public void openPlayStore(@NonNull String appPackageName) {
        // Tries the store app's market scheme first; if no app handles it,
        // ActivityNotFoundException falls through to the web address of the same listing.
        try {
            startActivityViaActivity(this, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivityViaActivity(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initialize needs the activity already created by super.onCreate, because it sets the
        // content view and reads the action bar.
        initialize();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment receives every result whatever the request code, so each
        // fragment must filter by code itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // With code 139, a non-empty phoneNumber and the permission granted, the trimmed number
        // becomes a dial URI, e.g. " 98765 " gives "tel:98765"; other code-139 cases fall to the
        // branches below.
        if (requestCode == 139 && !(phoneNumber == null ? "" : phoneNumber).isEmpty() && hasCallPermission()) {
            String savedNumber = phoneNumber;
            if (!(savedNumber == null ? "" : savedNumber).trim().isEmpty()) {
                String number = "tel:" + savedNumber.trim();
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse(number));
                if (hasCallPermission()) {
                    startActivityViaContext(context, callIntent);
                } else {
                    phoneNumber = savedNumber;
                    ActivityCompat.requestPermissions(
                            (Activity) context,
                            new String[]
                                    {Manifest.permission.CALL_PHONE}
                            , 139);

                }
            }
        } else if (requestCode == 139 && !hasCallPermission()) {
            // Any code-139 result without the permission only shows this toast; phoneNumber is
            // kept.
            showMessage("Calling permission denied.");
        } else {
            // Reached for every other code and also for 139 when phoneNumber is empty but the
            // permission is granted, so fragments can handle their own call requests.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    public void showMessage(String message) {
        if (!((Activity) context).isFinishing()) {
            // Null, empty or whitespace-only messages and finishing screens produce no toast.
            if (!(message == null ? "" : message).trim().isEmpty()) {
                ToastHelper.getInstance().showToast(this, message, false, false);
            }
        }
    }

    public void showMessageWithFlag(String message, boolean flag) {
        if (!((Activity) context).isFinishing()) {
            if (!(message == null ? "" : message).trim().isEmpty()) {
                // The flag and its inverse fill the last two toast arguments, so exactly one of
                // them is true.
                ToastHelper.getInstance().showToast(this, message, !flag, flag);
            }
        }
    }

    @Override
    public void onResume() {
        // Recreated here when missing, since onResume can run with the fields cleared.
        if (alertDialog == null) {
            alertDialog = DialogHelper.createConnectivityDialog(context, this);
        }
        if (networkReceiver == null) {
            networkReceiver = new NetworkReceiver(this);
        }
        // Registered on every resume and paired with the unregister in onPause, so the receiver
        // only listens while the screen is in front.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Failures such as the receiver not being registered are ignored.
            unregisterReceiver(networkReceiver);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // hideProgress skips a finishing screen, so a dialog still showing is dismissed here.
        if (progressDialog != null) {
            // Dismissing here needs no isFinishing check, unlike hideProgress.
            progressDialog.dismiss();
        }
        try {
            // onPause has normally unregistered the receiver already, in which case this call
            // throws and the exception is only printed.
            unregisterReceiver(networkReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean hasCallPermission() {
        // Runtime check of CALL_PHONE against the context set in initialize, used both before and
        // after the permission request.
        return context.checkSelfPermission(Manifest.permission.CALL_PHONE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    // In debug mode the volume keys switch the JSON viewer on (up) and off (down).
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // In debug mode both the press and the release of each volume key are consumed, so the
        // keys no longer change volume; volume up acts on release, volume down on press, and other
        // keys pass through unchanged.
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        if (BaseApplication.getPrefHelper().isDebugMode()) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    if (action == KeyEvent.ACTION_UP) {
                        if (BaseApplication.getPrefHelper().isDebugMode()) {
                            BaseApplication.getPrefHelper().getPreferences().edit()
                                    .putBoolean("JSONViewerDisplayStatuscom.google.androd.gns.appiad", true).apply();
                            Toast.makeText(context, "JSON Viewer enabled", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;

                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    if (action == KeyEvent.ACTION_DOWN) {
                        if (BaseApplication.getPrefHelper().isDebugMode()) {
                            BaseApplication.getPrefHelper().getPreferences().edit()
                                    .putBoolean("JSONViewerDisplayStatuscom.google.androd.gns.appiad", false).apply();
                            Toast.makeText(context, "JSON Viewer disabled.", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return true;

                default:
                    return super.dispatchKeyEvent(event);
            }
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Builds a confirm dialog that cannot be cancelled. Both buttons dismiss it; the positive one
     * (0 to DialogButtonListener) also closes the screen, the negative one (1) only dismisses.
     */
    public void showExitDialog() {
        // The local copy shadows the field, so the dialog is built on the context set in
        // initialize.
        Context context = this.context;
        String desc = getString(R.string.are_you_sure_want_to_exit);
        DialogHelper.ConnectivityDialogListener listener = new DialogHelper.ConnectivityDialogListener() {
            @Override
            public void onPositiveClick() {
                finish();
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.custom_alert_dialog_new, null, false);
        ImageView iconView = dialogView.findViewById(R.id.CustomAlertDialog_ivIcon);
        TextView messageView = dialogView.findViewById(R.id.CustomAlertDialog_tvMessage);
        LinearLayout buttonLayout = dialogView.findViewById(R.id.CustomAlertDialog_llBtnLayout);
        LinearLayout positiveButton = dialogView.findViewById(R.id.CustomAlertDialog_llPositiveBtn);
        TextView tvPositiveBtn = dialogView.findViewById(R.id.CustomAlertDialog_tvPositiveBtn);
        LinearLayout negativeButton = dialogView.findViewById(R.id.CustomAlertDialog_llNegativeBtn);
        TextView tvNegativeBtn = dialogView.findViewById(R.id.CustomAlertDialog_tvNegativeBtn);
        iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_alert_primary));
        messageView.setText(desc);
        // The negative button is forced visible, and the positive one is given weight 1 so it
        // shares the row with it.
        negativeButton.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams positiveParams = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
        positiveParams.weight = 1.0F;
        positiveButton.setLayoutParams(positiveParams);
        Rect rect = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Width is 85% of the visible window frame, e.g. a 1080-pixel-wide frame gives 918 pixels.
        int width = (int) (rect.width() * 0.85f);
        builder.setView(dialogView);
        // Both the builder and the dialog are non-cancellable, so neither back nor an outside tap
        // closes it; only the two buttons do.
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setCancelable(false);
        // Gravity, animation and size are applied to the window after show(), once the dialog
        // window exists.
        alertDialog.show();
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationUpToDown;
        alertDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        BaseApplication.getClickHelper().setClickListener(tvPositiveBtn, true, 3.0f, new DialogButtonListener(listener, alertDialog, 0));
        BaseApplication.getClickHelper().setClickListener(tvNegativeBtn, true, 3.0f, new DialogButtonListener(listener, alertDialog, 1));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public interface BaseActivityCallback {
    }
}
