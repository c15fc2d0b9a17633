// Stand-in for the datatransport PriorityMapping: a priority as the number stored in the database.
package app.priority;

import app.transport.Priority;

public final class PriorityCodes {
    public static int toValue(Priority priority) {
        return priority.ordinal();
    }
}
