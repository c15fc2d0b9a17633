/*
 * Collects a support query and an optional contact email and submits them as feedback. init binds
 * the action-bar and form views, and setUpViews attaches clicks to them, so init has to run first.
 * handleClick routes the back arrow, the company email line and the submit button. A submit checks
 * the query length, shows progress, and sends the query, the device id and the email through the
 * data store, and each callback outcome hides the progress again.
 */
package com.calmenex.dreamteam11app.Activity.UserModule;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdManager;
import app.core.BaseApplication;
import app.transport2.MultiTask;
import app.ui.BaseActivity;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.RestApi.AppFeedback;
import com.calmenex.dreamteam11app.R;

import app.callback.RequestCallback;

public class ContactUsActivity extends BaseActivity {

    public ImageView backButton;
    public TextView titleView;
    public EditText queryEdit, emailEdit;
    public TextView companyEmailView;
    public Button submitButton;
    public static final int defaultIndex = 0;

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public int getSwipeRefreshId() {
        return R.id.ContactUs_swipeRefreshView;
    }

    @Override
    public void setUpViews() {
        setClickEvent(backButton);
        setClickEvent(companyEmailView);
        setClickEvent(submitButton);
        // When the email field gains focus, the error set on the query field is cleared.
        emailEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    queryEdit.setError(null);
                }
            }
        });
    }

    @Override
    public void handleClick(View v) {
        if (v == backButton) {
            onBackPressed();
        } else if (v == companyEmailView) {
            // Opens an email to the address shown on screen, or to an empty address when the view
            // was never found.
            sendEmail(companyEmailView != null ? companyEmailView.getText().toString() : "");
        } else if (v == submitButton) {
            // The query is trimmed before the length check, so "  hello  " counts as 5 characters
            // and is rejected with an error and focus on the field; the email field is not checked
            // here.
            if (getTextFromField(queryEdit).trim().length() < 8) {
                queryEdit.setError(context.getResources().getString(R.string.valid_query_error_msg));
                queryEdit.requestFocus();
                return;
            }
            // Progress is shown before the request and hidden again in every callback path below.
            showProgress();
            ApplicationClass.getDataStore().submitFeedback(activity, new AppFeedback(getTextFromField(queryEdit), BaseApplication.getDeviceId(activity),
                    getTextFromField(emailEdit)), new RequestCallback<AppFeedback>() {

                @Override
                public void onError(String msg, boolean isLogout) {
                    hideProgress();
                    showMessageWithFlag(msg, isLogout);
                }

                @Override
                public void onLogout() {
                    hideProgress();
                }

                @Override
                public void onSuccess(String message, AppFeedback result) {
                    hideProgress();
                    showMessage(message);
                    // After a successful submit the message is shown and the screen closes.
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void init() {
        AdManager.getInstance().showBannerAd(context, true, findViewById(R.id.ContactUs_adsContainerBottom), new MultiTask(this));
        backButton = findViewById(R.id.ActionBar_ivLeftIcon);
        titleView = findViewById(R.id.ActionBar_tvTitle);
        // The action bar's right icon is hidden on this screen.
        findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);
        titleView.setText(context.getResources().getString(R.string.contact_us));
        companyEmailView = findViewById(R.id.ContactUs_tvCompEmail);
        queryEdit = findViewById(R.id.ContactUs_etQuery);
        emailEdit = findViewById(R.id.ContactUs_etEmail);
        submitButton = findViewById(R.id.ContactUs_btnSubmit);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
