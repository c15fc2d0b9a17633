// Stand-in for Kotlin stdlib internal type Function0: a function of no arguments.
package functions;

public interface Initializer<R> {
    R invoke();
}
