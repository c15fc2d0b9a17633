// Stand-in for the datatransport runtime internal type Clock (only the type is used here).
package app.time;

public interface TimeSource {
}
