package tabs;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.prefs.AppPreferences;
import support.AppTestBase;

import static org.robolectric.Shadows.shadowOf;

/** Opens dashboard tabs and reads what the screens show. */
public abstract class TabsTestBase extends AppTestBase {

    @Before
    public void english() {
        AppPreferences.store.putString("Language", "en");
    }

    // The dashboard with the given bottom tab selected, its fragment on screen (its requests sent, no reply handled yet).
    public static <T extends Fragment> T openTab(int tab, Class<T> type) {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        activity.selectBottomNavItem(tab);
        activity.getSupportFragmentManager().executePendingTransactions();
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.Dashboard_frameLayout));
    }

    // Lays the list out and returns the texts of each row, joined by "|".
    public static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i), new StringBuilder()).toString());
        }
        return rows;
    }

    public static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    // Lets posted work and the 500 ms click guard pass.
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // The text of the app's custom toast (ToastHelper), or null when none was shown.
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.CustomToast_tvMsg)).getText().toString();
    }
}
