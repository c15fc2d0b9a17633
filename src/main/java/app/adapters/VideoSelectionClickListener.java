/*
 * Handles a row click for two adapters, chosen by kind. With kind 0, for a FeatureAdapter, it
 * plays the chosen video on the details screen. With kind 1, for a PlayerAdapter, it opens the
 * player's details dialog. Both paths read the item at the stored position and reach the screen
 * through the adapter's listener, cast to a concrete handler class.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.DialogHelper;
import app.matches.TeamDetailsRefreshHandler;
import app.session.ClickHelper;
import app.ui.BaseActivity;
import app.video.FeatureCallbackHandler;

import com.calmenex.dreamteam11app.Activity.UserModule.VideoModule.FeaturedVideosDetailsActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityPlayerModel;
import com.calmenex.dreamteam11app.Models.RestApi.VideoModel;
import com.safedk.android.utils.Logger;

public final class VideoSelectionClickListener implements ClickHelper.OnClickEnabledListener {

    public final int kind;
    public final Object target;
    public final int position;

    public VideoSelectionClickListener(FeatureAdapter adapter, int position) {
        this.kind = 0;
        this.target = adapter;
        this.position = position;
    }

    public VideoSelectionClickListener(PlayerAdapter adapter, int position) {
        this.kind = 1;
        this.target = adapter;
        this.position = position;
    }

    @Override
    public void onClickEnabled(View view) {
        // Any kind other than 0 takes the player path.
        switch (kind) {
            case 0:
                FeatureAdapter adapter = (FeatureAdapter) target;
                VideoModel model = adapter.videos.get(position);

                FeatureCallbackHandler handler = (FeatureCallbackHandler) adapter.listener;
                FeaturedVideosDetailsActivity activity = handler.screen.activity;
                // The chosen video is stored on the activity first, because the fallback intent
                // and the title and time below read it back from there.
                activity.videoModel = model;

                // With an embedded player, the video is loaded by its key and played in place;
                // without one, the video URL opens through an ACTION_VIEW intent.
                if (activity.youtubePlayer != null) {
                    activity.youtubePlayer.loadVideo(model.getYoutubeVideoKey());
                    handler.screen.activity.youtubePlayer.play();
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(handler.screen.activity.videoModel.getVideoUrl()));
                    startActivityFromActivity(activity, intent);
                }

                handler.screen.activity.videoTitle.setText(handler.screen.activity.videoModel.getVideoTitle());
                handler.screen.activity.videoTime.setText(handler.screen.activity.videoModel.getPublishedOn());
                break;
            default:
                PlayerAdapter playerAdapter = (PlayerAdapter) target;
                EntityPlayerModel player = playerAdapter.players.get(position);

                BaseActivity teamActivity = ((TeamDetailsRefreshHandler) playerAdapter.listener).activity;
                DialogHelper.showPlayerDetailsDialog(teamActivity.activity, player);
                break;
        }
    }

    /**
     * Logs a fixed line, then starts the intent from the given activity; a null intent is dropped
     * after logging.
     */
    public static void startActivityFromActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
