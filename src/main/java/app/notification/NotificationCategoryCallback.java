package app.notification;

import android.view.View;

import app.adapters.CategoryAdapter;
import app.transport2.MultiTask;

import callback.ScreenCallback;

import com.calmenex.dreamteam11app.Activity.UserModule.NotificationModule.NotificationListActivity;
import com.calmenex.dreamteam11app.Models.RestApi.CategoryMasterModel;

import java.util.ArrayList;

/**
 * Receives the notification categories: the first one is selected, the strip is shown and its
 * notifications are loaded. An empty list shows the no-data layout.
 */
public final class NotificationCategoryCallback extends ScreenCallback<NotificationListActivity, ArrayList<CategoryMasterModel>> {
    public NotificationCategoryCallback(NotificationListActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(ArrayList<CategoryMasterModel> list) {
        if (list.size() > 0) {
            list.get(0).setSelected(true);
            activity.categoryList.setAdapter(new CategoryAdapter(activity.context, list, new MultiTask(this)));
            // Notifications are requested by the English display name.
            activity.loadNotifications(list.get(0).getCatDisplayNameEn());
        } else {
            activity.hideProgress();
            activity.notificationList.setVisibility(View.GONE);
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
