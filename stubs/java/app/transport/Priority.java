// Stand-in for the datatransport runtime internal type Priority.
package app.transport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
