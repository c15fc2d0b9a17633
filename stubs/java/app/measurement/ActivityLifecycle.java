// Stand-in for Google Analytics for Firebase measurement internal activity lifecycle tracker.
package app.measurement;

public class ActivityLifecycle {
    public final MeasurementCore core;
    public final ElapsedTimer elapsedTimer = new ElapsedTimer();

    public ActivityLifecycle(MeasurementCore core) {
        this.core = core;
    }

    // Checks the tracker is ready for use.
    public void prepare() {
        if (core == null) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
