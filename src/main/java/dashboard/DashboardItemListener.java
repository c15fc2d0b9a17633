/*
 * Turns dashboard list events into navigation: item taps are routed through
 * DashboardHomeFragment.openDashboardItem, and the view-all actions open list screens or switch
 * the host's bottom tab.
 */
package dashboard;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.StoryListActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.VideoModule.FeaturedVideosListActivity;
import com.calmenex.dreamteam11app.Models.RestApi.DashboardModel;
import com.calmenex.dreamteam11app.Models.RestApi.VideoModel;
import com.calmenex.dreamteam11app.R;
import com.safedk.android.utils.Logger;

import app.adapters.DashboardAdapter;

public class DashboardItemListener implements DashboardAdapter.DashboardCallback {
    public final DashboardHomeFragment home;

    public DashboardItemListener(DashboardHomeFragment fragment) {
        home = fragment;
    }

    @Override
    public void onItemClick( DashboardModel dashboardModel){
        // Type 2 is answered here with the not-implemented message; every other type is routed by
        // openDashboardItem.
        if(dashboardModel.getViewType()==2){
            //Premium Module ...
            home.showMessage(home.context.getResources().getString(R.string.feature_under_implementation));
        }else{
            DashboardHomeFragment.openDashboardItem(home, dashboardModel);
        }
    }

    @Override
    public void onVideoClick(VideoModel videoModel, int indexParent, int indexChild) {
        // Wraps the tapped video as a type 1 row with an empty title so openDashboardItem opens
        // video details; both index arguments are ignored.
        DashboardModel dashboardModel = new DashboardModel("", 1, videoModel);
        DashboardHomeFragment.openDashboardItem(home, dashboardModel);
    }

    @Override
    public void onViewAllVideos() {
        ((DashboardActivity) home.context).selectBottomNavItem(3);
    }

    @Override
    public void onViewAllNews() {
        startFragmentActivity(home, new Intent(home.context, StoryListActivity.class));
    }

    @Override
    public void onViewAllTrending() {
        startFragmentActivity(home, new Intent(home.context, FeaturedVideosListActivity.class));
    }

    /**
     * Logs a fixed trace line, then drops a null intent instead of starting it.
     */
    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
