/*
 * Immutable value type naming an encoding. Equality, hash and string form all derive from the
 * single non-null name, so two instances with the same name are interchangeable, for example as
 * map keys.
 */
package app.encoding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class Encoding {
    public final String name;

    public Encoding(@NonNull String name) {
        Objects.requireNonNull(name, "name is null");
        this.name = name;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;

        if (!(o instanceof Encoding)) return false;

        Encoding encoding = (Encoding) o;

        return name.equals(encoding.name);
    }

    @Override
    public int hashCode() {
        return 1000003 ^ name.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "Encoding{" +
                "name=\"" + name + "\"" +
                "}";
    }

}
