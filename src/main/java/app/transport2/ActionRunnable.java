/*
 * Bundles nine small deferred actions behind one Runnable. Each constructor stores a kind number
 * with a target and an argument, and run() switches on kind to cast both back and do the matching
 * work: dropping a trusted web activity connection, routing a dashboard navigation tap, delivering
 * results to a ResultCallback, finishing a scheduled job, filling an OptionalProvider, feeding a
 * LazySet, dispatching an event, or showing the offline dialog. The fields are final, so each
 * instance performs exactly one of these actions. The two static helpers log and then start an
 * activity, and the dashboard branch starts its screens through them.
 */
package app.transport2;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.browser.trusted.ConnectionHolderAccess;
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;

import app.ads.DialogHelper;

import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.FAQActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.PrivacyPolicyActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.StoryListActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.VideoModule.FeaturedVideosListActivity;
import com.calmenex.dreamteam11app.Models.RestApi.DashboardParentModel;
import com.calmenex.dreamteam11app.R;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.torletor.core_android_framework.NetworkCalls.NetworkReceiver;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import app.callback.ResultCallback;

import n5.Provider;

import p4.EmptyProvider;
import p4.LazySet;
import p4.OptionalProvider;

import app.ui.BaseActivity;

import u.ContactUsListener;
import u.LanguageListener;

public final class ActionRunnable implements Runnable {
    // Selects which of the merged actions this instance performs.
    public final int kind;
    /**
     * Receiver of the action; run casts it to the type that this kind's constructor accepted.
     */
    public final Object target;
    /**
     * Value handed to the receiver, cast in the same way, so the constructors are what keep kind,
     * target and argument in step.
     */
    public final Object argument;

    @Override 
    public final void run() {
        // Kinds 0 to 8 each match one constructor below; kind 8 has no case label and runs the
        // default branch.
        switch (kind) {
            case 0:
                // The pool drops its connection for the scope.
                ConnectionHolderAccess.removeConnection((TrustedWebActivityServiceConnectionPool) target, (Uri) argument);
                return;
            case 1:
                DashboardActivity dashboardActivity = (DashboardActivity) target;
                View view = (View) argument;
                // The tapped view is compared by identity against the dashboard's nav views, and
                // the first match decides. The predictions item opens no screen; it switches the
                // bottom navigation to index 1.
                if (view == dashboardActivity.navPredictionMatches) {
                    dashboardActivity.selectBottomNavItem(1);
                } else {
                    Intent intent;
                    // Videos and stories only build an intent here; the activity itself starts it
                    // at the end of this branch, through startActivityFromActivity.
                    if (view == dashboardActivity.navFeaturedVideos) {
                        intent = new Intent(dashboardActivity.context, (Class<?>) FeaturedVideosListActivity.class);
                    } else if (view == dashboardActivity.navFeaturedStory) {
                        intent = new Intent(dashboardActivity.context, (Class<?>) StoryListActivity.class);
                    } else {
                        // Only the tips and privacy policy branches set these two locals and fall
                        // through to the shared start call after the chain; every other branch
                        // returns on its own.
                        Context startContext;
                        Intent screenIntent;
                        if (view == dashboardActivity.navTips) {
                            startContext = dashboardActivity.context;
                            // Tips opens the same FAQ screen as the FAQ item, told apart only by
                            // the isTips extra set to true.
                            screenIntent = new Intent(dashboardActivity.context, (Class<?>) FAQActivity.class).putExtra("isTips", true);
                        } else if (view == dashboardActivity.navFaq) {
                            startActivityFromContext(dashboardActivity.context, new Intent(dashboardActivity.context, (Class<?>) FAQActivity.class));
                            return;
                        } else if (view == dashboardActivity.navContactUs) {
                            // Contact us and language selection open dialogs whose listeners hold
                            // the dashboard for the follow-up. The language dialog gets the
                            // activity field while the contact dialog gets the context field.
                            DialogHelper.showContactUsDialog(dashboardActivity.context, new ContactUsListener(dashboardActivity));
                            return;
                        } else if (view == dashboardActivity.navPrivacyPolicy) {
                            startContext = dashboardActivity.context;
                            screenIntent = new Intent(dashboardActivity.context, (Class<?>) PrivacyPolicyActivity.class);
                        } else if (view == dashboardActivity.navChangeLanguage) {
                            DialogHelper.showLanguageDialog(dashboardActivity.activity, new LanguageListener(dashboardActivity));
                            return;
                        } else if (view == dashboardActivity.navRateUs) {
                            ((DashboardActivity) dashboardActivity.context).openPlayStore("com.calmenex.dreamteam11app");
                            return;
                        } else if (view == dashboardActivity.navFeedback) {
                            // Feedback starts no screen; it only shows the under-implementation
                            // string from resources.
                            dashboardActivity.showMessage(dashboardActivity.context.getResources().getString(R.string.feature_under_implementation));
                            return;
                        } else if (view == dashboardActivity.navLogout) {
                            ((DashboardActivity) dashboardActivity.context).showExitDialog();
                            return;
                        } else {
                            // A view that matches none of the nav items is ignored.
                            return;
                        }
                        startActivityFromContext(startContext, screenIntent);
                        return;
                    }
                    startActivityFromActivity(dashboardActivity, intent);
                }
                return;
            // Kinds 2 and 3 hand a stored result to a ResultCallback, a dashboard model or a list;
            // the cast on the argument picks which onSuccess overload is called.
            case 2:
                ((ResultCallback) target).onSuccess((DashboardParentModel) argument);
                return;
            case 3:
                ((ResultCallback) target).onSuccess((ArrayList) argument);
                return;
            // Passing false to jobFinished tells the job scheduler the job needs no rescheduling.
            case 4:
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
                return;
            case 5:
                OptionalProvider provider = (OptionalProvider) target;
                Provider value = (Provider) argument;
                // The value can be provided only once: a second call finds delegate already replaced
                // and throws IllegalStateException.
                if (provider.delegate != EmptyProvider.INSTANCE) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                n5.Deferred.DeferredHandler handler;
                // The handler is read and cleared and the delegate is set under the provider's
                // monitor, so other code that locks the provider sees all three changes together.
                synchronized (provider) {
                    handler = provider.handler;
                    provider.handler = null;
                    provider.delegate = value;
                }
                // The taken handler gets the new value after the lock is released, so its work
                // runs without holding the provider's monitor.
                handler.handle(value);
                return;
            case 6:
                LazySet lazySet = (LazySet) target;
                Provider element = (Provider) argument;
                synchronized (lazySet) {
                    // While actualSet is null the element itself is queued in providers. Once it exists,
                    // the element's get() result is added straight to actualSet.
                    if (lazySet.actualSet == null) {
                        lazySet.providers.add(element);
                    } else {
                        lazySet.actualSet.add(element.get());
                    }
                }
                return;
            // The event goes to the handler stored as the entry's key; the entry's value is never
            // read.
            case 7:
                ((k5.EventHandler) ((Map.Entry) target).getKey()).handle((k5.Event) argument);
                return;
            default:
                // Kind 8, built by the receiver and context constructor, is the only kind that
                // reaches this branch.
                NetworkReceiver receiver = (NetworkReceiver) target;
                Context receiverContext = (Context) argument;
                // The dialog is shown only when the device is offline and the activity is not
                // finishing. The listener must be a BaseActivity, and a null listener
                // throws from requireNonNull before any dialog work.
                if (!NetworkReceiver.isConnected(receiverContext)) {
                    BaseActivity networkActivity = (BaseActivity) receiver.listener;
                    Objects.requireNonNull(networkActivity);
                    try {
                        if (!networkActivity.isFinishing()) {
                            networkActivity.alertDialog.show();
                        }
                    } catch (Exception e) {
                        // Failures to show the dialog are ignored.
                    }
                }
                return;
        }
    }

