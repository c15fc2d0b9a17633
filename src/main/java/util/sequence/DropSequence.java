/*
 * Lazily skips the first count elements of a wrapped sequence. Building the sequence skips
 * nothing; each new iterator does the skipping on its first hasNext or next call. Repeated drop
 * calls merge into one count instead of nesting wrappers.
 */
package util.sequence;

import java.util.Iterator;

import markers.ReadOnlyMarker;

public final class DropSequence<T> implements Sequence<T>, DropCapable<T> {
    public final Sequence<T> sequence;
    public final int count;

    public DropSequence(Sequence<? extends T> sequence, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("count must be non-negative, but was " + count + ".");
        }
        this.sequence = (Sequence<T>) sequence;
        this.count = count;
    }

    /** Returns this sequence with {@code n} more elements dropped. */
    @Override
    public Sequence<T> drop(int n) {
        // Example: count 5 and n 3 give one DropSequence over the original with count 8. Count
        // Integer.MAX_VALUE and n 1 wrap to a negative total, so this instance is nested instead.
        int total = count + n;
        // a negative total means the sum overflowed, so this sequence is wrapped instead
        return total < 0 ? new DropSequence<>(this, n) : new DropSequence<>(sequence, total);
    }

    @Override
    public Iterator<T> iterator() {
        final class DropIterator implements Iterator<T>, ReadOnlyMarker {
            public final Iterator<T> iterator;
            /**
             * Starts at count and falls to zero, after which drop() does no work, so only the
             * first hasNext or next call pays for the skipping.
             */
            public int left;

            public DropIterator(DropSequence<T> source) {
                iterator = source.sequence.iterator();
                left = source.count;
            }

            public final void drop() {
                while (left > 0 && iterator.hasNext()) {
                    iterator.next();
                    left--;
                }
            }

            @Override
            public boolean hasNext() {
                drop();
                // If the wrapped sequence holds no more than count elements, the skip exhausts it
                // and this returns false.
                return iterator.hasNext();
            }

            @Override
            public T next() {
                drop();
                return iterator.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new DropIterator(this);
    }
}
