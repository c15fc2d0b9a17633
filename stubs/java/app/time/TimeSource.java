// Stand-in for the datatransport runtime internal type Clock: the current time.
package app.time;

public interface TimeSource {
    long getTime();
}
