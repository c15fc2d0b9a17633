// Stand-in for Google Analytics for Firebase measurement internal engagement timer.
package app.measurement;

public class ElapsedTimer {
    public final Timer timer = new Timer();
    // Time of the last mark.
    public long lastTime;
    public int updates;

    // Records a mark at elapsedTime; says whether it was taken.
    public boolean update(boolean forced, boolean track, long elapsedTime) {
        updates++;
        lastTime = elapsedTime;
        return true;
    }

    public static class Timer {
        public boolean cancelled;

        public void cancel() {
            cancelled = true;
        }
    }
}
