// Stand-in for Kotlin stdlib internal type UNINITIALIZED_VALUE: the sentinel of a lazy value not yet computed.
package runtime;

public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
