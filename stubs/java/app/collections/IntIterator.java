// Stand-in for Kotlin stdlib internal type IntIterator: an iterator over primitive ints.
package app.collections;

import java.util.Iterator;

import markers.ReadOnlyMarker;

public abstract class IntIterator implements Iterator<Integer>, ReadOnlyMarker {
    public abstract int nextInt();

    @Override
    public final Integer next() {
        return nextInt();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
