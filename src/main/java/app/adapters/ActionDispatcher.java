/*
 * Routes callbacks from list rows, notifications, dialogs, task completions and remote config
 * fetches through one object whose constructor fixes which case runs. Each constructor stores a
 * type code with a target and an argument. Each interface method casts those two fields back to
 * the types its case expects. Row taps start activities through startActivitySafely, and the
 * handler case runs two handlers in turn. The task and fetch cases pass an outcome on to a task
 * source or store a fetch status under a lock.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.NewsDetailsActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.StoryListActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.VideoModule.FeaturedVideosListActivity;
import com.calmenex.dreamteam11app.Models.RestApi.NewsModel;
import com.calmenex.dreamteam11app.Models.RestApi.OneSignalNotificationModel;
import com.calmenex.dreamteam11app.Models.RestApi.StoryModel;
import com.safedk.android.utils.Logger;

import app.encoding2.ErrorCallback;
import app.session.ClickHelper;
import app.ui.BaseActivity;
import app.ui.BaseFragment;

import config.FetchThrottledException;
import dashboard.NewsItemListener;
import inject.Deferred;
import inject.Provider;
import app.transport2.MultiTask;
import result.TaskResult;
import sync.SyncGuard;
import tasks.PendingTask;
import tasks.TaskContinuation;
import tasks.TaskSource;
import upload.EventUploader;

import java.util.Date;

/**
 * One class serves several callback interfaces. The constructor sets type, which decides how
 * target and argument are cast: 0 NewsAdapter/NewsModel, 1 NotificationAdapter/notification, 2
 * StoryAdapter/StoryModel, 3 EventUploader/Iterable, 4 two Deferred.Handlers, 5
 * TaskSource/TaskResult, 6 ConfigFetchHandler/Date, 7 AlertDialog/callback. Calling a method meant for another
 * type throws ClassCastException.
 */
