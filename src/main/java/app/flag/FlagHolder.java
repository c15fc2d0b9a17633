/*
 * Wraps one boolean, fixed at construction, in an immutable holder object.
 */
package app.flag;

public class FlagHolder {
    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
