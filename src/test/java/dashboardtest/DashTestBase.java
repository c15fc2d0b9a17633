package dashboardtest;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.prefs.AppPreferences;
import support.AppTestBase;

import static org.robolectric.shadows.ShadowDialog.getShownDialogs;

/** The Dashboard's tests: English, no survey answered yet, and direct reads of the server. */
public abstract class DashTestBase extends AppTestBase {

    @Before
    public void freshUser() {
        AppPreferences.store.putString("Language", "en");
        AppPreferences.store.putString("matchIdsList", "");
    }

    // The server's answer to a GET (body null) or POST, as another client would see it.
    public static JsonObject server(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.contentBaseUrl") + path).openConnection();
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    // A cricket data API call with a fresh token.
    public static JsonObject cricket(String path) throws Exception {
        String token = server("v2/auth?access_key=local-access-key&secret_key=local-secret-key", null)
                .getAsJsonObject("response").get("token").getAsString();
        return server("v2/" + path + (path.contains("?") ? "&" : "?") + "token=" + token, null).getAsJsonObject("response");
    }

    public static Fragment shownTab(DashboardActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.Dashboard_frameLayout);
    }

    // Draws the screen once, as a device does every frame, so slides and scrolls move on.
    public static void frame(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    // The dialogs shown so far that hold the given view, the latest last.
    public static long dialogsWith(int viewId) {
        List<Dialog> shown = getShownDialogs();
        return shown.stream().filter(d -> d.findViewById(viewId) != null).count();
    }

    public static Dialog latestWith(int viewId) {
        List<Dialog> shown = getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) {
                return shown.get(i);
            }
        }
        return null;
    }
}
