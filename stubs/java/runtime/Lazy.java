// Stand-in for Kotlin stdlib internal type Lazy: a value computed on first use.
package runtime;

public interface Lazy<T> {
    T getValue();
}
