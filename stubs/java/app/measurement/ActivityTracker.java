// Stand-in for Google Analytics for Firebase measurement internal holder of its lifecycle owner.
package app.measurement;

public class ActivityTracker {
    public Object owner;
}
