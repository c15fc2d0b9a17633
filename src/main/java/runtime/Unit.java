/*
 * One shared instance that stands for a result with no value.
 */
package runtime;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    public String toString() {
        return "kotlin.Unit";
    }
}
