// Stand-in for Kotlin stdlib internal type Sequence: a lazily iterated series of values.
package util.sequence;

import java.util.Iterator;

public interface Sequence<T> {
    Iterator<T> iterator();
}
