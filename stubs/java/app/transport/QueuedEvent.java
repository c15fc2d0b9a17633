// Stand-in for the datatransport EventInternal.
package app.transport;

import java.util.Map;

public interface QueuedEvent {
    EventPayload getPayload();

    String getTransportName();

    long getEventMillis();

    long getUptimeMillis();

    Integer getCode();

    Map<String, String> getMetadata();
}
