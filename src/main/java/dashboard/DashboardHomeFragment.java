/*
 * Builds the home dashboard screen: it wires the action bar, swipe-to-refresh, a match slider and
 * a vertical list, then starts two loads, the dashboard request and the live and upcoming match
 * list. A successful dashboard response updates the notification badge and is handed to a series
 * load. showDashboard turns a DashboardParentModel plus slider matches into a mixed list of
 * DashboardModel rows and blank LinearLayout spacers for DashboardAdapter, and caches part of the
 * model as JSON in preferences. setupSlider fills the auto-scrolling pager and its dot indicator.
 * The static helpers take the fragment as an argument, so the listener and callback classes can
 * drive its views; most of them read the public view fields, so setUpViewsWithArgs must have run
 * first.
 */
package dashboard;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.NewsDetailsActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.NotificationModule.NotificationOneSignalListActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.VideoModule.FeaturedVideosDetailsActivity;
import com.calmenex.dreamteam11app.Models.RestApi.DashboardModel;
import com.calmenex.dreamteam11app.Models.RestApi.DashboardParentModel;
import com.calmenex.dreamteam11app.Models.RestApi.NewsModel;
import com.calmenex.dreamteam11app.Models.RestApi.StoryModel;
import com.calmenex.dreamteam11app.R;
import com.applovin.mediation.ads.MaxAdView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torletor.core_android_framework.CustomViews.AutoScrollVP.AutoScrollVP;
import com.torletor.core_android_framework.CustomViews.NonScrollingRecyclerView;
import com.safedk.android.utils.Logger;

import app.ads.AdManager;
import app.adapters.DashboardAdapter;
import app.adapters.MatchListAdapter;
import app.callback.ResultCallback;
import app.content.ContentRepository;
import app.content.DashboardCallback;
import app.content.DashboardErrorCallback;
import com.google.gson.Gson;
import app.network.ApiRequestManager;
import app.prefs.AppPreferences;
import app.tasks.DashboardDelayedRunnable;
import app.ui.BaseFragment;
import app.ui.ScreenMetrics;
import app.widgets.FixedSpeedScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Views are public fields so the helper classes in this package can reach them; context and
 * activity are inherited rather than declared here.
 */
public class DashboardHomeFragment extends BaseFragment {


    public ImageView leftIcon,crownIcon;
    public TextView titleText,notificationCountText;
    public RelativeLayout notificationLayout;
    public SwipeRefreshLayout swipeRefresh;
    public NestedScrollView dataLayout;
    public LinearLayout sliderLayout,dotsContainer,noDataLayout;
    public ShimmerFrameLayout sliderShimmer;
    public AutoScrollVP slider;
    public NonScrollingRecyclerView recyclerView;
    public MaxAdView adView;

    public static final int zero = 0;

    public DashboardHomeFragment() {}

    @Override
    public void setUpViewsWithArgs(final View view, Bundle savedInstanceState) {
        // The bottom banner is requested before any view lookups, with HomeFragmentActions code 0
        // as its callback; the same class with code 1 becomes the refresh listener below.
        AdManager.getInstance().showBannerAd(context, true, view.findViewById(R.id.DashboardHome_adsContainerBottom),
                new HomeFragmentActions(this, 0));


        leftIcon = view.findViewById(R.id.ActionBar_ivLeftIcon);
        titleText = view.findViewById(R.id.ActionBar_tvTitle);
        notificationLayout = view.findViewById(R.id.ActionBar_rlNotificationCount);
        notificationCountText = view.findViewById(R.id.ActionBar_tvNotificationCount);
        crownIcon = view.findViewById(R.id.ActionBar_ivCrown);

        // The crown starts hidden and only showDashboard makes it visible, for premium users.
        crownIcon.setVisibility(View.GONE);

        // Equal 15 dp padding on all four sides, converted to pixels for the current screen
        // density.
        titleText.setPadding(ScreenMetrics.getInstance().dpToPx(15f, context),
                ScreenMetrics.getInstance().dpToPx(15f, context),
                ScreenMetrics.getInstance().dpToPx(15f, context),
                ScreenMetrics.getInstance().dpToPx(15f, context));

        titleText.setText(context.getResources().getString(R.string.app_name));
        titleText.setTypeface(null, Typeface.BOLD);

        swipeRefresh = view.findViewById(R.id.DashboardHome_swipeRefreshView);
        swipeRefresh.setOnRefreshListener(new HomeFragmentActions(this, 1));

        dataLayout = view.findViewById(R.id.DashboardHome_nsvDataLayout);
        noDataLayout = view.findViewById(R.id.DashboardHome_llNoDataLayout);

        // Starting state: data layout shown, empty-state layout hidden.
        dataLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);

