/*
 * Handles six kinds of tap in one View.OnClickListener: each constructor overload fixes kind from
 * 0 to 5 and stores a holder or adapter as target and a model as data, and onClick casts both back
 * by kind. Kinds 0 and 1 pass a match to the match adapter's listener, kind 2 opens prediction
 * details, kind 3 opens a series's match list, kind 4 opens a banner URL, and kind 5 either loads
 * details for a live match or opens match details at once. Activities start through two static
 * helpers that log the call first.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.BaseFragment;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchListActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.PredictionDetailsActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchDetailsModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntitySeriesModel;
import com.calmenex.dreamteam11app.Models.RestApi.CategoryMasterModel;
import com.calmenex.dreamteam11app.Models.RestApi.MatchPredictionModel;
import com.safedk.android.utils.Logger;

import dashboard.DashboardHomeFragment;
import dashboard.FragmentHolder;
import dashboard.MatchClickAction;
import dashboard.PredictionsFragmentActions;

import java.util.Objects;

public final class DashboardClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; only the constructors set it, which ties each kind to the
     * target and data types that branch casts to.
     */
    public final int kind;
    public final Object target;
    public final Object data;

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                // Live and non-live match rows of MatchAdapter both end in the same
                // onMatchSelected call on that adapter's matchClickListener.
                MatchAdapter.LiveMatchViewHolder liveMatchViewHolder = (MatchAdapter.LiveMatchViewHolder) this.target;
                EntityMatchModel liveMatch = (EntityMatchModel) this.data;
                liveMatchViewHolder.adapter.matchClickListener.onMatchSelected(liveMatch);
                return;
            case 1:
                MatchAdapter.MatchViewHolder matchViewHolder = (MatchAdapter.MatchViewHolder) this.target;
                EntityMatchModel match = (EntityMatchModel) this.data;
                matchViewHolder.adapter.matchClickListener.onMatchSelected(match);
                return;
            case 2:
                MatchPredictionAdapter matchPredictionAdapter = (MatchPredictionAdapter) this.target;
                MatchPredictionModel matchPredictionModel = (MatchPredictionModel) this.data;
                // The prediction adapter's listener must be a PredictionsFragmentActions. A null
                // prediction model opens nothing.
                BaseFragment baseFragment = ((PredictionsFragmentActions) matchPredictionAdapter.listener).fragment;
                Objects.requireNonNull(baseFragment);
                if (matchPredictionModel != null) {
                    // The model goes in under the key "predictionModel", which
                    // PredictionDetailsActivity has to read back.
                    startActivityFromContext(baseFragment.context, new Intent(baseFragment.context, PredictionDetailsActivity.class).putExtra("predictionModel", matchPredictionModel));
                    return;
                }
                return;
            case 3:
                SeriesAdapter seriesAdapter = (SeriesAdapter) this.target;
                EntitySeriesModel entitySeriesModel = (EntitySeriesModel) this.data;
                // The series adapter's listener must be the TabClickListener built by
                // DashboardAdapter, whose owner supplies the context; any other listener type
                // throws ClassCastException.
                DashboardAdapter dashboardAdapter = ((TabClickListener) seriesAdapter.listener).owner;
                startActivityFromContext(dashboardAdapter.context, new Intent(dashboardAdapter.context, MatchListActivity.class).putExtra("seriesModel", entitySeriesModel));
                return;
            case 4:
                MatchListAdapter.BannerViewHolder bannerViewHolder = (MatchListAdapter.BannerViewHolder) this.target;
                CategoryMasterModel categoryMasterModel = (CategoryMasterModel) this.data;
                // The banner adapter's listener must be a FragmentHolder; a null listener passes
                // the cast and requireNonNull then throws NullPointerException.
                FragmentHolder fragmentHolder = (FragmentHolder) bannerViewHolder.adapter.listener;
                Objects.requireNonNull(fragmentHolder);
                // A VIEW intent lets the system pick an app for the category URL; if no app can
                // handle it, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(categoryMasterModel.getCategoryUrl()));
                startActivityFromFragment(fragmentHolder.fragment, intent);
                return;
            // Only kind 5, the slider match in MatchListAdapter, reaches this branch.
            default:
                MatchListAdapter.MatchViewHolder sliderMatchHolder = (MatchListAdapter.MatchViewHolder) this.target;
                EntityMatchModel sliderMatch = (EntityMatchModel) this.data;
                FragmentHolder sliderFragmentHolder = (FragmentHolder) sliderMatchHolder.adapter.listener;
                Objects.requireNonNull(sliderFragmentHolder);
                // A live match needs its details first: progress is shown and MatchClickAction
                // receives the repository's result for this fragment and match, while any other
                // match opens MatchDetailsActivity at once with an empty details model.
                if (sliderMatch.isLive()) {
                    // The fragment's context must be a DashboardActivity, or the cast in the next
                    // step throws.
                    DashboardHomeFragment dashboardHomeFragment = sliderFragmentHolder.fragment;
                    ((DashboardActivity) dashboardHomeFragment.context).showProgress();
                    ApplicationClass.getRepository().loadMatchDetails(sliderMatch.getMatchId(), new MatchClickAction(dashboardHomeFragment, sliderMatch));
                    return;
                }
                BaseFragment sliderFragment = sliderFragmentHolder.fragment;
                startActivityFromContext(sliderFragment.context, new Intent(sliderFragmentHolder.fragment.context, MatchDetailsActivity.class).putExtra("matchDetailsModel", new EntityMatchDetailsModel()).putExtra("matchModel", sliderMatch));
                return;
        }
    }

    public DashboardClickListener(MatchAdapter.LiveMatchViewHolder liveMatchViewHolder, EntityMatchModel entityMatchModel) {
        this.kind = 0;
        this.target = liveMatchViewHolder;
        this.data = entityMatchModel;
    }

    public DashboardClickListener(MatchAdapter.MatchViewHolder matchViewHolder, EntityMatchModel entityMatchModel) {
        this.kind = 1;
        this.target = matchViewHolder;
        this.data = entityMatchModel;
    }

    public DashboardClickListener(MatchPredictionAdapter matchPredictionAdapter, MatchPredictionModel matchPredictionModel) {
        this.kind = 2;
        this.target = matchPredictionAdapter;
        this.data = matchPredictionModel;
    }

    public DashboardClickListener(SeriesAdapter seriesAdapter, EntitySeriesModel entitySeriesModel) {
        this.kind = 3;
        this.target = seriesAdapter;
        this.data = entitySeriesModel;
    }

    public DashboardClickListener(MatchListAdapter.BannerViewHolder bannerViewHolder, CategoryMasterModel categoryMasterModel) {
        this.kind = 4;
        this.target = bannerViewHolder;
        this.data = categoryMasterModel;
    }

    public DashboardClickListener(MatchListAdapter.MatchViewHolder matchViewHolder, EntityMatchModel entityMatchModel) {
        this.kind = 5;
        this.target = matchViewHolder;
        this.data = entityMatchModel;
    }

    // Logs the call through SafeDK, then starts the activity; a null intent is ignored
    public static void startActivityFromContext(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when no activity
        // starts; a null context with a non-null intent throws NullPointerException.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    // Logs the call through SafeDK, then starts the activity; a null intent is ignored
    public static void startActivityFromFragment(Fragment fragment, Intent intent) {
        // Same order as above: log, null check, then Fragment.startActivity, which needs the
        // fragment to be attached to a host.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
