package encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Writes a value of type TValue into a context of type TContext; may throw IOException.
 */
public interface ObjectEncoder<TValue, TContext> {
    // Encodes the given value using the given context.
    void encode(@NonNull TValue value, @NonNull TContext ctx) throws IOException;
}
