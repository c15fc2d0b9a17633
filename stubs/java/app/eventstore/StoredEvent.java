// Stand-in for the datatransport PersistedEvent: the row id, the context and the event.
package app.eventstore;

import app.transport.QueuedEvent;
import app.transport.TransportTarget;

public final class StoredEvent {
    public final long id;
    public final TransportTarget transport;
    public final QueuedEvent event;

    public StoredEvent(long id, TransportTarget transport, QueuedEvent event) {
        this.id = id;
        this.transport = transport;
        this.event = event;
    }
}
