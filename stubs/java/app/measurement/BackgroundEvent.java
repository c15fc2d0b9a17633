// Stand-in for Google Analytics for Firebase measurement internal "app went to background" event.
package app.measurement;

public class BackgroundEvent {
    public final ActivityTracker tracker;
    public final long eventTime;
    public final long elapsedTime;

    public BackgroundEvent(ActivityTracker tracker, long eventTime, long elapsedTime) {
        this.tracker = tracker;
        this.eventTime = eventTime;
        this.elapsedTime = elapsedTime;
    }
}
