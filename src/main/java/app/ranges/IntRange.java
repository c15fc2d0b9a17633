/*
 * Closed int range with step 1, in which every empty range compares equal to every other.
 */
package app.ranges;

public final class IntRange extends IntProgression {
    public static final IntRange NONE = null;
    /**
     * Canonical empty range, since its first value 1 exceeds its last value 0.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);
    
    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
    
    @Override
    public boolean isEmpty() {
        return first > last;
    }
    
    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Any two empty ranges are equal whatever their bounds, so 3..1 equals 1..0.
            if (isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            }
            if (first == ((IntRange) other).first && last == ((IntRange) other).last) {
                return true;
            }
            return false;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Every empty range hashes to -1 to stay consistent with equals; the range 2..5 hashes to
        // 2*31+5 = 67.
        if (isEmpty()) {
            return -1;
        }
        return (first * 31) + last;
    }
    
    @Override
    public String toString() {
        // Empty ranges still print their own bounds, so EMPTY prints as 1..0.
        return first + ".." + last;
    }
}
