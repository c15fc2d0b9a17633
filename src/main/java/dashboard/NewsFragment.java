/*
 * Dashboard screen that shows news for a chosen category, with a bottom banner ad, a horizontal
 * category strip and a vertical news list. setUpViewsWithArgs binds the views, shows progress and
 * starts the category load. loadNews then fetches news for one category, either from the network
 * when the stored refresh flag is set or from the JSON list cached in preferences. Both paths hand
 * their data to the same FilterCallback, built around the listener that fills the list or shows
 * the empty layout.
 */
package dashboard;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdManager;
import app.adapters.NewsAdapter;
import app.callback.ResultCallback;
import app.content.NewsCallback;
import app.content.ContentRepository;
import app.content.DeferredCallback;
import app.content.FilterCallback;
import app.content.ErrorCallback;
import app.network.ApiRequestManager;
import app.prefs.AppPreferences;
import app.prefs.NewsListType;
import app.transport2.MultiTask;
import app.ui.BaseFragment;
import app.ui.ScreenMetrics;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Models.RestApi.HashModel;
import com.calmenex.dreamteam11app.R;
import com.applovin.mediation.ads.MaxAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class NewsFragment extends BaseFragment {

    public NewsFragment() {
        // Required empty public constructor
    }

    public LinearLayout noDataLayout;
    public ProgressDialog adLoadingDialog;
    /**
     * Last category passed to loadNews; it stays empty until the first load.
     */
    public String category = "";
    public SwipeRefreshLayout refreshLayout;
    public MaxAdView adView;

    /**
     * matchTypeListView scrolls horizontally and newsListView vertically; setHasFixedSize tells
     * each RecyclerView that item changes do not resize the view itself.
     */
    public RecyclerView newsListView, matchTypeListView;

    public ImageView leftIconView;
    public TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dashboard_news;
    }

    @Override
    public void setUpViewsWithArgs(View root, Bundle args) {

        AdManager.getInstance().showBannerAd(context, true,root.findViewById(R.id.DashboardNews_adsContainerBottom), new HomeListener(this, 0));

        // The dialog is prepared here but not shown; setCancelable(false) stops the back button
        // from dismissing it.
        adLoadingDialog = new ProgressDialog(context);
        adLoadingDialog.setCancelable(false);
        adLoadingDialog.setMessage(context.getResources().getString(R.string.ads_is_loading));

        /** SET UP VIEWS **/
        leftIconView = root.findViewById(R.id.ActionBar_ivLeftIcon);
        titleView = root.findViewById(R.id.ActionBar_tvTitle);

        // Padding given in dp is converted to pixels so the icon inset looks the same at every
        // screen density; the right side gets 8 dp and the other sides 10.
        leftIconView.setPadding(ScreenMetrics.getInstance().dpToPx(10, context), ScreenMetrics.getInstance().dpToPx(10, context), ScreenMetrics.getInstance().dpToPx(8, context), ScreenMetrics.getInstance().dpToPx(10, context));
        root.findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);

        titleView.setText(context.getResources().getString(R.string.news));
        /** END **/

        refreshLayout = root.findViewById(R.id.DashboardNews_swipeRefreshView);
        noDataLayout = root.findViewById(R.id.DashboardNews_llNoDataLayout);
        matchTypeListView = root.findViewById(R.id.DashboardNews_rvMatchType);
        matchTypeListView.setHasFixedSize(true);
        matchTypeListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        newsListView = root.findViewById(R.id.DashboardNews_rvList);
        newsListView.setHasFixedSize(true);
        newsListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        refreshLayout.setOnRefreshListener(new HomeListener(this, 1));

        // Clears any refresh spinner and shows the activity's progress indicator; the cast to
        // DashboardActivity means this fragment must be hosted by that activity.
        refreshLayout.setRefreshing(false);
        ((DashboardActivity) context).showProgress();
        // Category loading starts last, after every view above has been bound.
        ApplicationClass.getDataStore().loadCategories(activity, true, "news", new CategoryCallback(this));
    }

    /**
     * Loads the news list for one category and remembers that category in the category field. Each
     * successful load replaces the adapter rather than updating the existing one.
     */
    public final void loadNews(String category) {

        refreshLayout.setRefreshing(false);
        this.category = category;

        ((DashboardActivity) context).showProgress();

        ContentRepository contentRepository = ApplicationClass.getDataStore();
        // Inside this listener, this refers to the listener itself, so MultiTask receives the
        // listener while the fragment is reached as NewsFragment.this.
        ResultCallback newsCallback = new NewsItemListener(this) {
            @Override
            public void onSuccess(Object result) {
                ArrayList response = (ArrayList) result;
                ((DashboardActivity) context).hideProgress();
                // A nonempty result is shown as a copy of the list; an empty one hides the list
                // and shows the no-data layout instead.
                if (response.size() > 0) {
                    ArrayList newsList = ListUtils.copyList(response);
                    newsListView.setAdapter(new NewsAdapter(context, newsList, new MultiTask(this)));
                    newsListView.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    newsListView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String message, boolean flag) {
                ((DashboardActivity) context).hideProgress();
                showMessageWithFlag(message, flag);
            }

            @Override
            public void onFailure() {
                ((DashboardActivity) context).hideProgress();
                ApplicationClass.getPrefs().handleRequestFailure(NewsFragment.this.activity);
            }
        };

        Objects.requireNonNull(contentRepository);

        // The network path and the cached path both deliver through this one callback, so
        // filtering and display behave the same either way.
        FilterCallback filterCallback = new FilterCallback(contentRepository, category, newsCallback);

        // Request the list again only when a refresh is flagged, otherwise use the cached one
        if (ApplicationClass.getPrefs().getRefreshConfig().isNewsNeedToRefresh()) {
            ApiRequestManager.getInstance().execute(null, activity, contentRepository.service.getNews(), 11, new ErrorCallback(contentRepository, filterCallback), new NewsCallback(contentRepository, filterCallback));
        } else {
            AppPreferences prefs = ApplicationClass.getPrefs();
            Objects.requireNonNull(prefs);
            // An empty stored string means nothing was cached, and it yields an empty list without
            // parsing.
            String cachedJson = AppPreferences.storage.getString("NewsList");

            ArrayList list = cachedJson.isEmpty() ? new ArrayList<>() : (ArrayList) JsonParser.fromJson(cachedJson, new NewsListType(prefs).type);

            // Regroups the cached HashModel entries by key; if a key repeats, only the last
            // entry's list is kept.
            HashMap newsListModelHashMap = new HashMap<>();
            for (HashModel model : (ArrayList<HashModel>) list) {
                newsListModelHashMap.put(model.getKey(), model.getArrayList());
            }

            Handler handler = new Handler();
            // A zero delay still posts to the current thread's message queue, so the cached result
            // arrives after loadNews returns, in the same asynchronous way as a network result.
            handler.postDelayed(new DeferredCallback(filterCallback, newsListModelHashMap, 6), 0);
        }
    }

    @Override
    public void handleClick(View v) {
        // A tap on the left icon first shows an interstitial ad and hands the outcome to a
        // HomeListener.
        if (v == leftIconView) {
            AdManager.getInstance().showInterstitialAd(activity, new HomeListener(this, 2));
        }
    }

    @Override
    public void setUpViews() {
        setClickEvent(leftIconView);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // adView may still be null, so it is destroyed only when present.
        if (adView != null)
            adView.destroy();
    }
}
