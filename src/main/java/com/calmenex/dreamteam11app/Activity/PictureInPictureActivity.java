/*
 * Plays a video in a VideoView with a media controller and switches to picture-in-picture when the
 * user leaves the screen. The URL comes from the "videoUrl" intent extra, both on launch and on
 * each new intent, and falls back to a built-in sample when the extra is absent. loadVideoUrl and
 * the later lifecycle callbacks depend on the videoView that init looks up.
 */
package com.calmenex.dreamteam11app.Activity;

import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.util.Rational;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.RequiresApi;

import com.calmenex.dreamteam11app.R;

import app.ui.BaseActivity;
import app.ui.PipAspectRatioListener;
import app.ui.ScreenMetrics;

import common.ActivityWrapper;

@RequiresApi(api = Build.VERSION_CODES.O)
public class PictureInPictureActivity extends BaseActivity {
    public VideoView videoView;
    public Uri videoUri;
    /**
     * One builder is reused for every picture-in-picture entry, and each entry overwrites its
     * aspect ratio before building.
     */
    public final PictureInPictureParams.Builder pipParamsBuilder = new PictureInPictureParams.Builder();
    // Default video URL
    public String defaultVideoUrl = "https://file-examples-com.github.io/uploads/2017/04/file_example_MP4_640_3MG.mp4";

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_in_picture;
    }

    @Override
    public void init() {
        videoView = findViewById(R.id.videoView);

        // Setup media controller
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);

        // Load URL from intent, or use default
        loadVideoUrl(getIntent());

        // Start playback
        videoView.start();

        ScreenMetrics screenMetrics = ScreenMetrics.getInstance();
        View view = videoView;
        ActivityWrapper wrapper = new ActivityWrapper(this);
        // The listener is called on every global layout pass of this view's tree for as long as it
        // stays registered.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new PipAspectRatioListener(screenMetrics, view, wrapper));
    }

    @Override
    public void setUpViews() {
    }

    @Override
    public void handleClick(View v) {
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getSwipeRefreshId() {
        return 0;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadVideoUrl(intent);
    }

    public final void loadVideoUrl(Intent intent) {
        String videoUrl = intent.getStringExtra("videoUrl");
        // A missing extra and an empty extra both fall back to defaultVideoUrl.
        if (videoUrl == null || videoUrl.isEmpty()) {
            videoUrl = defaultVideoUrl;
        }
        videoUri = Uri.parse(videoUrl);
        videoView.setVideoURI(videoUri);
    }

    @Override
    public void onStop() {
        // stopPlayback is skipped when nothing is playing.
        if (videoView.isPlaying()) {
            videoView.stopPlayback();
        }
        super.onStop();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {

    }

    @Override
    public void onUserLeaveHint() {
        if (!isInPictureInPictureMode()) {
            // Uses the view's current pixel size, so a 1280x720 view gives 16:9; the platform
            // throws IllegalArgumentException for ratios outside its allowed picture-in-picture
            // range.
            Rational aspectRatio = new Rational(videoView.getWidth(), videoView.getHeight());
            // The built params are discarded; this call only stores the ratio in the builder for
            // the next build.
            pipParamsBuilder.setAspectRatio(aspectRatio).build();
            enterPictureInPictureMode(pipParamsBuilder.build());
        }
    }
}