public final class ActionDispatcher implements ClickHelper.OnClickEnabledListener, SyncGuard.CriticalSection, Deferred.Handler, ErrorCallback, TaskContinuation {
    /**
     * Set once by the chosen constructor, from 0 to 7. onClickEnabled switches on it, and every
     * value other than 0, 1 and 2 falls to the dialog dismissal.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    public ActionDispatcher(NewsAdapter target, NewsModel argument) {
        this.type = 0;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClickEnabled(View view) {
        switch (this.type) {
            case 0:
                NewsAdapter newsAdapter = (NewsAdapter) this.target;
                NewsModel news = (NewsModel) this.argument;

                // The host fragment is reached through the listener chain. This cast only works
                // when listener is a MultiTask (kind 5) whose target is a NewsItemListener.
                BaseFragment host = ((NewsItemListener) ((MultiTask) newsAdapter.listener).target).fragment;
                // The host lookup above runs even when news is null, so a tap with no news still
                // needs the listener chain in place, but it opens nothing.
                if (news != null) {
                    startActivitySafely(host.context, new Intent(host.context, NewsDetailsActivity.class).putExtra("newsModel", news));
                }
                return;
            case 1:
                NotificationAdapter notificationAdapter = (NotificationAdapter) this.target;
                OneSignalNotificationModel notification = (OneSignalNotificationModel) this.argument;

                String data = notification.getData();
                // A null payload becomes the empty string so that the string switch below does not
                // throw. The empty string then matches no case, and the tap does nothing.
                if (data == null) {
                    data = "";
                }
                switch (data) {
                    case "stories":
                        startActivitySafely(notificationAdapter.context, new Intent(notificationAdapter.context, StoryListActivity.class));
                        return;
                    case "videos":
                        startActivitySafely(notificationAdapter.context, new Intent(notificationAdapter.context, FeaturedVideosListActivity.class));
                        return;
                    case "news":
                        // Opens the dashboard with fragmentPosition 3 rather than a screen of its
                        // own.
                        startActivitySafely(notificationAdapter.context, new Intent(notificationAdapter.context, DashboardActivity.class).putExtra("fragmentPosition", 3));
                        return;
                    default:
                        return;
                }
            case 2:
                StoryAdapter storyAdapter = (StoryAdapter) this.target;
                StoryModel story = (StoryModel) this.argument;

                startActivitySafely(storyAdapter.context, new Intent(storyAdapter.context, NewsDetailsActivity.class).putExtra("storyModel", story));
                return;
            default:
                // Types 3 to 7 all land here, so only type 7 gets past this cast.
                AlertDialog alertDialog = (AlertDialog) this.target;

                alertDialog.dismiss();
                return;
        }
    }

    public ActionDispatcher(StoryAdapter target, StoryModel argument) {
        this.type = 2;
        this.target = target;
        this.argument = argument;
    }

    public ActionDispatcher(Deferred.Handler target, Deferred.Handler argument) {
        this.type = 4;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void handle(Provider provider) {
        Deferred.Handler firstHandler = (Deferred.Handler) this.target;
        Deferred.Handler secondHandler = (Deferred.Handler) this.argument;

        // Both handlers get the same provider, in this order. If the first throws, the second
        // never runs.
        firstHandler.handle(provider);
        secondHandler.handle(provider);
    }

    public ActionDispatcher(EventUploader target, Iterable argument) {
        this.type = 3;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object execute() {
        EventUploader uploader = (EventUploader) this.target;
        Iterable events = (Iterable) this.argument;

        // The whole iterable goes to the event store in one call. Null is returned because there
        // is no value to hand back.
        uploader.eventStore.recordAll(events);
        return null;
    }

    public ActionDispatcher(TaskSource target, TaskResult argument) {
        this.type = 5;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onError(Exception exception) {
        TaskSource taskSource = (TaskSource) this.target;
        TaskResult result = (TaskResult) this.argument;

        // Exactly one completion happens per call. A non-null exception fails the source, and the
        // stored result is then ignored.
        if (exception != null) {
            taskSource.setException(exception);
        } else {
            taskSource.setResult(result);
        }
    }

    public ActionDispatcher(com.google.firebase.remoteconfig.internal.ConfigFetchHandler target, Date argument) {
        this.type = 6;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object then(PendingTask task) {
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler fetchHandler = (com.google.firebase.remoteconfig.internal.ConfigFetchHandler) this.target;
        Date fetchTime = (Date) this.argument;

        // The outcome maps to a stored status. Success writes -1 with the fetch time, a throttled
        // fetch writes 2, any other exception writes 1, and a failed task with no exception writes
        // nothing. For example, a successful fetch whose Date holds 1000 ms stores -1 and 1000.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.ConfigMetadataClient metadata = fetchHandler.frcMetadata;
            // Holding frcInfoLock keeps this edit from interleaving with any other code that takes
            // the same lock on this metadata.
            synchronized (metadata.frcInfoLock) {
                metadata.frcMetadata.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
            }
            return task;
        }
        Exception exception = task.getException();
        if (exception != null) {
            if (exception instanceof FetchThrottledException) {
                com.google.firebase.remoteconfig.internal.ConfigMetadataClient metadata = fetchHandler.frcMetadata;
                synchronized (metadata.frcInfoLock) {
                    metadata.frcMetadata.edit().putInt("last_fetch_status", 2).apply();
                }
                return task;
            }
            com.google.firebase.remoteconfig.internal.ConfigMetadataClient metadata = fetchHandler.frcMetadata;
            synchronized (metadata.frcInfoLock) {
                metadata.frcMetadata.edit().putInt("last_fetch_status", 1).apply();
            }
        }
        // Every path returns the same task unchanged, so this continuation only records a status
        // and never alters the fetch result.
        return task;
    }

    public ActionDispatcher(NotificationAdapter target, OneSignalNotificationModel argument) {
        this.type = 1;
        this.target = target;
        this.argument = argument;
    }

    public ActionDispatcher(AlertDialog target, BaseActivity.BaseActivityCallback argument) {
        this.type = 7;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The log line is written before the null check, so it appears even when no activity starts. A
     * null intent is skipped without error, while a null context with a non-null intent throws.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
