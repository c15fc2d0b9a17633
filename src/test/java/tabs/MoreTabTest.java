/*
 * Robolectric tests of the dashboard's More tab, opened at bottom-navigation index 4 through
 * TabsTestBase.openTab, which click each entry and check what follows: the intent started, the
 * dialog shown, the toast text or the locale applied. nextStarted reads the intents the
 * application recorded in the order they were started, so each test checks them in the order it
 * clicks. The language test changes the process-wide locale, so the @After method puts
 * LocaleHolder back on the first supported locale before the next test runs.
 */
package tabs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calmenex.dreamteam11app.Activity.LoginModule.SplashActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.FAQActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.PrivacyPolicyActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.StoryListActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.VideoModule.FeaturedVideosListActivity;
import com.calmenex.dreamteam11app.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import app.billing.LocaleHolder;
import app.core.BaseApplication;
import app.prefs.AppPreferences;
import dashboard.MoreFragment;
import dashboard.PredictionsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoreTabTest extends TabsTestBase {

    @After
    public void englishLocale() {
        LocaleHolder.setLocale(BaseApplication.supportedLocales.get(0));
    }

    /**
     * Takes the oldest intent still queued on the shadow application and removes it, so two calls
     * return two different starts. It gives null when nothing was started, and target() then
     * throws a NullPointerException.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * getComponent() is null for an intent built without a target class. Use this only on explicit
     * intents; the Rate intent is checked by its data string instead.
     */
    static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    // Each entry opens the screen it names; the gear stays hidden as the first commit's code sets it.
    @Test
    public void entriesOpenWhatTheyName() {
        // type.cast throws ClassCastException if tab 4 puts any other fragment in the dashboard
        // frame.
        MoreFragment more = openTab(4, MoreFragment.class);
        assertEquals(View.GONE, more.rightIcon.getVisibility());

        more.featuredVideos.performClick();
        assertEquals(FeaturedVideosListActivity.class.getName(), target(nextStarted()));
        more.featuredStory.performClick();
        assertEquals(StoryListActivity.class.getName(), target(nextStarted()));
        more.tips.performClick();
        // Tips and FAQ both open FAQActivity, and the two differ only by the "isTips" extra, so
        // both the extra's presence and its value are checked.
        Intent tips = nextStarted();
        assertEquals(FAQActivity.class.getName(), target(tips));
        assertTrue(tips.getBooleanExtra("isTips", false));
        more.faq.performClick();
        Intent faq = nextStarted();
        assertEquals(FAQActivity.class.getName(), target(faq));
        assertFalse(faq.hasExtra("isTips"));
        more.privacyPolicy.performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), target(nextStarted()));

        // This entry starts no activity. It swaps the dashboard's own fragment, and that happens
        // after the click returns, so the swap is polled with waitFor instead of being asserted at
        // once.
        more.predictionMatches.performClick();
        DashboardActivity dashboard = (DashboardActivity) more.activity;
        waitFor(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.Dashboard_frameLayout) instanceof PredictionsFragment);
        // Index 1 is the tab that PredictionsTabTest opens with openTab(1,
        // PredictionsFragment.class).
        assertEquals(1, dashboard.currentTab);
    }

    // Share sends the text through a chooser, Rate opens the store, Feedback says it is coming, Logout asks to exit.
    @Test
    public void shareRateFeedbackLogout() {
        MoreFragment more = openTab(4, MoreFragment.class);
        more.share.performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent under EXTRA_INTENT; the action and text belong
        // to that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.calmenex.dreamteam11app"));

        more.rateUs.performClick();
        assertEquals("market://details?id=com.calmenex.dreamteam11app", nextStarted().getDataString());

        more.feedback.performClick();
        assertEquals("This feature is coming soon.", toastText());

        more.logout.performClick();
        // getLatestDialog returns the most recently shown dialog, so it must be read right after
        // the click that opens it.
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals("Are you sure you want to exit?", ((TextView) exit.findViewById(R.id.CustomAlertDialog_tvMessage)).getText().toString());
    }

    // The language dialog saves Hindi, applies its locale and restarts the app from the splash screen.
    @Test
    public void languageDialogSwitchesToHindi() {
        MoreFragment more = openTab(4, MoreFragment.class);
        more.changeLanguage.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The Hindi row has to be chosen before Confirm. Confirming first would save whatever
        // language the dialog had preselected.
        dialog.findViewById(R.id.CustomChangeLanguage_llHindiLayout).performClick();
        dialog.findViewById(R.id.CustomChangeLanguage_tvConfirmLayout).performClick();

        assertFalse(dialog.isShowing());
        // The language is checked in three places: the saved preference, the JVM default locale
        // and the application's resource configuration. Any one of them can be left unchanged
        // while the others switch.
        assertEquals("hi", AppPreferences.store.getString("Language"));
        assertEquals("hi", Locale.getDefault().getLanguage());
        assertEquals("hi", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(SplashActivity.class.getName(), target(nextStarted()));
        // The restart finishes the dashboard after starting SplashActivity.
        assertTrue(more.activity.isFinishing());
    }

    // The contact dialog refuses a query under 5 characters, sends a longer one and shows the server's answer;
    // its e-mail address opens a mail chooser.
    @Test
    public void contactDialogSubmits() {
        MoreFragment more = openTab(4, MoreFragment.class);
        more.contactUs.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText query = dialog.findViewById(R.id.CustomContactUsPopup_etQuery);
        // "Nice" has 4 characters, so it is refused; "Nice!" below has 5 and is accepted. The
        // refusal only sets an error on the field and leaves the dialog open.
        query.setText("Nice");
        dialog.findViewById(R.id.CustomContactUsPopup_btnSubmit).performClick();
        assertEquals("Please enter a valid query", query.getError().toString());
        assertTrue(dialog.isShowing());

        // Advances the main looper past the 500 ms click guard; without it the second Submit click
        // in quick succession would be ignored.
        settle();
        query.setText("Nice!");
        ((EditText) dialog.findViewById(R.id.CustomContactUsPopup_etEmail)).setText("fan@example.com");
        dialog.findViewById(R.id.CustomContactUsPopup_btnSubmit).performClick();
        assertFalse(dialog.isShowing());
        // The thank-you toast appears only when the server's reply is handled after the dialog
        // closes, so it is polled rather than asserted at once.
        waitFor(() -> "Thank you! Your feedback has been received.".equals(toastText()));

        more.contactUs.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.CustomContactUsPopup_tvCompEmail).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // For a "mailto:" URI the scheme-specific part is the bare address.
        assertEquals("support@example.com", mail.getData().getSchemeSpecificPart());
    }
}
