// Stand-in for Google Analytics for Firebase measurement internal engagement timer.
package app.measurement;

public class ElapsedTimer {
    public final Timer timer = new Timer();
    // Time of the last mark.
    public long lastTime;

    // Records a mark at elapsedTime; says whether it was taken.
    public boolean update(boolean forced, boolean track, long elapsedTime) {
        lastTime = elapsedTime;
        return true;
    }

    public static class Timer {
        // Nothing is scheduled here, so there is nothing to cancel.
        public void cancel() {
        }
    }
}
