/*
 * Application subclass that, at process start, sets up multidex, push messaging, ad SDKs, the UI
 * locale and a billing connection. It also offers lazily built shared singletons for preferences,
 * the sports API client and the content store. Billing runs through connectBilling, which creates
 * a new client, stores it in the static billingClient and registers a ResultCallback: onResult
 * handles a reply and onFinished reconnects. When given a SplashListener, a successful reply leads
 * to a query of "subs" purchases, and the outcome is saved as the IsSubscriptionPurched
 * preference. The synchronized static getters all lock on the class object.
 */
package com.calmenex.dreamteam11app.Activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.calmenex.dreamteam11app.Activity.LoginModule.SplashActivity;
import com.calmenex.dreamteam11app.R;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.onesignal.OneSignal;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import listeners.SplashListener;

import logging.BillingLog;

import app.content.AppApi;
import app.content.ContentRepository;
import app.content.SportsApiClient;

import app.core.BaseApplication;

import app.match.refresh.SplashHolder;

import app.ui.AppConstants;

import billing.BillingCodes;
import app.billing.LocaleHolder;
import app.billing.PurchasesUpdatedListener;
import app.billing.ResponseHolder;
import app.billing.ResultCallback;

import app.prefs.AppPreferences;

import common.SdkConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;

import retrofit2.Retrofit;

public class ApplicationClass extends BaseApplication {

    public static AppApi contentApi;
    public static Retrofit sportsRetrofit;

    public static ResponseHolder billingResult;
    public static com.android.billingclient.api.a_2 billingClient;
    public static int billingRetryCount = 0;

    public static ContentRepository dataStore;
    public static SportsApiClient repository;

    /**
     * Lazily builds one SportsApiClient from BaseApplication.instance on the first call; the
     * class-level lock stops two concurrent first calls from each creating one.
     */
    public static synchronized SportsApiClient getRepository() {
        if (repository == null) {
            repository = new SportsApiClient(BaseApplication.instance);
        }
        return repository;
    }


