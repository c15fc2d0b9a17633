/*
 * Unchecked exception for encoding failures, carrying a message and optionally the exception that
 * caused it.
 */
package encoding;

import androidx.annotation.NonNull;

public final class EncodingException extends RuntimeException {
    public EncodingException(@NonNull String message) {
        super(message);
    }

    public EncodingException(@NonNull String message, @NonNull Exception cause) {
        super(message, cause);
    }
}
