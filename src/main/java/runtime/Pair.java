/*
 * Immutable, serializable pair of two nullable values, with equality and hashing based on both
 * parts.
 */
package runtime;

import checks.Preconditions;

import java.io.Serializable;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Pair) {
                Pair<?, ?> other = (Pair<?, ?>) obj;

                if (Preconditions.areEqual(first, other.first) && Preconditions.areEqual(second, other.second)) {
                    return true;
                }
            }
            return false;
        }
         else {
            return true;
        }
    }

    public int hashCode() {
        Object value = first;
        // A null part hashes as 0. For example, parts hashing to 2 and 5 give 2*31+5 = 67, while
        // the swapped parts give 5*31+2 = 157.
        int result = ((value != null ? value.hashCode() : 0) * 31);
        value = second;
        result += (value != null ? value.hashCode() : 0);
        return result;
    }

    public String toString() {
        // String.valueOf prints a null part as "null", giving text such as (1, null).
        return '(' + String.valueOf(first) + ", " + String.valueOf(second) + ')';
    }
}
