package start;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Activity.LoginModule.SplashActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.FAQActivity;
import com.calmenex.dreamteam11app.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdManager;
import app.match.refresh.SplashHolder;
import app.prefs.AppPreferences;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AdsBillingTest extends AppTestBase {

    // The billing stand-in keeps its purchases and clients across tests; the retry count is static.
    @Before
    public void resetBilling() {
        BillingClient.reset();
        ApplicationClass.billingRetryCount = 0;
        AppPreferences.store.putString("Language", "en");
    }

    static int clickCount() {
        return AppPreferences.store.getSharedPreferences().getInt("ClickCount" + AppPreferences.SUFFIX, 0);
    }

    static boolean loadingShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    // Unpaid: a screen shows the placeholder banner and drops it on exit; interstitials at most once in 30 s.
    @Test
    public void bannerPlacedAndInterstitialThrottled() {
        ActivityController<FAQActivity> controller = Robolectric.buildActivity(FAQActivity.class).setup();
        FAQActivity faq = controller.get();
        waitFor(() -> faq.adView != null);
        LinearLayout box = faq.findViewById(R.id.Faq_adsContainerBottom);
        assertSame(faq.adView, box.getChildAt(0));
        assertEquals("Ad", ((TextView) faq.adView.getChildAt(0)).getText().toString());
        assertFalse(loadingShown());

        int[] finished = new int[1];
        AdManager.getInstance().showInterstitialAd(faq, () -> finished[0]++);
        assertEquals(0, finished[0]);
        waitFor(() -> finished[0] == 1);
        assertEquals(0, clickCount());
        // Within 30 s: no ad, the caller goes on at once and the click is counted.
        AdManager.getInstance().showInterstitialAd(faq, () -> finished[0]++);
        assertEquals(2, finished[0]);
        assertEquals(1, clickCount());

        controller.pause().stop().destroy();
        assertTrue(faq.adView.destroyed);
    }

    // A "sub190" purchase from the billing stand-in marks the user premium: no banner, no interstitial.
    @Test
    public void purchaseMakesPremiumWithoutAds() {
        BillingClient.addTestPurchase("sub190");
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> ApplicationClass.getPrefs().isPremiumUser());

        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        waitFor(() -> faq.listView.getAdapter() != null);
        assertEquals(0, ((LinearLayout) faq.findViewById(R.id.Faq_adsContainerBottom)).getChildCount());
        assertFalse(loadingShown());
        int[] finished = new int[1];
        AdManager.getInstance().showInterstitialAd(faq, () -> finished[0]++);
        assertEquals(1, finished[0]);
        assertEquals(1, clickCount());
    }

    // The flag follows the latest query: no purchase, or none of "sub190", is unpaid; a lost
    // connection reconnects and queries again.
    @Test
    public void subscriptionFlagFollowsPurchases() {
        ApplicationClass.getPrefs().setBoolean("IsSubscriptionPurched", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> !ApplicationClass.getPrefs().isPremiumUser());

        BillingClient.addTestPurchase("sub50");
        ApplicationClass.getPrefs().setBoolean("IsSubscriptionPurched", true);
        ApplicationClass.connectBilling(new SplashHolder(splash));
        waitFor(() -> !ApplicationClass.getPrefs().isPremiumUser());

        BillingClient.addTestPurchase("sub190");
        BillingClient.loseConnection();
        waitFor(() -> ApplicationClass.getPrefs().isPremiumUser());
    }
}
