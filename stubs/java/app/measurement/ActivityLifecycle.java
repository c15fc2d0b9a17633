// Stand-in for Google Analytics for Firebase measurement internal activity lifecycle tracker.
package app.measurement;

public class ActivityLifecycle {
    public MeasurementCore core;
    public final ElapsedTimer elapsedTimer = new ElapsedTimer();

    // Checks the tracker is ready for use.
    public void prepare() {
        if (core == null) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
