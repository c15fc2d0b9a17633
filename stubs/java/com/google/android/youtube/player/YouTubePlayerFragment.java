// Stand-in for the YouTube Android Player API: YouTubePlayerFragment (a framework fragment, plain view).
package com.google.android.youtube.player;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import player.PlayerAdapter;
import player.PlayerService;

// Initializing reports success on the main looper with a player.PlayerAdapter.
public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {
    // Developer key.
    public String developerKey;
    // Listener told once the player is ready.
    public YouTubePlayer.OnInitializedListener initializedListener;
    public PlayerAdapter player;
    public TextView label;
    public boolean initializing;

    public YouTubePlayerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Where the real fragment shows a player, this shows only a black box with a text label.
        FrameLayout box = new FrameLayout(getActivity());
        box.setBackgroundColor(Color.BLACK);
        label = new TextView(getActivity());
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        box.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (player != null) {
            player.service.label = label;
            player.service.showVideoId();
        }
        return box;
    }

    // Starts initializing with the key and listener: success is reported on the main looper (once).
    public void initializePlayer() {
        // Unlike the API's initialize(key, listener), key and listener come from fields. Only a
        // null or empty key fails, with INTERNAL_ERROR.
        if (initializing || initializedListener == null) {
            return;
        }
        initializing = true;
        final YouTubePlayer.OnInitializedListener listener = initializedListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (developerKey == null || developerKey.isEmpty()) {
                    listener.onInitializationFailure(YouTubePlayerFragment.this, YouTubeInitializationResult.INTERNAL_ERROR);
                    return;
                }
                PlayerService service = new PlayerService();
                service.label = label;
                player = new PlayerAdapter(service);
                listener.onInitializationSuccess(YouTubePlayerFragment.this, player, false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (player != null) {
            player.service.label = null;
        }
        label = null;
        super.onDestroyView();
    }
}
