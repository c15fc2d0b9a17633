/*
 * Handles the contact-us dialog for the More screen in two ways. onSubmit sends an AppFeedback
 * built from the typed email, this device's id and the description to the data store.
 * onQueryChanged opens the device's email chooser addressed to the given email. Every outcome of
 * the submission hides the fragment's progress first.
 */
package dashboard;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.ads.DialogHelper;
import app.callback.RequestCallback;
import app.core.BaseApplication;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.RestApi.AppFeedback;
import com.safedk.android.utils.Logger;

public class ContactUsCallback implements DialogHelper.QueryCallback {

    public final MoreFragment fragment;

    public ContactUsCallback(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubmit(String email, String description) {

        fragment.showProgress();
        // On success the server's message is shown, and an error also passes the network flag. A
        // logout reply only hides the progress.
        ApplicationClass.getDataStore().submitFeedback(fragment.activity, new AppFeedback(email, BaseApplication.getDeviceId(fragment.activity), description), new RequestCallback<AppFeedback>() {
            @Override
            public void onSuccess(String msg, AppFeedback result) {
                fragment.hideProgress();
                fragment.showMessage(msg);
            }

            @Override
            public void onError(String msg, boolean isNetwork) {
                fragment.hideProgress();
                fragment.showMessageWithFlag(msg, isNetwork);
            }

            @Override
            public void onLogout() {
                fragment.hideProgress();
            }
        });
    }

    @Override
    public void onQueryChanged(String email) {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto, and the
        // subject and body start empty.
        Intent Email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto",email, null));
        Email.putExtra(Intent.EXTRA_SUBJECT, "");
        Email.putExtra(Intent.EXTRA_TEXT, "");
        startActivityFromFragment(fragment, Intent.createChooser(Email, "Send email..."));
    }

    // Starts the activity through the SafeDK logging wrapper
    public static void startActivityFromFragment(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns after the log line without starting anything.
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