    /**
     * Creates the AppPreferences singleton on demand and stores it in AppPreferences.instance, so
     * any code reading that field afterwards sees this same object.
     */
    public static synchronized AppPreferences getPrefs() {
        BaseApplication app = BaseApplication.instance;
        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences(app);
        }
        return AppPreferences.instance;
    }


    /**
     * Reconnect listener that is passed back to billingClient.b each time it finishes; it keeps
     * only replies with response code 0 and leaves billingResult unchanged for any other reply.
     */
    public ResultCallback billingSetupListener = new ResultCallback() {
        @Override
        public void onResult(@NonNull ResponseHolder result) {
            if (result != null && result.responseCode == 0) {
                billingResult = result;
            }
        }

        @Override
        public void onFinished() {
            // Shares billingRetryCount with the task path of connectBilling, so reconnects from
            // both places draw on one budget of five.
            if (billingRetryCount < 5) {
                billingClient.b(billingSetupListener);
                billingRetryCount++;
            }
        }
    };

    /**
     * A non-null task must be a SplashHolder, because the success callback casts it; a null task
     * only connects and records the reply. Each call replaces billingClient with a fresh client,
     * and a missing application instance throws IllegalArgumentException before any client is
     * built.
     */
    public static void connectBilling(final SplashListener task) {
        if (task != null) {
            BaseApplication appContext = BaseApplication.getInstance();
            PurchasesUpdatedListener purchasesListener = new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(@NonNull ResponseHolder responseCode, @Nullable List<Purchase> purchases) {
                }
            };
            if (appContext == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            com.android.billingclient.api.b_2 newClient = new com.android.billingclient.api.b_2(null, true, appContext, purchasesListener);
            billingClient = newClient;

            newClient.b(new ResultCallback() {
                @Override
                public void onResult(@NonNull ResponseHolder result) {
                    if (result != null && result.responseCode == 0) {
                        billingResult = result;

                        // Throws ClassCastException if task is another SplashListener type, and
                        // the requireNonNull below throws if the holder carries no activity.
                        SplashActivity activity = ((SplashHolder) task).activity;
                        com.android.billingclient.api.a_2 client;
                        // Reads billingClient under the same class lock that the synchronized
                        // static getters use.
                        synchronized (ApplicationClass.class) {
                            client = billingClient;
                        }
                        Objects.requireNonNull(activity);
                        if (result.responseCode == 0 && client.a()) {
                            com.android.billingclient.api.b_2 clientImpl = (com.android.billingclient.api.b_2) client;
                            Purchase.a_2 purchasesResult;
                            // When a() returns false here, the result is SERVICE_DISCONNECTED with
                            // a null list, which falls through to storing false below.
                            if (!clientImpl.a()) {
                                purchasesResult = new Purchase.a_2(BillingCodes.SERVICE_DISCONNECTED, null);
                            } else if (TextUtils.isEmpty("subs")) {
                                BillingLog.error("BillingClient", "Please provide a valid SKU type.");
                                purchasesResult = new Purchase.a_2(BillingCodes.DEVELOPER_ERROR, null);
                            } else {
                                Future<?> future = clientImpl.c(new com.android.billingclient.api.c_2(clientImpl, "subs"), 5000L,
                                        null, clientImpl.c);
                                // Blocks this callback's thread for up to 5000 ms. A timeout or
                                // cancellation maps to SERVICE_TIMEOUT and any other failure maps
                                // to INTERNAL_ERROR; both results carry a null list.
                                try {
                                    purchasesResult = (Purchase.a_2) future.get(5000L, TimeUnit.MILLISECONDS);
                                } catch (TimeoutException | CancellationException e) {
                                    purchasesResult = new Purchase.a_2(BillingCodes.SERVICE_TIMEOUT, null);
                                } catch (Exception e) {
                                    purchasesResult = new Purchase.a_2(BillingCodes.INTERNAL_ERROR, null);
                                }
                            }
                            List<Purchase> purchases = purchasesResult.a;
                            // A null or empty purchase list skips the loop and stores false.
                            if (purchases != null && purchases.size() > 0) {
                                // Example: if the first products are "gold" and then "SUB190", the
                                // loop stops at the second purchase, because the match ignores
                                // case, and stores true.
                                Iterator<Purchase> iterator = purchasesResult.a.iterator();
                                ArrayList<String> productIds;
                                // stop at the first purchase whose first product is the subscription;
                                // none of them means not subscribed
                                do {
                                    if (!iterator.hasNext()) {
                                        getPrefs().setBoolean("IsSubscriptionPurched", false);
                                        return;
                                    }
                                    Purchase purchase = iterator.next();
                                    productIds = new ArrayList<>();
                                    // An array under productIds takes precedence over a single
                                    // productId value; a purchase with neither key leaves the list
                                    // empty.
                                    if (purchase.c.has("productIds")) {
                                        JSONArray array = purchase.c.optJSONArray("productIds");
                                        if (array != null) {
                                            for (int index = 0; index < array.length(); index++) {
                                                productIds.add(array.optString(index));
                                            }
                                        }
                                    } else if (purchase.c.has("productId")) {
                                        productIds.add(purchase.c.optString("productId"));
                                    }
                                } while (!productIds.get(0).equalsIgnoreCase("sub190"));
                                getPrefs().setBoolean("IsSubscriptionPurched", true);
                                return;
                            }
                            getPrefs().setBoolean("IsSubscriptionPurched", false);
                        }
                    }
                }

                @Override
                public void onFinished() {
                    // The counter rises after each reconnect and nothing shown resets it. Values 0
                    // through 4 pass the check, so after five reconnects any later finish does
                    // nothing.
                    if (billingRetryCount < 5) {
                        connectBilling(task);
                        billingRetryCount++;
                    }
                }
            });

        } else {
            BaseApplication appContext = BaseApplication.getInstance();
            PurchasesUpdatedListener purchasesListener = new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(@NonNull ResponseHolder responseCode, @Nullable List<Purchase> purchases) {
                }
            };
            if (appContext == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            com.android.billingclient.api.b_2 newClient = new com.android.billingclient.api.b_2(null, true, appContext, purchasesListener);
            billingClient = newClient;

            newClient.b(new ResultCallback() {
                @Override
                public void onResult(@NonNull ResponseHolder result) {
                    // Stores every reply, failures included, whereas the task path keeps only code
                    // 0.
                    billingResult = result;
                }

                @Override
                public void onFinished() {
                    // Reconnects on every finish without checking billingRetryCount, and each
                    // reconnect builds a new client.
                    connectBilling(null);
                }
            });
        }
    }

    /**
     * Lazily creates the shared ContentRepository under the class lock.
     */
    public static synchronized ContentRepository getDataStore() {

        if (dataStore == null) {
            dataStore = new ContentRepository();
        }
        return dataStore;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Follows super.attachBaseContext so the base context is already set, and loads the
        // secondary dex files before any code that needs their classes runs.
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/calmenex/dreamteam11app/Activity/ApplicationClass;->onCreate()V");
        // Runs before super.onCreate, ahead of every other startup step.
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        OneSignal.initWithContext(this);
        OneSignal.setAppId(AppConstants.currentCurrency);
        OneSignal.setRequiresUserPrivacyConsent(false);
        // Replaces the VM policy with one built from an empty builder, which turns on no checks.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        connectBilling(null); // establish BillingClient connection on startup
        // The mediation provider is set before initializeSdk on the next line, which reports its
        // outcome to SdkConfig.initCallback.
        AppLovinSdk.getInstance(this ).setMediationProvider( "max");
        AppLovinSdk.initializeSdk( this, SdkConfig.initCallback );
        AppLovinPrivacySettings.setIsAgeRestrictedUser(true, context);
        AdSettings.setDataProcessingOptions(new String[] {});

        AppConstants.connectivityIcon = R.drawable.img_ic_internet_connection2;
        // Uses supportedLocales index 1 when the saved language is "hi" in any letter case, and
        // index 0 otherwise; for example, "HI" selects 1 and "en" selects 0.
        LocaleHolder.setLocale(BaseApplication.supportedLocales.get(getPrefs().getLanguage().equalsIgnoreCase("hi")?1:0));
    }
}
