// Stand-in for Kotlin stdlib internal type DropTakeSequence: a sequence that can drop more elements.
package util.sequence;

public interface DropCapable<T> extends Sequence<T> {
    Sequence<T> drop(int n);
}
