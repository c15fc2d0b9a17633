/*
 * Adapts a Sequence for use as an Iterable, such as in a for-each loop, by handing out the
 * sequence's own iterator on each call.
 */
package util.sequence;

import java.util.Iterator;

import markers.ReadOnlyMarker;

public final class SequenceIterable implements Iterable, ReadOnlyMarker {
    public final Sequence sequence;

    public SequenceIterable(Sequence seq) {
        this.sequence = seq;
    }

    @Override
    public final Iterator iterator() {
        return this.sequence.iterator();
    }
}