        sliderLayout = view.findViewById(R.id.DashboardHome_llSliderLayout);

        sliderShimmer = view.findViewById(R.id.DashboardHome_viewPagerShimmer);
        // The shimmer stands in for the slider while the slider layout is hidden below;
        // setupSlider hides it and stops the animation when there are no matches.
        sliderShimmer.setVisibility(View.VISIBLE);
        // start the shimmer animation once the drawable is attached
        sliderShimmer.startShimmer();

        slider = view.findViewById(R.id.DashboardHome_vpSlider);
        // With clipToPadding off and 22 dp of right padding, the next page shows at the right edge
        // of the current one, and the 15 dp page margin keeps a gap between them.
        slider.setClipToPadding(false);
        slider.setPadding(0, 0, ScreenMetrics.getInstance().dpToPx(22f, context),0);
        slider.setPageMargin(ScreenMetrics.getInstance().dpToPx(15f, context));

        sliderLayout.setVisibility(View.GONE);

        dotsContainer = view.findViewById(R.id.DashboardHome_llDotsContainer);

        recyclerView = view.findViewById(R.id.DashboardHome_rvList);
        // Fixed size tells the RecyclerView that adapter changes do not alter its own dimensions,
        // so it does not relayout itself for them.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The dashboard request is started before the match load; MatchListCallback gets this
        // fragment so the match result can reach its views.
        loadDashboard();

