// Stand-in for the datatransport PersistedEvent: the row id, the context and the event (not read here).
package app.eventstore;

import app.transport.QueuedEvent;
import app.transport.TransportTarget;

public final class StoredEvent {
    public StoredEvent(long id, TransportTarget transport, QueuedEvent event) {
    }
}
