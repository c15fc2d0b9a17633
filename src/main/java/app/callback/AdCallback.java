package app.callback;

/**
 * Told when an interstitial step is over: the ad was hidden or failed, or it was skipped
 * (ads disabled or shown less than 30 s ago), so the screen goes on.
 */
public interface AdCallback {
    void onAdFinished();
}
