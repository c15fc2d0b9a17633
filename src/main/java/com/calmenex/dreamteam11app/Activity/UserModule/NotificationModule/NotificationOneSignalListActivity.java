/*
 * Lists notifications fetched directly from an external notification service's REST API, not
 * through the app's request manager. loadOneSignalNotifications shows progress, builds an HTTP
 * client and a Retrofit service for that call and sends the request. NotificationsCallback passes
 * the outcome to a local callback that fills the list or shows the empty layout. The load runs
 * from loadData and again on every resume. Back shows an interstitial first, and the default back
 * step is reached through callSuperOnBackPressed.
 */
package com.calmenex.dreamteam11app.Activity.UserModule.NotificationModule;

import app.adapters.NotificationAdapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.R;
import com.applovin.mediation.ads.MaxAdView;

import app.content.AppApi;
import app.content.ContentRepository;
import app.content.HeaderInterceptor;
import app.content.NotificationsCallback;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.callback.ResultCallback;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.ui.AppConstants;
import app.ui.BaseActivity;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dashboard.ListUtils;

import app.api.ApiClient;
import app.config.ApiConfig;

import app.notification.OneSignalListAction;

public class NotificationOneSignalListActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public ImageView leftIcon;
    public LinearLayout noDataLayout;
    public TextView titleView;
    public MaxAdView adView;

    // Lets callbacks run the default back navigation.
    public static void callSuperOnBackPressed(NotificationOneSignalListActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Each call builds a new client and Retrofit instance, so nothing carries over between loads
     * except the views the callback updates.
     */
    public final void loadOneSignalNotifications() {
        showProgress();
        ContentRepository repository = ApplicationClass.getDataStore();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(final Object result) {
                ArrayList notificationWholeList = (ArrayList) result;
                hideProgress();
                // A non-empty result gives the adapter a copy of the list and shows the rows. An
                // empty result hides the rows and shows only the no-data layout.
                if (notificationWholeList.size() > 0) {
                    ArrayList notificationList = ListUtils.copyList(notificationWholeList);
                    NotificationAdapter adapter = new NotificationAdapter(context, notificationList);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String error, boolean isApiCall) {
                hideProgress();
                showMessageWithFlag(error, isApiCall);
            }

            // A failure without a message only hides progress and keeps the rows already shown.
            @Override
            public void onFailure() {
                hideProgress();
            }
        };
        new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // All timeouts below are in minutes: 30 to connect, 10 to read and 20 to write.
        TimeUnit unit = TimeUnit.MINUTES;
        // HeaderInterceptor.PASSTHROUGH is the only interceptor added to this client.
        OkHttpClient client = builder.connectTimeout(30L, unit).readTimeout(10L, unit).addInterceptor(HeaderInterceptor.PASSTHROUGH)
                .writeTimeout(20L, unit).build();
        // The result reaches the local callback through NotificationsCallback; the REST key, the
        // app id and a limit of 100 are passed to getNotificationsSince.
        new Retrofit.Builder().baseUrl(ApiConfig.ONESIGNAL_BASE_URL).addConverterFactory(GsonConverterFactory.create()).callbackExecutor(ApiClient.mainThread())
                .client(client).build().create(AppApi.class).getNotificationsSince(AppConstants.oneSignalApiKey, ApiConfig.oneSignalAppId, 100)
                .enqueue(new NotificationsCallback(repository, callback));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_one_signal;
    }

    @Override
    public void setUpViews() {
        setClickEvent(leftIcon);
    }

    @Override
    public int getSwipeRefreshId() {
        return R.id.NotificationOneSignal_swipeRefreshView;
    }

    @Override
    public void loadData() {
        loadOneSignalNotifications();
    }

    @Override
    public void handleClick(View view) {
        if (view == leftIcon) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        AdManager.getInstance().showInterstitialAd(activity, new OneSignalListAction(this, 1));
    }

    @Override
    public void init() {
        // The banner and back both use OneSignalListAction, with codes 0 and 1.
        AdManager.getInstance().showBannerAd(context, true, findViewById(R.id.NotificationOneSignal_adsContainerBottom), new OneSignalListAction(this, 0));

        leftIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        titleView = findViewById(R.id.ActionBar_tvTitle);
        findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);
        titleView.setText(context.getResources().getString(R.string.notification));
        noDataLayout = findViewById(R.id.NotificationOneSignal_llNoDataLayout);

        recyclerView = findViewById(R.id.NotificationOneSignal_rvList);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutNotification = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutNotification);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is requested again each time the screen resumes, in addition to any load from
        // loadData, so returning to the screen refreshes it.
        loadOneSignalNotifications();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when nothing has assigned the ad view.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
