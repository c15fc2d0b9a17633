/*
 * Shows match predictions in two tabs, today and upcoming, backed by the todayMatches and
 * upcomingMatches lists. setUpViewsWithArgs looks up the views and adds the tabs with only the
 * shimmer showing; setUpViews then attaches the tab listener, which redraws the list from
 * whichever list the selected tab maps to. Every resume shows progress and reloads the games
 * categories, and loadMatches sends the predictions request through ApiRequestManager. showMatches
 * either fills the list and reveals it after a short delay or switches to the empty state at once.
 */
package dashboard;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Models.RestApi.MatchPredictionModel;
import com.calmenex.dreamteam11app.R;
import com.applovin.mediation.ads.MaxAdView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import app.ads.AdManager;
import app.adapters.MatchPredictionAdapter;
import app.content.ContentRepository;
import app.content.FallbackErrorCallback;
import app.content.MatchPredictionCallback;
import app.content.PredictionsResponseHandler;
import app.network.ApiRequestManager;
import app.ui.BaseFragment;

import java.util.ArrayList;

public class PredictionsFragment extends BaseFragment {


    public ImageView leftIcon;
    public TabLayout tabLayout;
    public RecyclerView matchesList,matchTypeList;
    public LinearLayout noDataLayout,dataLayout;
    public ShimmerFrameLayout shimmer;
    public MaxAdView adView;

    /**
     * Tab 0 draws from todayMatches and tab 1 from upcomingMatches; both start as empty lists.
     */
    public ArrayList<MatchPredictionModel> upcomingMatches = new ArrayList<>();
    public ArrayList<MatchPredictionModel> todayMatches = new ArrayList<>();

    public static final int zero = 0;

    public PredictionsFragment() {
        // Required empty public constructor
    }

    /**
     * A non-empty list goes through ListUtils.copyList before reaching the adapter, and
     * MatchesRunnable reveals it 500 ms later, so the shimmer stays up until then; an empty list
     * hides data and shimmer and shows the empty layout at once.
     */
    public static void showMatches(PredictionsFragment fragment, ArrayList<MatchPredictionModel> matchPredictionModels){
        if(matchPredictionModels.size()>0){
            ArrayList<MatchPredictionModel> matchModelList = ListUtils.copyList(matchPredictionModels);
            // PredictionsFragmentActions code 0 is the adapter's callback; codes 1 and 2 serve the
            // banner and the interstitial elsewhere in this class.
            MatchPredictionAdapter matchListAdapter = new MatchPredictionAdapter(fragment.context, matchModelList,
                    new PredictionsFragmentActions(fragment, 0));
            fragment.matchesList.setAdapter(matchListAdapter);

            int delay = 500; //milliseconds

            Handler handler = new Handler();
            handler.postDelayed(new MatchesRunnable(fragment), delay);
        }else{
            fragment.dataLayout.setVisibility(View.GONE);
            fragment.shimmer.setVisibility(View.GONE);
            fragment.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the progress indicator. The matchType travels with the prediction callback, and both
     * the success and error paths report through that callback.
     */
    public static void loadMatches(PredictionsFragment fragment, String matchType){
        ((DashboardActivity)fragment.context).showProgress();

        // Static, so it takes context and activity from the fragment argument; the progress call
        // requires the host to be DashboardActivity.
        ContentRepository dataStore = ApplicationClass.getDataStore();
        MatchPredictionCallback predictionCallback = new MatchPredictionCallback(dataStore, matchType,
                new PredictionListView(fragment));

        ApiRequestManager.getInstance().execute(null, fragment.activity, dataStore.service.getPredictions(), 11,
                new FallbackErrorCallback(dataStore, predictionCallback),
                new PredictionsResponseHandler(dataStore, predictionCallback));
    }

    @Override
    public void setUpViews() {
        // Needs leftIcon and tabLayout from setUpViewsWithArgs, so that must run first.
        setClickEvent(leftIcon);
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only selecting a tab redraws; reselecting the current tab or leaving one does
                // nothing.
                if(tab.getPosition()==0){
                    showMatches(PredictionsFragment.this, todayMatches);
                }else{
                    showMatches(PredictionsFragment.this, upcomingMatches);
                }
            }
        };
        tabLayout.addOnTabSelectedListener(tabListener);
    }

    @Override
    public void setUpViewsWithArgs(final View view, Bundle savedInstanceState) {
        // The banner request comes first, with PredictionsFragmentActions code 1 as its callback.
        AdManager.getInstance().showBannerAd(context, true, view.findViewById(R.id.DashboardPredictions_adsContainerBottom),
                new PredictionsFragmentActions(this, 1));

        leftIcon = view.findViewById(R.id.DashboardPredictions_ivLeftIcon);
        tabLayout = view.findViewById(R.id.DashboardPredictions_tabLayout);

        noDataLayout = view.findViewById(R.id.DashboardPredictions_llNoDataLayout);
        dataLayout = view.findViewById(R.id.DashboardPredictions_llDataLayout);

        shimmer = view.findViewById(R.id.DashboardPredictions_llShimmer);

        // Starting state is the shimmer alone, until showMatches picks the data or the empty
        // layout.
        shimmer.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        matchesList = view.findViewById(R.id.DashboardPredictions_rvList);
        matchesList.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        matchesList.setLayoutManager(mLayoutManager);

        matchTypeList = view.findViewById(R.id.DashboardPredictions_rvMatchType);
        matchTypeList.setHasFixedSize(true);
        // The match type list scrolls horizontally, unlike the vertical match list.
        LinearLayoutManager horizontalManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        matchTypeList.setLayoutManager(horizontalManager);

        // Tabs are added as Today at position 0 and Upcoming at position 1, the positions the tab
        // listener tests.
        TabLayout.Tab tempTab = tabLayout.newTab();
        tempTab.setText(context.getResources().getString(R.string.today));
        tabLayout.addTab(tempTab);

        tempTab = tabLayout.newTab();
        tempTab.setText(context.getResources().getString(R.string.upcoming));
        tabLayout.addTab(tempTab);
    }

    @Override
    public void onResume() {
        super.onResume();

        ((DashboardActivity)context).showProgress();

        // Runs on every resume, not only the first, so coming back to this screen shows progress
        // and reloads the categories again; the host must be DashboardActivity.
        ApplicationClass.getDataStore().loadCategories(activity, true, "games",
                new PredictionCategoriesCallback(this));
    }

    @Override
    public void handleClick(View view) {
        if(view==leftIcon){
            // The left icon first requests an interstitial, with PredictionsFragmentActions code 2
            // as the ad callback, instead of acting directly.
            AdManager.getInstance().showInterstitialAd(activity, new PredictionsFragmentActions(this, 2));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dashboard_prediction;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the banner view only when adView holds one.
        if(adView!=null){
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
