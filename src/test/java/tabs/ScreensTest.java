/*
 * Robolectric tests of single screens started outside the dashboard tabs: FAQActivity in its FAQ
 * and Tips modes, ContactUsActivity, PrivacyPolicyActivity and SettingActivity, plus one
 * FaqAdapter ad row. faq() builds the FAQ screen and waits for its list. open() lays the list out
 * and reports whether a row's description is visible, which is how the accordion state is read
 * after each click.
 */
package tabs;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.dreamteam11app.Activity.UserModule.ContactUsActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.FAQActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.PrivacyPolicyActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.SettingActivity;
import com.calmenex.dreamteam11app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapters.FaqAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ScreensTest extends TabsTestBase {

    /**
     * Leaves out "isTips" for the FAQ mode. A false extra is never put, so FAQ mode always means
     * the extra is absent.
     */
    static FAQActivity faq(boolean tips) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FAQActivity.class);
        if (tips) {
            intent.putExtra("isTips", true);
        }
        FAQActivity activity = Robolectric.buildActivity(FAQActivity.class, intent).setup().get();
        waitFor(() -> activity.listView.getAdapter() != null);
        return activity;
    }

    /**
     * Calls rows() for its layout pass so that getChildAt(row) returns a view, then treats a
     * visible description as an open row.
     */
    static boolean open(FAQActivity activity, int row) {
        rows(activity.listView);
        View v = activity.listView.getChildAt(row);
        return v.findViewById(R.id.CustomFAQItem_tvDescription).getVisibility() == View.VISIBLE;
    }

    // The FAQ is an accordion: a tap opens an answer and closes the others; a second tap closes it.
    @Test
    public void faqAccordion() {
        FAQActivity activity = faq(false);
        List<String> rows = rows(activity.listView);
        assertEquals(5, rows.size());
        assertTrue(rows.get(0).startsWith("Where do the live scores come from?|"));
        assertFalse(open(activity, 0));

        // One tap opens row 0. Tapping row 1 then closes row 0 and opens row 1, and a second tap
        // on row 1 closes it, leaving every row shut.
        activity.listView.getChildAt(0).performClick();
        assertTrue(open(activity, 0));
        activity.listView.getChildAt(1).performClick();
        assertFalse(open(activity, 0));
        assertTrue(open(activity, 1));
        activity.listView.getChildAt(1).performClick();
        assertFalse(open(activity, 1));
    }

    // With isTips the same screen shows the server's tips, titled Tips, opening on a tap.
    @Test
    public void tipsShownWithIsTips() {
        FAQActivity activity = faq(true);
        assertEquals("Tips", activity.titleView.getText().toString());
        List<String> rows = rows(activity.listView);
        assertEquals(4, rows.size());
        assertTrue(rows.get(0).startsWith("Check the toss|"));
        activity.listView.getChildAt(0).performClick();
        assertTrue(open(activity, 0));
    }

    // The contact screen refuses a query shorter than 8 characters once trimmed, sends a valid one and closes.
    @Test
    public void contactUsActivitySubmits() {
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        // Trimmed, "   Good ap   " becomes "Good ap" (7 characters) and is refused; "  Good app  "
        // becomes "Good app" (8 characters) and is sent. The contact dialog in MoreTabTest accepts
        // 5 characters instead.
        activity.queryEdit.setText("   Good ap   ");
        activity.submitButton.performClick();
        assertEquals("Please enter a valid query", activity.queryEdit.getError().toString());
        // After letting posted work run, there is still no toast: a refused query only sets the
        // field's error.
        settle();
        assertNull(ShadowToast.getLatestToast());

        activity.queryEdit.setText("  Good app  ");
        activity.emailEdit.setText("fan@example.com");
        activity.submitButton.performClick();
        waitFor(() -> "Thank you! Your feedback has been received.".equals(toastText()));
        // A successful send shows the toast and finishes the screen.
        assertTrue(activity.isFinishing());
    }

    // The privacy screen shows its text as HTML; the settings screen shows its three switches on, as the layout sets them.
    @Test
    public void privacyAndSettingsScreens() {
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        TextView text = privacy.findViewById(R.id.PrivacyPolicy_tvPivacyPolicy);
        // The raw string resource still holds "<p>" tags, while the TextView shows the parsed text
        // without them.
        assertTrue(privacy.getString(R.string.privacy_policy_data).contains("<p>This app shows"));
        assertTrue(text.getText().toString().contains("We respect your privacy."));
        assertFalse(text.getText().toString().contains("<p>"));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((SwitchCompat) settings.findViewById(R.id.Setting_switchNotifications)).isChecked());
        assertTrue(((SwitchCompat) settings.findViewById(R.id.Setting_switchSound)).isChecked());
        assertTrue(((SwitchCompat) settings.findViewById(R.id.Setting_switchVibration)).isChecked());
    }

    // An ad view among the FAQ items is shown in its row.
    @Test
    public void faqAdRowShowsTheAdView() {
        FAQActivity activity = faq(false);
        // A plain LinearLayout plays the ad view. It has no parent yet, so the adapter can attach
        // it.
        LinearLayout ad = new LinearLayout(activity);
        FaqAdapter adapter = new FaqAdapter(activity, new ArrayList<>(Arrays.asList(ad)));
        // The view type is taken from getItemViewType(0) so the holder is created for the ad type,
        // not the FAQ item type.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(activity.listView, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        // Passes only if binding places the ad view directly inside the row's itemView.
        assertSame(row.itemView, ad.getParent());
    }
}
