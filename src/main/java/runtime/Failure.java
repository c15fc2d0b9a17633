/*
 * Serializable holder for a thrown exception. Two instances are equal when their exceptions
 * compare equal, the hash is the exception's own hash, and toString prints Failure(<exception>).
 */
package runtime;

import text.StringBuilderFactory;
import checks.Preconditions;

import java.io.Serializable;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    public boolean equals(Object obj) {
        return obj instanceof Failure && Preconditions.areEqual(this.exception, ((Failure)obj).exception);
    }

    public int hashCode() {
        return this.exception.hashCode();
    }

    public String toString() {
        return StringBuilderFactory.create("Failure(").append(this.exception).append(')').toString();
    }
}
