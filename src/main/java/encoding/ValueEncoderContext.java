package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Context to which a single value is added.
 */
public interface ValueEncoderContext {

    /**
     * Returns a context for chaining; the string may be null.
     */
    @NonNull
    ValueEncoderContext add(@Nullable String value) throws IOException;

    /**
     * Adds a primitive boolean without boxing.
     */
    @NonNull
    ValueEncoderContext addBoolean(boolean value) throws IOException;
}
