/*
 * Packs eight unrelated deferred actions into one Runnable. Each constructor stores its target
 * together with a kind code, and run() switches on that code, casts the target back and performs
 * the matching action. The actions are resetting a slider listener's owner, failing an RPC task on
 * timeout, logging the app's move to the background, running a deferred job, firing a held
 * listener, a conditional FirebaseMessaging call, persisting a string queue to shared preferences,
 * and warning about a slow intent before finishing it.
 */
package app.billing;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import app.jobs.DeferredJob;
import app.measurement.ActivityLifecycle;
import app.measurement.ActivityTracker;
import app.measurement.BackgroundEvent;
import app.measurement.ElapsedTimer;
import app.measurement.Flags;
import app.measurement.ScreenInfo;
import app.messaging.ServiceBinder;
import app.messaging.SharedPreferencesQueue;
import app.tasks.ListenerHolder;
import tasks.TaskSource;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

public final class TaskRunnable implements Runnable {

    /**
     * The object run() acts on; its runtime type always matches the kind set by the same
     * constructor.
     */
    public final Object target;
    /**
     * Branch selector for run(): values 0 to 6 have their own cases, and 7, set only by the
     * IntentRequest constructor, falls through to default.
     */
    public final int kind;




    public TaskRunnable(SliderPageListener target) {
        this.kind = 0;
        this.target = target;

    }


    @Override
    public void run() {
        switch (kind) {
            case 0:
                SliderPageListener t = (SliderPageListener) target;
                // The owner is reset before deliver runs, so RESET goes out with status already 0
                // and no connection.
                t.owner.status = 0;
                t.owner.connection = null;
                t.deliver(SliderRestartTask.RESET);
                break;
            case 1:
                TaskSource task = (TaskSource) target;
                // The warning is logged only when trySetError returns true; otherwise the timeout
                // passes silently.
                if (task.trySetError(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                }
                break;
            case 2:
                BackgroundEvent event = (BackgroundEvent) target;
                ActivityTracker tracker = event.tracker;
                long eventTime = event.eventTime;
                long elapsedTime = event.elapsedTime;
                ((ActivityLifecycle) tracker.owner).prepare();
                ((ActivityLifecycle) tracker.owner).core.logger().debug.log("Application going to the background");
                Bundle bundle;
                if (((ActivityLifecycle) tracker.owner).core.config.isEnabled(null, Flags.MARK_BACKGROUND)) {
                    ((ActivityLifecycle) tracker.owner).core.storage().backgroundFlag.set(true);
                }
                // The bundle starts empty and stays empty when tracking is deactivated or
                // elapsed-time tracking is off, but the _ab event is logged in every case.
                bundle = new Bundle();
                if (!((ActivityLifecycle) tracker.owner).core.config.isDeactivated()) {
                    ((ActivityLifecycle) tracker.owner).elapsedTimer.timer.cancel();
                    boolean trackElapsed = ((ActivityLifecycle) tracker.owner).core.config.isEnabled(null, Flags.TRACK_ELAPSED_TIME);
                    if (trackElapsed) {
                        ElapsedTimer elapsedTimer = ((ActivityLifecycle) tracker.owner).elapsedTimer;
                        // Reports the time since the previous mark as _et and moves the mark
                        // forward: with lastTime 1000 and elapsedTime 4500, _et is 3500 and the
                        // next event measures from 4500.
                        long lastTime = elapsedTimer.lastTime;
                        elapsedTimer.lastTime = elapsedTime;
                        bundle.putLong("_et", elapsedTime - lastTime);
                        ScreenInfo.putInto(((ActivityLifecycle) tracker.owner).core.screens().current(true), bundle, true);
                    }
                    ((ActivityLifecycle) tracker.owner).elapsedTimer.update(false, trackElapsed, elapsedTime);
                }
                ((ActivityLifecycle) tracker.owner).core.events().logEvent("auto", "_ab", eventTime, bundle);
                break;
            case 3:
                DeferredJob job = (DeferredJob) target;
                job.perform();
                break;

            case 4:
                ListenerHolder holder = (ListenerHolder) this.target;
                // The null check and the trigger both run under holder.lock, so code that clears
                // the listener under that lock cannot do so between them; a null listener is
                // skipped.
                synchronized (holder.lock) {
                    if (holder.listener != null) {
                        holder.listener.trigger();
                    }
                }
                break;
            case 5:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;

                if (firebaseMessaging.g.b()) {
                    firebaseMessaging.g();
                }
                break;
            case 6:
                SharedPreferencesQueue queue = (SharedPreferencesQueue) this.target;
                // Holding the queue's monitor stops other code that synchronizes on it from
                // changing the items while they are joined and written.
                synchronized (queue.queue) {
                    SharedPreferences.Editor edit = queue.preferences.edit();
                    StringBuilder sb = new StringBuilder();
                    // Every item is followed by the separator, the last one included: items a and
                    // b with separator "," give "a,b,".
                    for (String item : queue.queue) {
                        sb.append(item);
                        sb.append(queue.separator);
                    }
                    // commit writes synchronously, so the joined string is stored before the lock
                    // is released.
                    edit.putString(queue.key, sb.toString()).commit();
                }
                break;
            default:
                ServiceBinder.IntentRequest request = (ServiceBinder.IntentRequest) this.target;
                // String.valueOf turns a missing action into the text null, so the message can
                // always be built.
                String action = String.valueOf(request.intent.getAction());
                // 61 is the combined length of the two fixed text pieces, so the builder needs no
                // resize.
                Log.w("FirebaseMessaging", new StringBuilder(action.length() + 61).append("Service took too long to process intent: ").append(action).append(" App may get closed.").toString());
                request.finish();
                break;
        }
    }






    public TaskRunnable(BackgroundEvent event) {
        this.kind = 2;
        this.target = event;

    }


    public TaskRunnable(DeferredJob job) {
        this.kind = 3;
        this.target = job;

    }



    public TaskRunnable(TaskSource task) {
        this.kind = 1;
        this.target = task;

    }




    public TaskRunnable(ListenerHolder holder) {
        this.kind = 4;
        this.target = holder;

    }

    public TaskRunnable(FirebaseMessaging firebaseMessaging) {
        this.kind = 5;
        this.target = firebaseMessaging;

    }


    public TaskRunnable(SharedPreferencesQueue queue) {
        this.kind = 6;
        this.target = queue;

    }




    public TaskRunnable(ServiceBinder.IntentRequest request) {
        this.kind = 7;
        this.target = request;

    }
}
