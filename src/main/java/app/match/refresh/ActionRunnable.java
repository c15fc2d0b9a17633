/*
 * Packages one deferred UI or startup step as a Runnable that can be posted to a Handler or
 * similar. Each constructor stores the target and a fixed kind code taken from its parameter type.
 * run() switches on that code, casts the target back and performs the matching step: moving from
 * the splash screen to the dashboard, asking MatchDetailsActivity to refresh for a fragment,
 * selecting a tab, starting a player or finishing an activity. kind and target are final, so an
 * instance repeats the same step every time it runs.
 */
package app.match.refresh;

import android.app.Activity;
import android.content.Intent;

import app.match.ui.CommentaryFragment;
import app.match.ui.CommentaryRefreshListener;
import app.match.ui.LiveLineFragment;
import app.match.ui.LiveLineRefreshListener;
import app.match.ui.MatchDetailsInfoFragment;
import app.match.ui.MatchScorecardFragment;
import app.match.ui.MatchInfoRefreshListener;
import app.match.ui.ScorecardRefreshListener;
import app.transport2.MultiTask;
import app.ui.BaseActivity;
import app.ui.BaseFragment;

import com.calmenex.dreamteam11app.Activity.LoginModule.SplashActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.TeamDetailsActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.VideoModule.FeaturedVideosDetailsActivity;
import com.safedk.android.utils.Logger;

import dashboard.DashboardHomeFragment;

import player.VideoPlayer;

import d1.GuardedWorkInitializer;

import video.VideoViewListener;

// Runs one of several deferred actions on its target, chosen by kind.
public final class ActionRunnable implements Runnable {
    /**
     * The constructors set the values 0 through 12, and no two constructors share a value; 12 is
     * the only value that reaches the default branch of run().
     */
    public final int kind;
    /**
     * Kept as Object and cast in run() to the type that kind implies, so a mismatched pair would
     * fail with ClassCastException; each constructor sets both together.
     */
    public final Object target;

    /**
     * Java picks the constructor by the argument's compile-time type, so a reference typed as
     * BaseActivity gets kind 12 while one typed only as Activity gets kind 9.
     */
    public ActionRunnable(BaseActivity target) {
        this.kind = 12;
        this.target = target;
    }

    public ActionRunnable(Activity target) {
        this.kind = 9;
        this.target = target;
    }

    public ActionRunnable(CommentaryFragment target) {
        this.kind = 2;
        this.target = target;
    }

    public ActionRunnable(LiveLineFragment target) {
        this.kind = 3;
        this.target = target;
    }

    public ActionRunnable(MatchDetailsInfoFragment target) {
        this.kind = 4;
        this.target = target;
    }

    public ActionRunnable(MatchScorecardFragment target) {
        this.kind = 5;
        this.target = target;
    }

    public ActionRunnable(TeamDetailsActivity target) {
        this.kind = 6;
        this.target = target;
    }

    public ActionRunnable(VideoViewListener target) {
        this.kind = 8;
        this.target = target;
    }

    public ActionRunnable(FeaturedVideosDetailsActivity target) {
        this.kind = 7;
        this.target = target;
    }

    public ActionRunnable(com.google.firebase.installations.FirebaseInstallations target) {
        this.kind = 11;
        this.target = target;
    }

    public ActionRunnable(GuardedWorkInitializer target) {
        this.kind = 10;
        this.target = target;
    }

    public ActionRunnable(SplashActivity target) {
        this.kind = 0;
        this.target = target;
    }

    public ActionRunnable(DashboardHomeFragment target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) this.target;
                // Opens DashboardActivity and then finishes the splash screen, so Back does not
                // return to it.
                startActivityLogged(splashActivity, new Intent(splashActivity.context, DashboardActivity.class));
                splashActivity.finish();
                return;
            case 1:
                // The fragment's context must be a DashboardActivity, or the cast throws
                // ClassCastException; reloadData is then called on that activity.
                BaseFragment dashboardFragment = (DashboardHomeFragment) this.target;
                ((DashboardActivity) dashboardFragment.context).reloadData();
                return;
            case 2:
                // Cases 2 to 5 follow one pattern: the fragment's hosting MatchDetailsActivity is
                // asked for match details with false, and a listener wrapping the fragment and a
                // small code is passed along. A context of any other type makes the cast throw.
                CommentaryFragment commentaryFragment = (CommentaryFragment) this.target;
                ((MatchDetailsActivity) commentaryFragment.context).requestMatchDetails(false, new CommentaryRefreshListener(commentaryFragment, 2));
                return;
            case 3:
                LiveLineFragment liveLineFragment = (LiveLineFragment) this.target;
                ((MatchDetailsActivity) liveLineFragment.context).requestMatchDetails(false,  new LiveLineRefreshListener(liveLineFragment, 2));
                return;
            case 4:
                MatchDetailsInfoFragment infoFragment = (MatchDetailsInfoFragment) this.target;
                ((MatchDetailsActivity) infoFragment.context).requestMatchDetails(false, new MatchInfoRefreshListener(infoFragment, 1));
                return;
            case 5:
                MatchScorecardFragment scorecardFragment = (MatchScorecardFragment) this.target;
                ((MatchDetailsActivity) scorecardFragment.context).requestMatchDetails(false, new ScorecardRefreshListener(scorecardFragment, 2));
                return;
            case 6:
                TeamDetailsActivity teamDetailsActivity = (TeamDetailsActivity) this.target;
                // selectedPosition must index an existing tab, because getTabAt returns null for
                // any other index and select() would then throw NullPointerException.
                teamDetailsActivity.tabLayout.getTabAt(teamDetailsActivity.selectedPosition).select();
                return;
            // Cases 7 and 8 both start the player held in a youtubePlayer field, reached directly
            // on the activity or through the listener's activity; that field must hold a
            // VideoPlayer.
            case 7:
                ((VideoPlayer) ((FeaturedVideosDetailsActivity) this.target).youtubePlayer).start();
                return;
            case 8:
                ((VideoPlayer) ((VideoViewListener) this.target).activity.youtubePlayer).start();
                return;
            case 9:
                ((Activity) this.target).finish();
                return;
            case 10:
                GuardedWorkInitializer restartTask = (GuardedWorkInitializer) this.target;
                // Wraps the initializer in a MultiTask and runs it inside that initializer's own
                // guard critical section.
                restartTask.guard.runCriticalSection(new MultiTask(restartTask));
                return;
            case 11:
                com.google.firebase.installations.FirebaseInstallations installations = (com.google.firebase.installations.FirebaseInstallations) this.target;
                // Asks Firebase Installations to register or refresh, passing false.
                installations.doRegistrationOrRefresh(false);
                return;
            // Reached only by kind 12, from the BaseActivity constructor; it clears that
            // activity's isPending flag.
            default:

                ((BaseActivity) this.target).isPending = false;

        }
    }

    /**
     * Logs a fixed marker line through Logger.d on every call, even when intent is null, and
     * starts the activity only when the intent is not null.
     */
    public static void startActivityLogged(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
