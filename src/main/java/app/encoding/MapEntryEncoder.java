/*
 * Encodes a Map.Entry as two fields, key then value, into an ObjectEncoderContext through the
 * shared instance; any other value or context type makes the casts throw ClassCastException.
 */
package app.encoding;

import java.io.IOException;
import java.util.Map;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

public final class MapEntryEncoder implements ObjectEncoder {
    public static final ObjectEncoder instance = new MapEntryEncoder();

    @Override
    public final void encode(Object value, Object context) throws IOException {
        Map.Entry entry = (Map.Entry) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(FieldDescriptors.KEY, entry.getKey());
        objectEncoderContext.add(FieldDescriptors.VALUE, entry.getValue());
    }
}
