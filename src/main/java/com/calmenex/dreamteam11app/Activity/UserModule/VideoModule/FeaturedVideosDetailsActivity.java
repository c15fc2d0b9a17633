/*
 * Shows one featured video in an embedded YouTube player, with its title, its publish time and a
 * list requested from the data store. init reads the VideoModel passed in the intent and fills the
 * header views. It then gives the player fragment a developer key and an initialization listener,
 * and starts a video load whose result goes to a VideoDetailsCallback built on this activity. Once
 * the player is ready, the listener stores it in youtubePlayer, styles it, loads the video and
 * keeps isFullscreen in step with the player. loadData and onBackPressed both act on that stored
 * player, so their player work depends on initialization having succeeded.
 */
package com.calmenex.dreamteam11app.Activity.UserModule.VideoModule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.VideoDetailsCallback;
import app.config.ApiConfig;
import app.ui.BaseActivity;
import app.match.refresh.ActionRunnable;
import player.EventListenerBridge;
import player.PlayerAdapter;
import player.PlayerException;
import util.Checks;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.RestApi.VideoModel;
import com.calmenex.dreamteam11app.R;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.safedk.android.utils.Logger;

public class FeaturedVideosDetailsActivity extends BaseActivity
{
    public ImageView leftIcon;
    public TextView titleView;
    public ImageView rightIcon;

    public TextView videoTitle, videoTime;
    public YouTubePlayerFragment playerFragment;
    public YouTubePlayer youtubePlayer;
    /**
     * Holds the model passed under the "videoModel" extra, or an empty VideoModel when that extra
     * is absent; the player listener takes the YouTube key from it.
     */
    public VideoModel videoModel;

    public RecyclerView relatedList;
    public String filterKey = "";

