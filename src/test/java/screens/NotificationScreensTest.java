/*
 * Drives the notification screens under Robolectric against the local HTTP server whose address
 * AppTestBase puts in system properties. The tests cover the OneSignal list, its refusal path, the
 * category-filtered app list and the adapter's image handling on a reused row. Each test builds an
 * activity, lets network replies land through waitFor, then lays rows out with row() and reads
 * their TextViews with text(). A reload is detected by a new adapter object rather than by a
 * count. After each click, the started-activity queue, emptied before every test, shows where the
 * screen routed.
 */
package screens;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.NotificationModule.NotificationListActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.NotificationModule.NotificationOneSignalListActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.StoryListActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.VideoModule.FeaturedVideosListActivity;
import com.calmenex.dreamteam11app.Models.RestApi.OneSignalNotificationModel;
import com.calmenex.dreamteam11app.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.adapters.NotificationAdapter;
import app.ui.AppConstants;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NotificationScreensTest extends ScreenTestBase {

    // Home's bell: the OneSignal notifications with heading, text and time; a tap opens what data.type names.
    @Test
    public void oneSignalListShowsNotificationsAndRoutesByType() throws Exception {
        // setup() runs create, start and resume, so the first load has been requested when the
        // controller returns.
        ActivityController<NotificationOneSignalListActivity> controller = Robolectric.buildActivity(NotificationOneSignalListActivity.class).setup();
        NotificationOneSignalListActivity activity = controller.get();
        // The adapter stays null until the reply has been handled on the main looper.
        waitFor(() -> activity.recyclerView.getAdapter() != null);
        assertEquals(5, activity.recyclerView.getAdapter().getItemCount());
        // reloads on resume
        RecyclerView.Adapter loaded = activity.recyclerView.getAdapter();
        // Pausing and resuming asks for the list again; waiting on a different adapter instance
        // proves a reload, which the item count alone would not.
        controller.pause().resume();
        waitFor(() -> activity.recyclerView.getAdapter() != loaded);

        View first = row(activity.recyclerView, 0);
        assertEquals("Falcons chasing at Harbourfront", text(first, R.id.CustomNotificationView_tvTitle));
        assertEquals("Follow the chase live in the app.", text(first, R.id.CustomNotificationView_tvDescription));
        // completed_at is served in seconds
        long completedAt = firstServedNotification().get("completed_at").getAsLong();
        assertEquals(new SimpleDateFormat("MMM dd, hh:mm a").format(new Date(completedAt * 1000L)),
                text(first, R.id.CustomNotificationView_tvDTime));

        first.performClick();
        // getNextStartedActivity removes the intent from the queue, so each later click is checked
        // against its own start.
        Intent news = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), news.getComponent().getClassName());
        // A missing extra would read as -1 and fail here.
        assertEquals(3, news.getIntExtra("fragmentPosition", -1));
        // Rows 1 and 2 carry other data.type values; nextStarted returns just the started class
        // name.
        row(activity.recyclerView, 1).performClick();
        assertEquals(StoryListActivity.class.getName(), nextStarted());
        row(activity.recyclerView, 2).performClick();
        assertEquals(FeaturedVideosListActivity.class.getName(), nextStarted());
    }

    // A key the REST API refuses (HTTP 403) leaves the list empty: the no-data layout shows.
    @Test
    public void oneSignalRefusalShowsNoData() {
        // oneSignalApiKey is a mutable static, so the old value is saved and restored in finally,
        // keeping later tests in the JVM unaffected.
        String key = AppConstants.oneSignalApiKey;
        AppConstants.oneSignalApiKey = "Basic wrong-key";
        try {
            NotificationOneSignalListActivity activity = Robolectric.buildActivity(NotificationOneSignalListActivity.class).setup().get();
            // The refusal is seen only through visibility: the wait ends when the no-data layout
            // shows, and the list must then be GONE, not merely empty.
            waitFor(() -> activity.noDataLayout.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, activity.recyclerView.getVisibility());
        } finally {
            AppConstants.oneSignalApiKey = key;
        }
    }

    // By its own intent: the app's notifications of the chosen category.
    @Test
    public void notificationListFiltersByCategory() {
        NotificationListActivity activity = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        waitFor(() -> activity.notificationList.getAdapter() != null);
        assertEquals(4, activity.categoryList.getAdapter().getItemCount());
        assertEquals(5, activity.notificationList.getAdapter().getItemCount());

        RecyclerView.Adapter all = activity.notificationList.getAdapter();
        // Clicking category row 2 replaces the adapter with a filtered one; the following asserts
        // expect that row to be Team News.
        row(activity.categoryList, 2).performClick();
        waitFor(() -> activity.notificationList.getAdapter() != all);
        assertEquals("Team News", activity.selectedCategory);
        assertEquals(1, activity.notificationList.getAdapter().getItemCount());
        View only = row(activity.notificationList, 0);
        assertEquals("Tigers squad announced", text(only, R.id.CustomNotificationView_tvTitle));
        assertEquals("No changes for the Rhinos game.", text(only, R.id.CustomNotificationView_tvDescription));
    }

    // A reused row bound to a notification without a picture shows the layout's logo again.
    @Test
    public void rowWithoutPictureShowsTheLogo() {
        NotificationOneSignalListActivity activity = Robolectric.buildActivity(NotificationOneSignalListActivity.class).setup().get();
        waitFor(() -> activity.recyclerView.getAdapter() != null);
        NotificationAdapter adapter = (NotificationAdapter) activity.recyclerView.getAdapter();
        int noPicture = 0;
        while (!((OneSignalNotificationModel) adapter.items.get(noPicture)).getBigPicture().isEmpty()) noPicture++;
        // Creating and binding the holder by hand reuses one view for two positions, as recycling
        // would.
        NotificationAdapter.NotificationViewHolder row = (NotificationAdapter.NotificationViewHolder) adapter.onCreateViewHolder(activity.recyclerView, 0);
        adapter.onBindViewHolder(row, 0);
        // Item 0's picture loads asynchronously; the wait ends once a drawable other than the logo
        // is set, so item 0 must have a picture.
        waitFor(() -> row.imageView.getDrawable() != null && shadowOf(row.imageView.getDrawable()).getCreatedFromResId() != R.drawable.img_logo);
        adapter.onBindViewHolder(row, noPicture);
        // Rebinding to the picture-less item must put img_logo back instead of keeping the
        // previous image.
        assertEquals(R.drawable.img_logo, shadowOf(row.imageView.getDrawable()).getCreatedFromResId());
    }

    // What the replacement server serves first, read straight from it.
    private static JsonObject firstServedNotification() throws Exception {
        // limit=1 asks the local server for a single notification.
        URL url = new URL(System.getProperty("api.oneSignalBaseUrl") + "api/v1/notifications?app_id=local-onesignal-app&limit=1");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // A fixed header is sent instead of AppConstants.oneSignalApiKey, so this read is
        // unaffected by a test that changes that key.
        connection.setRequestProperty("Authorization", "Basic local-onesignal-key");
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            // An empty notifications array throws here.
            return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("notifications").get(0).getAsJsonObject();
        }
    }
}
