/*
 * Shows matches under three tabs (live, upcoming and completed) and keeps the chosen tab position
 * in selectedTab. loadMatches runs on each tab selection and on every onResume. It hides all
 * result layouts, shows the dashboard progress and asks the repository for that tab's matches,
 * passing a callback that fills recyclerView later. The static helpers send a chosen match to a
 * survey request, a match-details load or straight to the details screen. The banner, the swipe
 * refresh and the back icon all use HomeRefreshHandler, with kinds 0, 1 and 2.
 */
package dashboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdManager;
import app.content.ContentRepository;
import app.content.SurveyErrorCallback;
import app.content.SurveyFallbackCallback;
import app.content.SurveyValidatingCallback;
import app.network.ApiRequestManager;
import app.ui.BaseFragment;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchDetailsModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;
import com.calmenex.dreamteam11app.Models.RestApi.SurveyModel;
import com.calmenex.dreamteam11app.R;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.tabs.TabLayout;
import com.safedk.android.utils.Logger;

public class MatchListFragment extends BaseFragment {

    public ImageView leftIcon;
    public TextView title;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout dataLayout, noDataLayout, noDataTextLayout;
    public MaxAdView adView;

    /**
     * Starts at 0, so the first load after resume asks for the first tab's matches.
     */
    public int selectedTab = 0;

    public TabLayout tabLayout;

    // Sends the given survey and reports the result to the fragment
    public static void submitSurvey(MatchListFragment fragment, SurveyModel model) {
        fragment.showProgress();
        ContentRepository dataStore = ApplicationClass.getDataStore();
        Activity activity = fragment.activity;
        // The error handler and the validating handler both wrap this one callback together with
        // the data store.
        LiveMatchSurveyCallback callback = new LiveMatchSurveyCallback(fragment, model);
        ApiRequestManager.getInstance().execute(null, activity, dataStore.service.addSurvey(model), 11,
                new SurveyErrorCallback(dataStore, callback), new SurveyValidatingCallback(dataStore, callback));
    }

    // Opens a match: survey request, details for live/completed matches, or the details screen directly
    public static void onMatchSelected(MatchListFragment fragment, EntityMatchModel model, boolean isSurvey) {
        // The survey branch is checked before any null test, so it needs a non-null model for its
        // match id. It fetches the survey with a SurveyModel of that id and 1, and
        // PredictionDialogCallback receives the result.
        if (isSurvey) {
            fragment.showProgress();
            ContentRepository dataStore = ApplicationClass.getDataStore();
            Activity activity = fragment.activity;
            SurveyModel surveyModel = new SurveyModel(model.getMatchId(), 1);
            PredictionDialogCallback callback = new PredictionDialogCallback(fragment, model);
            ApiRequestManager.getInstance().execute(null, activity, dataStore.service.getSurvey(surveyModel), 11,
                    new SurveyErrorCallback(dataStore, callback), new SurveyFallbackCallback(dataStore, callback));
        } else if (model != null && (model.isLive() || model.isCompleted())) {
            ((DashboardActivity) fragment.context).showProgress();
            // Only non-null matches that are live or completed reach this point. Their details are
            // fetched before any screen opens, and MatchDetailsCallback handles the reply.
            ApplicationClass.getRepository().loadMatchDetails(model.getMatchId(), new MatchDetailsCallback(fragment, model));
        } else {
            // Every other case opens the details screen at once with an empty
            // EntityMatchDetailsModel. That includes a null model and a match that is neither live
            // nor completed, such as an upcoming one.
            startActivityFromContext(fragment.context,
                    new Intent(fragment.context, MatchDetailsActivity.class)
                            .putExtra("matchDetailsModel", new EntityMatchDetailsModel()).putExtra("matchModel", model));
        }
    }

