package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Context to which an {@link ObjectEncoder} adds the fields of the encoded object.
 */
public interface ObjectEncoderContext {

    /**
     * Each add returns a context so calls can chain; the value may be null.
     */
    @NonNull
    ObjectEncoderContext add(@NonNull FieldDescriptor field, @Nullable Object value) throws IOException;

    /**
     * The primitive variants take int, long and boolean without boxing.
     */
    @NonNull
    ObjectEncoderContext addInt(@NonNull FieldDescriptor field, int value) throws IOException;

    @NonNull
    ObjectEncoderContext addLong(@NonNull FieldDescriptor field, long value) throws IOException;

    @NonNull
    ObjectEncoderContext addBoolean(@NonNull FieldDescriptor field, boolean value) throws IOException;
}
