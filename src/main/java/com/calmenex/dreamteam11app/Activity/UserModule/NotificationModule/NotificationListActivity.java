/*
 * Shows notifications filtered by category. init sets up a horizontal category list and a vertical
 * notification list, shows progress and asks the data store for the "news" categories through
 * NotificationCategoryCallback. loadNotifications records the category, then either fetches
 * notifications from the API or rebuilds a per-category map from the list cached in preferences;
 * the refresh flag in preferences decides which. Either way the result passes through
 * CategoryFilterCallback to a local callback that fills the list or shows the empty layout.
 * loadData reloads the last selected category, and back goes through an interstitial first.
 */
package com.calmenex.dreamteam11app.Activity.UserModule.NotificationModule;

import app.adapters.NotificationAdapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.RestApi.HashModel;
import com.calmenex.dreamteam11app.R;
import com.applovin.mediation.ads.MaxAdView;

import app.content.ContentRepository;
import app.content.DeferredCallback;
import app.content.CategoryFilterCallback;
import app.content.ErrorCallback;
import app.content.NotificationListCallback;

import app.callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import app.network.ApiRequestManager;

import app.notification.NotificationCategoryCallback;
import app.notification.NotificationListAction;

import app.prefs.AppPreferences;
import app.session.HashModelListType;

import app.ui.BaseActivity;

import dashboard.JsonParser;
import dashboard.ListUtils;

public class NotificationListActivity extends BaseActivity {

    public static final int DEFAULT_CATEGORY_INDEX = 0;

    public RecyclerView notificationList, categoryList;
    public ImageView leftIcon;
    public LinearLayout noDataLayout;
    public TextView titleView;
    public MaxAdView adView;
    /**
     * The category that loadData reloads. It stays "All" until loadNotifications is called with
     * another id.
     */
    public String selectedCategory = "All";

    // Lets callbacks run the default back navigation.
    public static void callSuperOnBackPressed(NotificationListActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public void init() {
        AdManager.getInstance().showBannerAd(context, true, findViewById(R.id.Notification_adsContainerBottom), new NotificationListAction(this, 0));

        leftIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        titleView = findViewById(R.id.ActionBar_tvTitle);
        findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);
        titleView.setText(context.getResources().getString(R.string.notification));
        noDataLayout = findViewById(R.id.Notification_llNoDataLayout);

        categoryList = findViewById(R.id.Notification_rvCatType);
        categoryList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutCat = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        categoryList.setLayoutManager(linearLayoutCat);

        notificationList = findViewById(R.id.Notification_rvList);
        notificationList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutNotification = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        notificationList.setLayoutManager(linearLayoutNotification);

        showProgress();
        // The category callback receives this activity. The flag and the "news" type go to the
        // data store as they are.
        ApplicationClass.getDataStore().loadCategories(activity, true, "news", new NotificationCategoryCallback(this));
    }

    /**
     * selectedCategory is replaced before the request starts, so even after a failed load, a
     * reload repeats the last requested category.
     */
    public final void loadNotifications(String categoryId) {
        selectedCategory = categoryId;
        showProgress();
        ContentRepository repository = ApplicationClass.getDataStore();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(final Object result) {
                // The result is cast to a list. An empty list hides the rows and shows the no-data
                // layout instead of keeping the old rows.
                ArrayList notificationWholeList = (ArrayList) result;
                hideProgress();
                if (notificationWholeList.size() > 0) {
                    // The adapter gets a copy made by ListUtils.copyList, not the list the
                    // callback received.
                    ArrayList notifications = ListUtils.copyList(notificationWholeList);
                    NotificationAdapter adapter = new NotificationAdapter(context, notifications);
                    notificationList.setAdapter(adapter);
                    notificationList.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    notificationList.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String error, boolean isApiCall) {
                hideProgress();
                showMessageWithFlag(error, isApiCall);
            }

            // A failure without a message only clears progress; the previous rows and their
            // visibility stay as they were.
            @Override
            public void onFailure() {
                hideProgress();
            }
        };
        // Both branches below deliver their result to this filter, which holds the repository and
        // the category id along with the display callback.
        CategoryFilterCallback listCallback = new CategoryFilterCallback(repository, categoryId, callback);
        if (ApplicationClass.getPrefs().getRefreshState().isNotificationNeedToRefresh()) {
            // Network branch: the notification request runs with request code 11. Errors go
            // through ErrorCallback and the list through NotificationListCallback, and each of
            // them wraps the filter.
            ApiRequestManager.getInstance().execute(null, activity, repository.service.getNotifications(), 11,
                    new ErrorCallback(repository, listCallback), new NotificationListCallback(repository, listCallback));
        } else {
            // Build the per-category map from the cached notification list.
            AppPreferences appPreferences = ApplicationClass.getPrefs();
            // An empty stored string gives an empty list and so an empty map, which reaches the
            // filter like any other result.
            String json = AppPreferences.storage.getString("NotificationModelList");
            ArrayList list = json.isEmpty() ? new ArrayList<>() : (ArrayList) JsonParser.fromJson(json, new HashModelListType(appPreferences).type);
            HashMap map = new HashMap<>();
            // If a key repeats, the list from its last entry is kept, since put replaces the
            // earlier value.
            for (HashModel model : (ArrayList<HashModel>) list) {
                map.put(model.getKey(), model.getArrayList());
            }
            // A zero delay still defers delivery to a later turn of this thread's looper. The
            // result therefore arrives after loadNotifications returns, just as it does in the
            // network branch.
            new Handler().postDelayed(new DeferredCallback(listCallback, map, 0), 0L);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public void setUpViews() {
        setClickEvent(leftIcon);
    }

    @Override
    public int getSwipeRefreshId() {
        return R.id.Notification_swipeRefreshView;
    }

    @Override
    public void loadData() {
        loadNotifications(selectedCategory);
    }

    @Override
    public void handleClick(View view) {
        if (view == leftIcon) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial gets NotificationListAction with code 1. The default back step runs
        // only through callSuperOnBackPressed, never from here.
        AdManager.getInstance().showInterstitialAd(activity, new NotificationListAction(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            // Skipped when nothing has assigned the ad view.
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
