// Stand-in for the Firebase OptionalProvider's empty provider.
package p4;

public final class EmptyProvider {
    public static final n5.Provider INSTANCE = new n5.Provider() {
        @Override
        public Object get() {
            return null;
        }
    };
}
