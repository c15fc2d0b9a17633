/*
 * Walks an arithmetic progression from start to end by step and hands out ints through nextInt.
 * end must be reachable from start in whole steps, because iteration stops only when the current
 * value equals end exactly.
 */
package app.ranges;

import app.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    public final int end;
    public boolean hasMore;
    public final int step;
    public int next;

    public IntProgressionIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        // The progression is empty when the step points away from end, for example step 2 with
        // start 5 and end 1, or step -1 with start 1 and end 5.
        boolean nonEmpty = true;
        if (step > 0) {
            if (start > end) {
                nonEmpty = false;
            }
        } else if (start < end) {
            nonEmpty = false;
        }
        this.hasMore = nonEmpty;
        // An empty iterator parks next on end with hasMore false, so the first nextInt throws
        // NoSuchElementException.
        this.next = nonEmpty ? start : end;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // end is returned once and then hasMore is cleared; for start 1, end 5 and step 2 the
        // values are 1, 3, 5.
        if (value == this.end) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        } else {
            this.next = this.step + value;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }
}
