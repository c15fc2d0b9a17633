package api;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.RestApi.NotificationModel;
import com.calmenex.dreamteam11app.Models.RestApi.OneSignalNotificationRequestModel;
import com.calmenex.dreamteam11app.Models.RestApi.SurveyModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import app.callback.ResultCallback;
import app.config.ApiConfig;
import app.content.CategoryFilterCallback;
import app.content.ContentRepository;
import app.content.ErrorCallback;
import app.content.NotificationListCallback;
import app.content.SurveyFallbackCallback;
import app.network.ApiRequestManager;
import app.ui.AppConstants;
import keystore.LocalKeyStoreProvider;
import retrofit2.Response;
import security.PrefStore;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

// The content API through the app's client: ContentRepository's service, ApiRequestManager.execute
// and the screens' listener classes, against the in-process server.
public class ContentApiTest extends AppTestBase {
    Activity activity;
    ContentRepository repository;
    final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        repository = ApplicationClass.getDataStore();
    }

    // The notification list, as NotificationListActivity asks for it: typed rows of one category.
    @Test
    public void notificationListArrivesTypedPerCategory() {
        ResultCallback rows = new ResultCallback() {
            public void onSuccess(Object r) { results.add(r); }
            public void onError(String m, boolean retry) { results.add(m); }
            public void onFailure() { results.add("failure"); }
        };
        CategoryFilterCallback teamNews = new CategoryFilterCallback(repository, "Team News", rows);
        ApiRequestManager.getInstance().execute(null, activity, repository.service.getNotifications(), 11,
                new ErrorCallback(repository, teamNews), new NotificationListCallback(repository, teamNews));
        waitFor(() -> !results.isEmpty());
        ArrayList<?> list = (ArrayList<?>) results.get(0);
        assertEquals(1, list.size());
        NotificationModel row = (NotificationModel) list.get(0);
        assertEquals("Tigers squad announced", row.getTitle());
        assertFalse(row.getCreatedOn("MMM dd, hh:mm a").isEmpty());
    }

    // An error envelope (isError) reaches the RequestListener with the server's message, and no
    // payload reaches the DataListener: a survey is refused for a match that is not live.
    @Test
    public void errorEnvelopeReachesRequestListener() {
        ApiRequestManager.RequestListener listener = new ApiRequestManager.RequestListener() {
            public void onError(int id, ApiRequestManager.ErrorType type, String m) { results.add(type); }
            public void onMessage(int id, String m, boolean warning) { results.add(id + " " + m + " " + warning); }
            public void onMethodNotAllowed(int id) { results.add("405"); }
            public void onNoConnection(int id) { results.add("offline"); }
            public void onNotFound(int id) { results.add("404"); }
            public void onServerError(int id) { results.add("500"); }
            public void onUnauthorized(int id) { results.add("401"); }
        };
        ResultCallback payload = new ResultCallback() {
            public void onSuccess(Object r) { results.add(r); }
            public void onError(String m, boolean retry) { results.add(m); }
            public void onFailure() { results.add("failure"); }
        };
        // 5002 is an upcoming match of the cricket data
        ApiRequestManager.getInstance().execute(null, activity, repository.service.getSurvey(new SurveyModel(5002, 1)), 11,
                listener, new SurveyFallbackCallback(repository, payload));
        waitFor(() -> !results.isEmpty());
        assertEquals("[11 Voting is open only while a match is live false]", results.toString());
    }

    // OneSignal's list needs the app id and the REST key, and is cut at limit, newest first.
    @Test
    public void oneSignalChecksAppIdKeyAndLimit() throws Exception {
        Response<OneSignalNotificationRequestModel> ok = repository.service
                .getNotificationsSince(AppConstants.oneSignalApiKey, ApiConfig.oneSignalAppId, 2).execute();
        assertEquals(2, ok.body().getNotificationsList().size());
        assertEquals("Falcons chasing at Harbourfront", ok.body().getNotificationsList().get(0).getHeadings());
        assertEquals(403, repository.service.getNotificationsSince("Basic wrong-key", ApiConfig.oneSignalAppId, 2).execute().code());
        assertEquals(400, repository.service.getNotificationsSince(AppConstants.oneSignalApiKey, "other-app", 2).execute().code());
    }

    // A failing key store leaves the encrypted preferences closed: requests still go out, with
    // empty key and token headers.
    @Test
    public void requestsGoOutWhenKeyStoreFails() throws Exception {
        PrefStore.prefs = null;
        Security.removeProvider(LocalKeyStoreProvider.NAME);
        try {
            assertEquals(200, repository.service.getNotifications().execute().code());
        } finally {
            LocalKeyStoreProvider.install();
        }
    }
}