    @Override
    public int getLayoutId() {
        return (R.layout.fragment_dashboard_match);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setUpViewsWithArgs(View view, Bundle args) {
        // The banner goes into the bottom container with a HomeRefreshHandler of kind 0. The swipe
        // listener below uses kind 1, and the back-icon interstitial uses kind 2.
        AdManager.getInstance().showBannerAd(context, true, view.findViewById(R.id.DashboardMatch_adsContainerBottom), new HomeRefreshHandler(this, 0));
        leftIcon = view.findViewById(R.id.ActionBar_ivLeftIcon);
        title = view.findViewById(R.id.ActionBar_tvTitle);
        view.findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);

        title.setText(context.getResources().getString(R.string.matches));

        swipeRefreshLayout = view.findViewById(R.id.DashboardMatch_swipeRefreshView);
        noDataLayout = view.findViewById(R.id.DashboardMatch_llNoDataLayout);
        noDataTextLayout = view.findViewById(R.id.DashboardMatch_llNoDataTVLayout);
        dataLayout = view.findViewById(R.id.DashboardMatch_llDataLayout);
        tabLayout = view.findViewById(R.id.DashboardMatch_tbTabLayout);
        tabLayout.addTab(tabLayout.newTab().setText(context.getResources().getString(R.string.live)));
        tabLayout.addTab(tabLayout.newTab().setText(context.getResources().getString(R.string.upcoming)));
        tabLayout.addTab(tabLayout.newTab().setText(context.getResources().getString(R.string.completed)));


        recyclerView = view.findViewById(R.id.DashboardMatch_rvList);
        // Fixed size tells RecyclerView that adapter changes do not alter its own size. The list
        // is vertical, with the app's divider drawable between rows.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(),
                mLayoutManager.getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider));
        recyclerView.addItemDecoration(divider);

        swipeRefreshLayout.setOnRefreshListener(new HomeRefreshHandler(this, 1));
    }

    public final void loadMatches() {
        // Stops the pull-to-refresh spinner at once. The dashboard's progress indicator stands in
        // until the tab's callback hides it.
        swipeRefreshLayout.setRefreshing(false);
        ((DashboardActivity) context).showProgress();
        // Every branch hides the data, no-data and no-data text layouts so old results vanish
        // while loading. Tab 0 calls loadLiveAndUpcomingMatches with true, tab 1 calls
        // loadSeriesMatches with 1, and tab 2 calls it with 2.
        if (selectedTab == 0) {
            dataLayout.setVisibility(View.GONE);
            noDataTextLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            ApplicationClass.getRepository().loadLiveAndUpcomingMatches(true, new MatchListUpdater(this));
        } else if (selectedTab == 1) {
            dataLayout.setVisibility(View.GONE);
            noDataTextLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            ((DashboardActivity) context).showProgress();
            ApplicationClass.getRepository().loadSeriesMatches(1, new UpcomingMatchesCallback(this));
        } else if (selectedTab == 2) {
            dataLayout.setVisibility(View.GONE);
            noDataTextLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            ((DashboardActivity) context).showProgress();
            ApplicationClass.getRepository().loadSeriesMatches(2, new CompletedMatchesCallback(this));
        }
    }

    // Starts the activity through the SafeDK logging wrapper
    public static void startActivityFromContext(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns after the log line without starting anything.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public void setUpViews() {
        setClickEvent(leftIcon);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //ignore
            }

            // Tapping the tab that is already selected does not reload. A reload comes from
            // swiping, resuming or switching tabs.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //ignore
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position comes straight from the TabLayout, so 0, 1 and 2 follow the order
                // in which the live, upcoming and completed tabs were added.
                selectedTab = tab.getPosition();
                loadMatches();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Matches reload on every resume for the tab stored in selectedTab, so returning from the
        // details screen refetches that tab.
        loadMatches();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adView != null)
            adView.destroy();
    }

    @Override
    public void handleClick(final View view) {
        // The back icon shows an interstitial first, and HomeRefreshHandler of kind 2 handles what
        // follows it.
        if (view == leftIcon) {
            AdManager.getInstance().showInterstitialAd(activity, new HomeRefreshHandler(this, 2));
        }
    }
}
