package screens;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import app.prefs.AppPreferences;
import support.AppTestBase;

import org.junit.Before;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the screens tests: English texts, an empty started-activity queue, list rows. */
abstract class ScreenTestBase extends AppTestBase {

    @Before
    public void english() {
        AppPreferences.store.putString("Language", "en");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what earlier tests started
        }
    }

    // Lays the list out (large enough for every row) and returns the row at the position.
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