        ApplicationClass.getRepository().loadLiveAndUpcomingMatches(false, new MatchListCallback(this));
    }

    @Override
    public void setUpViews() {
        // Relies on leftIcon and notificationLayout having been looked up in setUpViewsWithArgs.
        setClickEvent(leftIcon);
        setClickEvent(notificationLayout);
    }

    @Override
    public void handleClick(View view) {
        // Views are compared by identity, so only these two registered views do anything; the left
        // icon branch requires the host to be DashboardActivity and opens its drawer from the
        // start edge.
        if(view==notificationLayout){
            startFragmentActivity(this, new Intent(context, NotificationOneSignalListActivity.class));
        }else if(view==leftIcon){
            ((DashboardActivity)context).drawerLayout.openDrawer(GravityCompat.START,true);
        }
    }


    /**
     * Rows are added in this order: trending series (type 7), featured videos (1), the upgrade
     * prompt (2) for non-premium users, then news rows (3) and story rows (6). Example: one video,
     * two news items, no stories, no slider matches and a free user give [videos, upgrade, news 0
     * titled top news, spacer, news 1 untitled].
     */
    public static void showDashboard(DashboardHomeFragment fragment, DashboardParentModel dashboardModel, ArrayList sliderMatchModelList) {
        //Update Cache ...
        String cacheJson = new Gson().toJson(dashboardModel.getCacheModel());
        // Each call overwrites the stored cacheModel entry with a Gson JSON string of the
        // response's cache model.
        AppPreferences.storage.putString("cacheModel", cacheJson);

        //Populate Data ...
        ArrayList<Object> dataList = new ArrayList<>();
        // Raw ArrayList, so element types are not checked here; an empty list adds no trending
        // row.
        if(sliderMatchModelList.size()>0){
            DashboardModel trendingSeries = new DashboardModel(sliderMatchModelList,"Top Trending Series",7);
            dataList.add(trendingSeries);
        }
        if(dashboardModel.getFeaturedVideosList().size()>0){
            DashboardModel featuredVideos = new DashboardModel(fragment.context.getResources().getString(R.string.featured_videos),
                    1,
                    dashboardModel.getFeaturedVideosList());
            dataList.add(featuredVideos);
        }
        //Add Un lock Ads ...
        if(!ApplicationClass.getPrefs().isPremiumUser()){
            DashboardModel unlockAds = new DashboardModel(2,
                    fragment.context.getResources().getString(R.string.unlock_ads_free_content),
                    fragment.context.getResources().getString(R.string.click_here_to_upgrade_description));
            dataList.add(unlockAds);

            fragment.crownIcon.setVisibility(View.GONE);
        }else{
            fragment.crownIcon.setVisibility(View.VISIBLE);
        }
        //Populate News ...
        for(int i=0;i<dashboardModel.getNewsList().size();i++){

            // Only the first news row carries the section title; later rows get an empty string so
            // the heading appears once.
            DashboardModel newsModel = new DashboardModel(i==0
                    ? fragment.context.getResources().getString(R.string.top_news) : "",
                    3,
                    (NewsModel) dashboardModel.getNewsList().get(i));

            dataList.add(newsModel);

            // A blank LinearLayout is added right after the first news row as its own list item,
            // so the adapter receives an entry that is not a DashboardModel at that position.
            if(i==0){
                LinearLayout categoryViewLayout = new LinearLayout(fragment.context);
                dataList.add(categoryViewLayout);
            }
        }
        //Populate Stories
        for(int i=0;i<dashboardModel.getStoriesList().size();i++){

            // Same shape as the news loop: title only on the first row, type 6, and a blank spacer
            // after it.
            DashboardModel newsModel = new DashboardModel(i==0
                    ? fragment.context.getResources().getString(R.string.top_stories) : "",
                    6,
                    (StoryModel) dashboardModel.getStoriesList().get(i));

            dataList.add(newsModel);

            if(i==0){
                LinearLayout categoryViewLayout = new LinearLayout(fragment.context);
                dataList.add(categoryViewLayout);
            }
        }

        int delay = 100; //milliseconds

        Handler handler = new Handler();
        // DashboardDelayedRunnable runs 300 ms later (100 plus 200); posting only queues it, so
        // the adapter set below is already in place when it runs.
        handler.postDelayed(new DashboardDelayedRunnable(fragment), delay+200);

        // Each call builds a new adapter and replaces any previous one, so the whole list is
        // rebuilt.
        DashboardAdapter dashboardAdapter = new DashboardAdapter(fragment.context, dataList, new DashboardItemListener(fragment));

        fragment.recyclerView.setAdapter(dashboardAdapter);
    }

    /**
     * Routes by view type: 1 opens video details, 3 opens news details, 6 opens news details for a
     * story, 2 shows the not-implemented message, and any other type, such as 7, does nothing.
     */
    public static void openDashboardItem(DashboardHomeFragment fragment, DashboardModel dashboardModel){
        if(dashboardModel.getViewType()==1){
            startFragmentActivity(fragment, new Intent(fragment.context, FeaturedVideosDetailsActivity.class)
                    .putExtra("videoModel", dashboardModel.getVideoModel()));
        }else if(dashboardModel.getViewType()==3){
            startFragmentActivity(fragment, new Intent(fragment.context, NewsDetailsActivity.class)
                    .putExtra("newsModel", dashboardModel.getNewsModel()));
        }else if(dashboardModel.getViewType()==2){
            //Premium Module ...
            fragment.showMessage(fragment.context.getResources().getString(R.string.feature_under_implementation));
        }else if(dashboardModel.getViewType()==6){
            // Stories open the same NewsDetailsActivity as news, told apart by the isTopStories
            // extra and a storyModel extra in place of newsModel.
            startFragmentActivity(fragment, new Intent(fragment.context, NewsDetailsActivity.class)
                    .putExtra("isTopStories",true)
                    .putExtra("storyModel", dashboardModel.getStoryModel()));
        }
    }

    /**
     * An empty list hides both the slider layout and the shimmer and stops the animation; a
     * non-empty list fills the pager, cycles it every 3000 ms and draws the dots with the first
     * one active.
     */
    public static void setupSlider(DashboardHomeFragment fragment, ArrayList matchModelList){
        if(matchModelList.size()>0){
            MatchListAdapter matchListAdapter = new MatchListAdapter(matchModelList, fragment.context, new FragmentHolder(fragment));

            fragment.slider.setAdapter(matchListAdapter);
            fragment.slider.setCycle(true);
            // auto scroll every 3000 ms
            AutoScrollVP slider = fragment.slider;
            slider.setInterval(3000);
            slider.startAutoScroll(3000);

            // A one-element array acts as a mutable cell for the current page, shared with
            // PageChangeListener.
            final int[] currPos = {0};

            fragment.slider.addOnPageChangeListener(new PageChangeListener(fragment, currPos, matchModelList));
            //Fixed Scroll Speed - Start
            try {
                Field mScroller;
                // Reflection swaps ViewPager's private mScroller for a FixedSpeedScroller; if the
                // field cannot be found or set, the exception message is shown as a toast and the
                // default scroller stays.
                mScroller = ViewPager.class.getDeclaredField("mScroller");
                mScroller.setAccessible(true);
                FixedSpeedScroller scroller = new FixedSpeedScroller(fragment.slider.getContext());
                mScroller.set(fragment.slider, scroller);
            } catch (Exception e) {
                Toast.makeText(fragment.context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
            //Fixed Scroll Speed - End

            fragment.updateDots(0, matchModelList.size());

            int delay = 2000; //milliseconds
            Handler handler = new Handler();
            // ScrollToTopRunnable runs 2000 ms after the slider has been set up.
            handler.postDelayed(new ScrollToTopRunnable(fragment), delay);

        }else{
            fragment.sliderLayout.setVisibility(View.GONE);
            fragment.sliderShimmer.setVisibility(View.GONE);
            fragment.sliderShimmer.stopShimmer();
        }
    }

    /**
     * Rebuilds every dot on each call rather than changing only the active one. A position of -1
     * stands for the last page: with 5 dots, -1 becomes 4. Any other position outside 0 to
     * dotCount-1 leaves all dots inactive.
     */
    public final void updateDots(int mDotPosition, int dotCount) {

        if(mDotPosition==-1){
            mDotPosition = dotCount-1;
        }

        if (dotsContainer != null) {
            dotsContainer.removeAllViews();
        }

        ImageView dots[] = new ImageView[dotCount];

        for(int i = 0; i< dotCount; i++){
            dots[i] = new ImageView(context);
            if(i==mDotPosition){
                dots[i].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.intro_active_dots2));
            }else{
                dots[i].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.intro_inactive_dots));
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // setMargins takes raw pixels, not dp, so the 4 px gap looks smaller on denser
            // screens.
            params.setMargins(4, 0, 4, 0);

            dotsContainer.addView(dots[i], params);
        }
    }

    /**
     * Logs a fixed trace line, then drops a null intent instead of passing it to startActivity.
     */
    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dashboard_home;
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

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requires the host to be DashboardActivity for its progress indicator. onError and onFailure
     * hide the indicator; onSuccess does not, and hands the parsed model to a series load through
     * DashboardDataCallback.
     */
    public final void loadDashboard(){

        ((DashboardActivity)context).showProgress();

        ContentRepository dataStore = ApplicationClass.getDataStore();

        ResultCallback callback = new ResultCallback() {
                    @Override
                    public void onError(String message, boolean redirect) {
                        ((DashboardActivity)context).hideProgress();

                        showMessageWithFlag(message, redirect);
                    }

                    @Override
                    public void onFailure() {
                        ((DashboardActivity)context).hideProgress();
                        // Failure logs the user out instead of showing a message.
                        ApplicationClass.getPrefs().logout(activity);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        DashboardParentModel dashboardParentModel = (DashboardParentModel) object;

                        // Counts below 10 are zero-padded to two digits, so 5 shows as 05 and 12
                        // as 12; zero or less hides the badge.
                        if(dashboardParentModel.getNotificationCount()>0){
                            notificationCountText.setText((dashboardParentModel.getNotificationCount()>9
                                    ?String.valueOf(dashboardParentModel.getNotificationCount()):
                                    ("0"+dashboardParentModel.getNotificationCount())));
                            notificationCountText.setVisibility(View.VISIBLE);
                        }else{
                            notificationCountText.setVisibility(View.GONE);
                        }

                        ApplicationClass.getRepository().loadSeries(new DashboardDataCallback(DashboardHomeFragment.this, dashboardParentModel));
                    }
                };

        // DashboardErrorCallback and DashboardCallback both wrap the same callback together with
        // the data store.
        ApiRequestManager.getInstance().execute(null, activity, dataStore.service.getDashboard(), 11,
                new DashboardErrorCallback(dataStore, callback),
                new DashboardCallback(dataStore, callback));
    }

}
