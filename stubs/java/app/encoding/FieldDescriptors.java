// Stand-in for Firebase encoders internal field descriptors of a map entry: key and value.
package app.encoding;

import encoding.FieldDescriptor;

public final class FieldDescriptors {
    public static final FieldDescriptor KEY = FieldDescriptor.of("key");
    public static final FieldDescriptor VALUE = FieldDescriptor.of("value");
}