    /**
     * Kind 0: run asks ConnectionHolderAccess to remove the connection for this uri from the pool.
     */
    public ActionRunnable(TrustedWebActivityServiceConnectionPool pool, Uri uri) {
        this.kind = 0;
        this.target = pool;
        this.argument = uri;
    }

    /**
     * Kind 1: run routes this tapped view through the dashboard's navigation chain.
     */
    public ActionRunnable(DashboardActivity dashboardActivity, View view) {
        this.kind = 1;
        this.target = dashboardActivity;
        this.argument = view;
    }

    public ActionRunnable(JobInfoSchedulerService service, JobParameters parameters) {
        this.kind = 4;
        this.target = service;
        this.argument = parameters;
    }

    public ActionRunnable(NetworkReceiver receiver, Context context) {
        this.kind = 8;
        this.target = receiver;
        this.argument = context;
    }

    /**
     * Kind 7: run passes the event to the handler held as this entry's key.
     */
    public ActionRunnable(Map.Entry entry, k5.Event event) {
        this.kind = 7;
        this.target = entry;
        this.argument = event;
    }

    public ActionRunnable(ResultCallback listener, DashboardParentModel model) {
        this.kind = 2;
        this.target = listener;
        this.argument = model;
    }

    public ActionRunnable(ResultCallback listener, ArrayList list) {
        this.kind = 3;
        this.target = listener;
        this.argument = list;
    }

    public ActionRunnable(LazySet lazySet, Provider element) {
        this.kind = 6;
        this.target = lazySet;
        this.argument = element;
    }

    public ActionRunnable(OptionalProvider provider, Provider value) {
        this.kind = 5;
        this.target = provider;
        this.argument = value;
    }

    /**
     * The log line is written before the null check, so a null intent still logs but starts
     * nothing; otherwise the intent goes to Activity.startActivity.
     */
    public static void startActivityFromActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Same pattern as the activity helper but through a Context; the dashboard uses it for the
     * FAQ, tips and privacy policy screens via its context field.
     */
    public static void startActivityFromContext(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
