// Stand-in for the datatransport AutoValue_EventInternal and its builder.
package app.transport;

import java.util.HashMap;
import java.util.Map;

public final class QueuedEventImpl implements QueuedEvent {
    public final String transportName;
    public final Integer code;
    public final EventPayload payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map<String, String> metadata;

    public QueuedEventImpl(String transportName, Integer code, EventPayload payload, long eventMillis, long uptimeMillis, Map<String, String> metadata) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata;
    }

    @Override
    public EventPayload getPayload() {
        return payload;
    }

    @Override
    public String getTransportName() {
        return transportName;
    }

    @Override
    public long getEventMillis() {
        return eventMillis;
    }

    @Override
    public long getUptimeMillis() {
        return uptimeMillis;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    /**
     * This returns the stored map itself; the library's EventInternal wraps it in an unmodifiable
     * map.
     */
    @Override
    public Map<String, String> getMetadata() {
        return metadata;
    }

    public static final class Builder {
        public String transportName;
        public Integer code;
        public EventPayload payload;
        public long eventMillis;
        public long uptimeMillis;
        public Map metadata;

        public Builder setTransportName(String transportName) {
            this.transportName = transportName;
            return this;
        }

        public Builder setEventMillis(long eventMillis) {
            this.eventMillis = eventMillis;
            return this;
        }

        public Builder setUptimeMillis(long uptimeMillis) {
            this.uptimeMillis = uptimeMillis;
            return this;
        }

        public Builder setPayload(EventPayload payload) {
            this.payload = payload;
            return this;
        }

        /**
         * This build() checks no required property. The library's AutoValue builder throws
         * IllegalStateException when the transport name, payload or either time is unset.
         */
        public QueuedEvent build() {
            return new QueuedEventImpl(transportName, code, payload, eventMillis, uptimeMillis,
                    metadata == null ? new HashMap<String, String>() : metadata);
        }
    }
}