    public CardView listCard;
    public LinearLayout upperDataLayout;
    public LinearLayout noDataLayout;
    /**
     * Starts false and is changed only by the fullscreen listener added after the player
     * initializes; onBackPressed reads it to choose between leaving fullscreen and closing the
     * screen.
     */
    public boolean isFullscreen = false;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_featured_videos_details;
    }

    @Override
    public void init()
    {
        leftIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        titleView = findViewById(R.id.ActionBar_tvTitle);
        rightIcon = findViewById(R.id.ActionBar_ivRightIcon);
        // The share icon is hidden here, so the right-icon branch in handleClick runs only if the
        // icon is made visible again.
        rightIcon.setVisibility(View.GONE);

        playerFragment = (YouTubePlayerFragment) getFragmentManager().findFragmentById(R.id.FeaturedVideoDetails_youtubeFragment);
        videoTitle = findViewById(R.id.FeaturedVideoDetails_tvTitle);
        videoTime = findViewById(R.id.FeaturedVideoDetails_tvTime);
        listCard = findViewById(R.id.FeaturedVideoDetails_cvListDataLayout);
        noDataLayout = findViewById(R.id.FeaturedVideoDetails_llNodataFound);
        upperDataLayout = findViewById(R.id.FeaturedVideoDetails_llUpperDataLayout);

        relatedList = findViewById(R.id.FeaturedVideoDetails_rvRelatedList);
        relatedList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        relatedList.setLayoutManager(layoutManager);

        // An empty VideoModel is used when no extra was passed; if the extra exists but holds
        // null, the cast yields null, and the check below guards the header texts against that.
        videoModel = getIntent().hasExtra("videoModel") ? (VideoModel) getIntent().getSerializableExtra("videoModel") : new VideoModel();
        filterKey = getIntent().getStringExtra("key");

        titleView.setText(context.getResources().getString(R.string.featured_videos));

        if (videoModel != null)
        {
            videoTitle.setText(videoModel.getVideoTitle());
            videoTime.setText(videoModel.getPublishedOn());
        }

        // From here on filterKey holds "all", and both the load at the end of init and later loads
        // in loadData pass that to the data store.
        filterKey = "all";

        String developerKey = ApiConfig.youtubeDeveloperKey;
        YouTubePlayer.OnInitializedListener initializedListener = new YouTubePlayer.OnInitializedListener()
        {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean restored)
            {
                youtubePlayer = player;

                // The provider's player is cast to PlayerAdapter to reach its service directly; a
                // RemoteException is rethrown unchecked as PlayerException because this callback
                // declares no checked exceptions.
                PlayerAdapter styledPlayer = (PlayerAdapter) player;
                try {
                    styledPlayer.service.setPlayerStyle("MINIMAL");
                } catch (RemoteException e1) {
                    throw new PlayerException(e1);
                }

                String id = videoModel.getYoutubeVideoKey();
                ((PlayerAdapter) youtubePlayer).loadVideo(id);

                // Runs an ActionRunnable for this activity 200 ms after the load is requested, on
                // a Handler bound to the looper of the thread running this callback.
                new Handler().postDelayed(new ActionRunnable(FeaturedVideosDetailsActivity.this), 200L);

                // The playback listener has no method bodies of its own, so the bridge forwards
                // playback events to empty handlers; it is installed through the same service path
                // and exception wrapping as the style.
                YouTubePlayer.PlaybackEventListener eventListener = new YouTubePlayer.PlaybackEventListener() {};
                PlayerAdapter listenedPlayer = (PlayerAdapter) youtubePlayer;
                try {
                    listenedPlayer.service.setEventListener(new EventListenerBridge(listenedPlayer, eventListener));
                } catch (RemoteException e1) {
                    throw new PlayerException(e1);
                }

                // Keeps isFullscreen in step with the player, so Back can leave fullscreen first.
                youtubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                    @Override
                    public void onFullscreen(boolean fullscreen) {
                        isFullscreen = fullscreen;
                    }
                });
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult error)
            {
                // Every initialization failure shows the same generic message and leaves
                // youtubePlayer null, so Back closes the screen normally and loadData's rewind is
                // skipped.
                showMessage("error occured.");
            }
        };

        // The key is validated before the fragment is touched, and the key and the listener must
        // both be assigned before initializePlayer is called.
        Checks.checkNotEmpty(developerKey, "Developer key cannot be null or empty");
        playerFragment.developerKey = developerKey;
        playerFragment.initializedListener = initializedListener;
        playerFragment.initializePlayer();

        // Requests videos for filterKey; the callback is built on this activity so that it can
        // reach the views found above.
        ApplicationClass.getDataStore().loadVideos(activity, filterKey, new VideoDetailsCallback(this));
    }

    @Override
    public void setUpViews()
    {
        setClickEvent(leftIcon);
        setClickEvent(rightIcon);
    }

    @Override
    public void loadData()
    {
        // Shows progress, requests the list again with the current filterKey, then rewinds the
        // current video to 0 ms.
        showProgress();

        ApplicationClass.getDataStore().loadVideos(activity, filterKey, new VideoDetailsCallback(this));

        // The outer catch also swallows the PlayerException thrown by the inner catch, and the
        // NullPointerException raised while youtubePlayer is still null, so a reload never fails
        // because of player state.
        try {
            PlayerAdapter player = (PlayerAdapter) youtubePlayer;
            try {
                player.service.seekToMillis(0);
            } catch (RemoteException e1) {
                throw new PlayerException(e1);
            }
        } catch (Exception e1) {
            // ignored while the player is not initialised
        }
    }

    @Override
    public void handleClick(View view)
    {
        if (view == leftIcon)
        {
            onBackPressed();
        }
        else if (view == rightIcon)
        {
            // Builds a plain-text share intent with the app name as its subject and opens a
            // chooser; any exception along the way is ignored.
            try
            {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.calmenex.dreamteam11app\n\n");
                safeStartActivity(this, Intent.createChooser(sendIntent, "choose one"));
            }
            catch (Exception e)
            {

            }
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public int getSwipeRefreshId() {
        return R.id.FeaturedVideoDetails_swipeRefreshView;
    }

    @Override
    public void onBackPressed()
    {
        // While fullscreen, Back only leaves fullscreen and keeps the activity open; if the player
        // is null at that moment, the press does nothing.
        if (isFullscreen)
        {
            if (youtubePlayer != null)
            {
                PlayerAdapter player = (PlayerAdapter) youtubePlayer;
                try {
                    player.service.setFullscreen(false);
                } catch (RemoteException e1) {
                    throw new PlayerException(e1);
                }
            }
        }
        else
        {
            super.onBackPressed();
        }
    }

    /**
     * Logs the call first, then starts the intent, or returns without starting anything when the
     * intent is null.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
