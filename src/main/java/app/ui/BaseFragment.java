/*
 * Base for the app's fragments. onCreateView inflates getLayoutId(), passes the view and the
 * arguments to setUpViewsWithArgs, creates a non-cancellable progress dialog, then calls
 * setUpViews. Clicks registered with setClickEvent come back through onClickEnabled to
 * handleClick. The progress, toast and call-permission helpers mirror BaseActivity's but use this
 * fragment's own context and phoneNumber.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import app.core.BaseApplication;
import com.calmenex.dreamteam11app.R;
import com.safedk.android.utils.Logger;
import app.session.ClickHelper;
import ui.ToastHelper;

public abstract class BaseFragment extends Fragment implements ClickHelper.OnClickEnabledListener {

    /**
     * Set from the container in onCreateView and null before it; the helpers below cast it to
     * Activity.
     */
    public Context context;
    public Activity activity;
    public ProgressDialog progressDialog;
    /**
     * Number waiting on the CALL_PHONE request with code 139, read when the result arrives.
     */
    public String phoneNumber = "";

    public abstract void handleClick(View view);

    public abstract void setUpViewsWithArgs(View view, Bundle bundle);

    public abstract void setUpViews();

    public abstract int getLayoutId();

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
        handleClick(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container must be non-null, so the fragment has to be added into a view, and its context
        // must be an Activity because of the cast on the next line.
        context = container.getContext();
        activity = (Activity) context;
        View view = inflater.inflate(getLayoutId(), container, false);
        // On first creation this runs before progressDialog exists, so showProgress called from
        // setUpViewsWithArgs does nothing; setUpViews runs after the dialog is ready.
        setUpViewsWithArgs(view, getArguments());
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        setUpViews();
        return view;
    }

    public void setClickEvent(View view) {
        BaseApplication.getClickHelper().setClickListener(view, true, 3.0F, this);
    }

    public void showProgress() {
        if (!((Activity) context).isFinishing()) {
            if (progressDialog != null) {
                progressDialog.setMessage(context.getResources().getString(R.string.please_wait));
                progressDialog.show();
            }
        }
    }

    public void hideProgress() {
        if (!((Activity) context).isFinishing()) {
            if (progressDialog != null) {
                progressDialog.setMessage(context.getResources().getString(R.string.please_wait));
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When the host is a BaseActivity, it forwards a 139 result here only if its own
        // phoneNumber is empty and the permission is granted; a number such as " 555 " then dials
        // "tel:555".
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
                            getActivity(),
                            new String[]
                                    {Manifest.permission.CALL_PHONE}
                            , 139);

                }
            }
        } else if (requestCode == 139 && !hasCallPermission()) {
            // Without the permission, a 139 result only shows a toast; other codes are ignored
            // here.
            showMessage("Calling permission denied.");
        }
    }

    public final boolean hasCallPermission() {
        return context.checkSelfPermission(Manifest.permission.CALL_PHONE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public void showMessage(String message) {
        if (!((Activity) context).isFinishing()) {
            if (!(message == null ? "" : message).trim().isEmpty()) {
                // Null or blank messages and a finishing host produce no toast.
                ToastHelper.getInstance().showToast((Activity) context, message, false, false);
            }
        }
    }

    public void showMessageWithFlag(String message, boolean flag) {
        if (!((Activity) context).isFinishing()) {
            if (!(message == null ? "" : message).trim().isEmpty()) {
                // The flag and its inverse fill the last two toast arguments, so exactly one is
                // true.
                ToastHelper.getInstance().showToast((Activity) context, message, !flag, flag);
            }
        }
    }
}
