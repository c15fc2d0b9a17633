// Stand-in for the datatransport EncodedPayload: the encoding and the bytes.
package app.transport;

import app.encoding2.Encoding;

public final class EventPayload {
    public final Encoding encoding;
    public final byte[] bytes;

    public EventPayload(Encoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
