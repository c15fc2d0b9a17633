// Stand-in for the Firebase events EventHandler.
package k5;

public interface EventHandler {
    void handle(Event event);
}
