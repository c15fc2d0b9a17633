// Stand-in for Google Analytics for Firebase measurement internal "app went to background" event.
package app.measurement;

public class BackgroundEvent {
    public ActivityTracker tracker;
    public long eventTime;
    public long elapsedTime;
}
